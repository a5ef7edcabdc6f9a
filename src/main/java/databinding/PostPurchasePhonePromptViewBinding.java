package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout post_purchase_phone_prompt_view, as DataBinderMapperImpl builds it from the inflated root. */
public class PostPurchasePhonePromptViewBinding extends ViewDataBinding {
    public PostPurchasePhonePromptViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
