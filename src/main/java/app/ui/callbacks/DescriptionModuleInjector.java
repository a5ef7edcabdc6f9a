package app.ui.callbacks;

import com.app.tgtg.activities.itemview.modules.DescriptionModuleView;

/** The view component's injector of DescriptionModuleView (DescriptionModuleViewBase calls it once). */
public interface DescriptionModuleInjector {
    void inject(DescriptionModuleView view);
}
