package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout discover_bucket_view, as DataBinderMapperImpl builds it from the inflated root. */
public class DiscoverBucketViewBinding extends ViewDataBinding {
    public DiscoverBucketViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
