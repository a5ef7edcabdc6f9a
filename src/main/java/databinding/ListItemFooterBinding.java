package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import com.app.tgtg.R;

/** View binding of R.layout.list_item_footer: the loading row at the end of a paged list. */
public final class ListItemFooterBinding implements ViewBinding {
    private final FrameLayout rootView;

    private ListItemFooterBinding(View root) {
        rootView = (FrameLayout) root;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ListItemFooterBinding inflate(LayoutInflater inflater) {
        return new ListItemFooterBinding(inflater.inflate(R.layout.list_item_footer, null, false));
    }
}
