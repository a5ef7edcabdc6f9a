package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout webview_container_template, as DataBinderMapperImpl builds it from the inflated root. */
public class WebviewContainerTemplateBinding extends ViewDataBinding {
    public WebviewContainerTemplateBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
