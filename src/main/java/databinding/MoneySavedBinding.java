/*
 * Exposes the money-saved screen: a list, a message and action button, an error view, images, and
 * three nested holders for the toolbar, header and bottom bar. Each inflate overload ends in bind,
 * which only constructs the binding; the constructor casts the root and looks up each child once.
 * Three fields are second names for the list, the message and the button.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;
import com.app.tgtg.customview.GenericErrorView;

/** Binding of layout money_saved (the money-saved screen). */
public final class MoneySavedBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;
    @NonNull public final RecyclerView rvTelvaRex;
    @NonNull public final TextView message;
    @NonNull public final Button btnNoMagicBagsSaved;
    /** The same list, text and button under the names the screen's result handlers use. */
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final TextView infoText;
    @NonNull public final Button actionButton;
    @NonNull public final GenericErrorView errorView;
    @NonNull public final ImageView bottomImage;
    @NonNull public final View imageBackground;
    @NonNull public final Toolbar toolbar;
    @NonNull public final Header header;
    @NonNull public final BottomNav bottomNav;

    private MoneySavedBinding(View view) {
        // Throws ClassCastException when the bound view is not a ConstraintLayout.
        root = (ConstraintLayout) view;
        rvTelvaRex = view.findViewById(R.id.rvTelvaRex);
        message = view.findViewById(R.id.message);
        btnNoMagicBagsSaved = view.findViewById(R.id.btnNoMagicBagsSaved);
        // These three copy fields set just above, so they must stay after those lookups; Java
        // rejects reading a final field before it is assigned.
        recyclerView = rvTelvaRex;
        infoText = message;
        actionButton = btnNoMagicBagsSaved;
        errorView = view.findViewById(R.id.errorView);
        bottomImage = view.findViewById(R.id.bottomImage);
        imageBackground = view.findViewById(R.id.imageBackground);
        // The nested holders search the whole screen view rather than a sub-tree, so each finds
        // the first view with its id anywhere on the screen.
        toolbar = new Toolbar(view);
        header = new Header(view);
        bottomNav = new BottomNav(view);
    }

    @NonNull
    public static MoneySavedBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach false, so the layout is inflated on its own.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoneySavedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // With attach false, LayoutInflater returns the inflated layout itself, which bind then
        // wraps.
        return bind(inflater.inflate(R.layout.money_saved, parent, attach));
    }

    @NonNull
    public static MoneySavedBinding bind(@NonNull View view) {
        return new MoneySavedBinding(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static final class Toolbar {
        /**
         * The ids carry a toolbar prefix, so this title and BottomNav.title are different views
         * despite the shared field name.
         */
        @NonNull public final View backButton;
        @NonNull public final TextView title;

        Toolbar(View view) {
            backButton = view.findViewById(R.id.toolbarBackButton);
            title = view.findViewById(R.id.toolbarTitle);
        }
    }

    public static final class Header {
        @NonNull public final ImageView headerImage;
        @NonNull public final TextView totalAmount;

        Header(View view) {
            headerImage = view.findViewById(R.id.headerImage);
            totalAmount = view.findViewById(R.id.headerTotalAmount);
        }
    }

    public static final class BottomNav {
        @NonNull public final TextView title;
        @NonNull public final ImageView icon;
        @NonNull public final TextView amount;

        BottomNav(View view) {
            title = view.findViewById(R.id.bottomNavTitle);
            icon = view.findViewById(R.id.bottomNavIcon);
            amount = view.findViewById(R.id.bottomNavAmount);
        }
    }
}
