/*
 * Abstract component type combining the application injector with Hilt entry points for the
 * fragment context fix, activity-retained component builders and service component builders.
 */
package app.injection;

public abstract class BaseAppInjector implements ApplicationInjector,
		dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
		dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
		dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
		dagger.hilt.internal.GeneratedComponent {

}
