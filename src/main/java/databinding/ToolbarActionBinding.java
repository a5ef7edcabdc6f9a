package databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;

/** Binding of a screen's toolbar with its action button (the edit-data screen's save). */
public final class ToolbarActionBinding implements ViewBinding {
    private final View root;
    public final ImageButton ibAction;

    private ToolbarActionBinding(View root) {
        this.root = root;
        ibAction = root.findViewById(R.id.ibAction);
    }

    public static ToolbarActionBinding bind(View root) {
        return new ToolbarActionBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
