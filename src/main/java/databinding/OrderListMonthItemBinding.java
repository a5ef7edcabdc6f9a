package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;

/** Binding of layout order_list_month_item (one month of the order history). */
public final class OrderListMonthItemBinding implements ViewBinding {
    private final View root;
    public final TextView tvMonth;
    public final TextView tvMagicBagsSaved;
    public final RecyclerView rvOrders;

    private OrderListMonthItemBinding(View root) {
        this.root = root;
        tvMonth = root.findViewById(R.id.tvMonth);
        tvMagicBagsSaved = root.findViewById(R.id.tvMagicBagsSaved);
        rvOrders = root.findViewById(R.id.rvOrders);
    }

    public static OrderListMonthItemBinding inflate(LayoutInflater inflater) {
        return new OrderListMonthItemBinding(inflater.inflate(R.layout.order_list_month_item, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
