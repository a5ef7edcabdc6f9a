/*
 * Wraps the first manufacturer-about page, whose whole layout is one TextView, so the root doubles
 * as the page's text. inflate creates it against the parent, adds it when asked and builds the
 * binding with no DataBindingComponent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;

/** View binding of R.layout.manufacturer_about1 (written by hand: the page is its one view). */
public final class ManufacturerAbout1Binding extends ViewDataBinding {
    private final TextView rootView;

    public ManufacturerAbout1Binding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Throws ClassCastException if the layout root is not a TextView.
        rootView = (TextView) root;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static ManufacturerAbout1Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.manufacturer_about1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ManufacturerAbout1Binding(null, root);
    }
}
