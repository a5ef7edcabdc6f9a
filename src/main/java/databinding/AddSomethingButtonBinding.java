/*
 * Data-binding class for the add-something button layout that caches its label TextView; inflate
 * builds it without a binding component.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

/** Data binding of layout add_something_button (app.ui.AddSomethingButton): its label with the icon. */
public class AddSomethingButtonBinding extends ViewDataBinding {
    public final TextView tvAddSomethingLabel;

    public AddSomethingButtonBinding(DataBindingComponent component, View root) {
        // The last argument is the local field count: zero means no observable fields are tracked.
        super(component, root, 0);
        tvAddSomethingLabel = root.findViewById(R.id.tvAddSomethingLabel);
    }

    public static AddSomethingButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false takes parent's layout params; the explicit
        // addView then attaches, needing parent non-null.
        View root = inflater.inflate(R.layout.add_something_button, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AddSomethingButtonBinding(null, root);
    }
}
