package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;

/** Binding of layout order_view_manufacturer_container (the parcel order view). */
public final class OrderViewManufacturerContainerBinding implements ViewBinding {
    private final View root;
    public final Toolbar toolbar;
    public final RecyclerView container;

    private OrderViewManufacturerContainerBinding(View root) {
        this.root = root;
        toolbar = new Toolbar(root);
        container = root.findViewById(R.id.container);
    }

    public static OrderViewManufacturerContainerBinding inflate(LayoutInflater inflater) {
        return new OrderViewManufacturerContainerBinding(inflater.inflate(R.layout.order_view_manufacturer_container, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static final class Toolbar {
        public final TextView tvToolbarTitle;
        public final View ivToolbarBack;

        Toolbar(View root) {
            tvToolbarTitle = root.findViewById(R.id.tvToolbarTitle);
            ivToolbarBack = root.findViewById(R.id.ivToolbarBack);
        }
    }
}
