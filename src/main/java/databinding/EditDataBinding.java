/*
 * Holds the edit-data screen's views, looked up from a given root: a nested toolbar binding, an
 * error view and two text fields.
 */
package databinding;

import android.view.View;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;

/** Binding of layout edit_data (EditDataActivity): toolbar with save, error text and the two fields. */
public final class EditDataBinding implements ViewBinding {
    private final View root;
    public final ToolbarActionBinding toolBar;
    public final View errorView;
    public final EditText firstInput;
    public final EditText secondInput;

    private EditDataBinding(View root) {
        this.root = root;
        // The toolbar is wrapped by ToolbarActionBinding.bind on the included toolbar view, so its
        // own children are reached through toolBar rather than through this root.
        toolBar = ToolbarActionBinding.bind(root.findViewById(R.id.toolBar));
        errorView = root.findViewById(R.id.errorView);
        firstInput = root.findViewById(R.id.firstInput);
        secondInput = root.findViewById(R.id.secondInput);
    }

    public static EditDataBinding bind(View root) {
        return new EditDataBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
