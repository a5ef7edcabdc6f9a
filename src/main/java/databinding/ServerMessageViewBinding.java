package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Data binding of layout server_message_view, as DataBinderMapperImpl builds it from the inflated root. */
public class ServerMessageViewBinding extends ViewDataBinding {
    public ServerMessageViewBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
    }
}
