/*
 * Inflates the CO2e-saved screen and looks up, once and by id, the views the screen drives: the
 * content, empty, error and loading states, a toolbar and five figure rows. The nested Toolbar and
 * Row holders use the same root as the outer binding, so every id is searched in the whole
 * inflated tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;
import com.app.tgtg.customview.GenericErrorView;
import com.app.tgtg.customview.TGTGLoadingView;

/** Binding of layout activity_co2e_saved (the CO2e-saved screen). */
public final class ActivityCo2eSavedBinding implements ViewBinding {
    @NonNull public final View root;
    @NonNull public final View contentLayout;
    @NonNull public final View emptyLayout;
    @NonNull public final Button btnEmptyAction;
    @NonNull public final GenericErrorView errorView;
    @NonNull public final TGTGLoadingView loadingView;
    @NonNull public final Toolbar toolbar;
    @NonNull public final Row summary;
    @NonNull public final Row electricityRow;
    @NonNull public final Row phoneChargesRow;
    @NonNull public final Row coffeeRow;
    @NonNull public final Row hotShowerRow;

    /**
     * All lookups happen here, once; a field holds whatever findViewById returned, and nothing
     * refreshes it if the tree later changes.
     */
    private ActivityCo2eSavedBinding(View view) {
        root = view;
        contentLayout = view.findViewById(R.id.contentLayout);
        emptyLayout = view.findViewById(R.id.emptyLayout);
        btnEmptyAction = view.findViewById(R.id.btnEmptyAction);
        errorView = view.findViewById(R.id.errorView);
        loadingView = view.findViewById(R.id.loadingView);
        // Toolbar receives the whole root rather than a toolbar sub-view, so its ids must be
        // unique across the screen.
        toolbar = new Toolbar(view);
        // Each Row wraps just the TextView found for its value id; the target type TextView is
        // inferred from Row's constructor.
        summary = new Row(view.findViewById(R.id.summaryValue));
        electricityRow = new Row(view.findViewById(R.id.electricityValue));
        phoneChargesRow = new Row(view.findViewById(R.id.phoneChargesValue));
        coffeeRow = new Row(view.findViewById(R.id.coffeeValue));
        hotShowerRow = new Row(view.findViewById(R.id.hotShowerValue));
    }

    @NonNull
    public static ActivityCo2eSavedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, the root gets no layout params from a container; the caller
        // places it, for example as an activity's content view.
        return new ActivityCo2eSavedBinding(inflater.inflate(R.layout.activity_co2e_saved, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static final class Toolbar {
        @NonNull public final View backButton;
        @NonNull public final TextView title;
        @NonNull public final ImageButton actionButton;

        Toolbar(View view) {
            backButton = view.findViewById(R.id.toolbarBackButton);
            title = view.findViewById(R.id.toolbarTitle);
            actionButton = view.findViewById(R.id.toolbarActionButton);
        }
    }

    /** One figure of the screen. */
    public static final class Row {
        @NonNull public final TextView valueText;

        Row(TextView valueText) {
            this.valueText = valueText;
        }
    }
}
