/*
 * Injects a DescriptionModuleView through Dagger Hilt as it is constructed, creating a
 * ViewComponentManager lazily wherever a component is first needed.
 */
package app.ui.callbacks;

import android.content.Context;
import android.util.AttributeSet;

import dagger.hilt.internal.GeneratedComponentManager;

import com.app.tgtg.activities.itemview.modules.DescriptionModuleView;

import dagger.hilt.android.internal.managers.ViewComponentManager;

public abstract class DescriptionModuleViewBase extends BaseView implements GeneratedComponentManager<Object> {

    public boolean injected;
    public ViewComponentManager componentManager;

    public DescriptionModuleViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection runs once, in the constructor; the cast means only DescriptionModuleView
        // instances can be built from this base without ClassCastException.
        if (!injected) {
            injected = true;
            if (componentManager == null) {
                componentManager = new ViewComponentManager(this, false);
            }
            ((DescriptionModuleInjector) componentManager.generatedComponent())
                    .inject((DescriptionModuleView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            // false is passed on both paths, so each builds the same kind of manager.
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

}
