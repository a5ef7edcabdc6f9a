/*
 * Inflates the More tab layout and looks up its impact card, counters, menu items and store
 * sign-up views from the root once, in the constructor. inflate is the only way to build it, and
 * it hands attach straight to LayoutInflater, whose return value decides what the root field
 * becomes.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;
import com.app.tgtg.customview.MenuItemView;

/** Binding of layout fragment_more_stuff (the More tab). */
public final class FragmentMoreStuffBinding implements ViewBinding {
    @NonNull public final View root;
    @NonNull public final View contentView;
    @NonNull public final View cvImpactView;
    @NonNull public final TextView tvMagicBagNumber;
    @NonNull public final TextView tvMagicBagsSaved;
    @NonNull public final MenuItemView miProfile;
    @NonNull public final MenuItemView miBagsSaved;
    @NonNull public final MenuItemView miTelvaRex;
    @NonNull public final MenuItemView miDranoNia;
    @NonNull public final MenuItemView miBlog;
    @NonNull public final MenuItemView miSwitchMode;
    @NonNull public final MenuItemView helpDesk;
    @NonNull public final MenuItemView miTerms;
    @NonNull public final MenuItemView miDeliveryTerms;
    @NonNull public final View storeSignUp;
    @NonNull public final TextView tvStoreSignUpButton;

    private FragmentMoreStuffBinding(View view) {
        // root is whatever inflate returned: the inflated layout when attach is false, but parent
        // itself when attach is true, since LayoutInflater returns the parent after attaching.
        root = view;
        // Lookups search below root, so they still find the layout's views when root is the
        // parent; a missing id leaves that field null.
        contentView = view.findViewById(R.id.contentView);
        cvImpactView = view.findViewById(R.id.cvImpactView);
        tvMagicBagNumber = view.findViewById(R.id.tvMagicBagNumber);
        tvMagicBagsSaved = view.findViewById(R.id.tvMagicBagsSaved);
        miProfile = view.findViewById(R.id.miProfile);
        miBagsSaved = view.findViewById(R.id.miBagsSaved);
        miTelvaRex = view.findViewById(R.id.miTelvaRex);
        miDranoNia = view.findViewById(R.id.miDranoNia);
        miBlog = view.findViewById(R.id.miBlog);
        miSwitchMode = view.findViewById(R.id.miSwitchMode);
        helpDesk = view.findViewById(R.id.helpDesk);
        miTerms = view.findViewById(R.id.miTerms);
        miDeliveryTerms = view.findViewById(R.id.miDeliveryTerms);
        storeSignUp = view.findViewById(R.id.storeSignUp);
        tvStoreSignUpButton = view.findViewById(R.id.tvStoreSignUpButton);
    }

    @NonNull
    public static FragmentMoreStuffBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // Because attach goes straight to inflate, no separate addView is needed; with attach
        // true, parent must be non-null.
        return new FragmentMoreStuffBinding(inflater.inflate(R.layout.fragment_more_stuff, parent, attach));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}
