package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout bullet_text_view, as DataBinderMapperImpl builds it from the inflated root. */
public class BulletTextViewBinding extends ViewDataBinding {
    public BulletTextViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
