package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout user_feedback_bottom_sheet, as DataBinderMapperImpl builds it from the inflated root. */
public class UserFeedbackBottomSheetBinding extends ViewDataBinding {
    public UserFeedbackBottomSheetBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
