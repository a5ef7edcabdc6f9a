/*
 * Binds layout order_view_manufacturer_container: a toolbar pair of a title text and a back view,
 * plus a RecyclerView container. inflate builds the root detached with no DataBindingComponent.
 * The constructor fills toolbar through the nested Toolbar class before looking up container.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

/** Binding of layout order_view_manufacturer_container (the parcel order view). */
public final class OrderViewManufacturerContainerBinding extends ViewDataBinding {
    public final Toolbar toolbar;
    public final RecyclerView container;

    public OrderViewManufacturerContainerBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        toolbar = new Toolbar(root);
        container = root.findViewById(R.id.container);
    }

    public static OrderViewManufacturerContainerBinding inflate(LayoutInflater inflater) {
        return new OrderViewManufacturerContainerBinding(null, inflater.inflate(R.layout.order_view_manufacturer_container, null, false));
    }

    public static final class Toolbar {
        public final TextView tvToolbarTitle;
        public final View ivToolbarBack;

        /**
         * Toolbar searches the full root passed in, so its ids are resolved against the whole
         * layout rather than a toolbar sub-view.
         */
        Toolbar(View root) {
            tvToolbarTitle = root.findViewById(R.id.tvToolbarTitle);
            ivToolbarBack = root.findViewById(R.id.ivToolbarBack);
        }
    }
}
