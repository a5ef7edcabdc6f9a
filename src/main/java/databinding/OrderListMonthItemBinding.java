/*
 * Binds one month group of the order history: a month label, a saved-bags count text and a nested
 * RecyclerView for that month's orders. The constructor finds each view once by id. inflate passes
 * parent and attachToParent straight to LayoutInflater and supplies no DataBindingComponent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

/** Binding of layout order_list_month_item (one month of the order history). */
public final class OrderListMonthItemBinding extends ViewDataBinding {
    public final TextView tvMonth;
    public final TextView tvMagicBagsSaved;
    public final RecyclerView rvOrders;

    public OrderListMonthItemBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        tvMonth = root.findViewById(R.id.tvMonth);
        tvMagicBagsSaved = root.findViewById(R.id.tvMagicBagsSaved);
        // rvOrders is a list inside a list row. Nothing here sets its adapter or layout manager,
        // so callers must.
        rvOrders = root.findViewById(R.id.rvOrders);
    }

    public static OrderListMonthItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new OrderListMonthItemBinding(null, inflater.inflate(R.layout.order_list_month_item, parent, attachToParent));
    }
}
