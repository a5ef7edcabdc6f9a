package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.app.tgtg.R;

/** View binding of R.layout.manufacturer_about1 (written by hand: the page is its one view). */
public final class ManufacturerAbout1Binding implements ViewBinding {
    private final TextView rootView;

    private ManufacturerAbout1Binding(View root) {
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
        return new ManufacturerAbout1Binding(root);
    }
}
