/*
 * Abstract activity-retained component that also exposes Hilt entry points for building activity
 * components and reaching the retained lifecycle.
 */
package app.injection;

public abstract class BaseGeneratedComponent implements dagger.hilt.android.components.ActivityRetainedComponent,
        dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        dagger.hilt.internal.GeneratedComponent {

}
