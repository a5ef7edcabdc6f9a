package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout country_popup, as DataBinderMapperImpl builds it from the inflated root. */
public class CountryPopupBinding extends ViewDataBinding {
    public CountryPopupBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
