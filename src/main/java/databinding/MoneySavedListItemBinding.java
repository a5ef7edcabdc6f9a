/*
 * Wraps one month page of the money-saved pager: the month title, bag count, original and paid
 * amounts with icons, a saved amount, and previous and next buttons. Both construction paths go
 * through the private constructor, which passes a null DataBindingComponent to ViewDataBinding and
 * looks each view up once.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

/** Binding of layout money_saved_list_item (one month of the money-saved pager). */
public final class MoneySavedListItemBinding extends ViewDataBinding {
    @NonNull public final View root;
    @NonNull public final TextView monthTitle;
    @NonNull public final ImageView magicBagsIcon;
    @NonNull public final TextView magicBagsCount;
    @NonNull public final ImageView originalValueIcon;
    @NonNull public final TextView originalValueAmount;
    @NonNull public final ImageView paidIcon;
    @NonNull public final TextView paidAmount;
    @NonNull public final TextView telvaRexAmount;
    @NonNull public final View previousButton;
    @NonNull public final View nextButton;

    public MoneySavedListItemBinding(DataBindingComponent component, View view) {
        // The given component is dropped: the binding is always built with null, as inflate does
        // too.
        this(view);
    }

    private MoneySavedListItemBinding(View view) {
        // The 0 registers no observable local fields for the data binding to watch.
        super(null, view, 0);
        // root keeps the bound view, so getRoot returns it without a cast.
        root = view;
        monthTitle = view.findViewById(R.id.monthTitle);
        magicBagsIcon = view.findViewById(R.id.magicBagsIcon);
        magicBagsCount = view.findViewById(R.id.magicBagsCount);
        originalValueIcon = view.findViewById(R.id.originalValueIcon);
        originalValueAmount = view.findViewById(R.id.originalValueAmount);
        paidIcon = view.findViewById(R.id.paidIcon);
        paidAmount = view.findViewById(R.id.paidAmount);
        telvaRexAmount = view.findViewById(R.id.telvaRexAmount);
        previousButton = view.findViewById(R.id.previousButton);
        nextButton = view.findViewById(R.id.nextButton);
    }

    @NonNull
    public static MoneySavedListItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach false the inflater returns the item view itself, and the parent only
        // supplies LayoutParams.
        return new MoneySavedListItemBinding(inflater.inflate(R.layout.money_saved_list_item, parent, attach));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
