/*
 * Inflates the hidden-store unlock screen and caches its code field, description and error texts,
 * continue button and a title-and-back toolbar, all found by id on the one inflated root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;

/** Binding of layout activity_unlock_hidden_store. */
public final class ActivityUnlockHiddenStoreBinding implements ViewBinding {
    @NonNull public final View root;
    @NonNull public final EditText etCode;
    @NonNull public final TextView tvDescription;
    @NonNull public final TextView tvError;
    @NonNull public final Button btnContinue;
    @NonNull public final Toolbar toolbar;

    /**
     * Lookups run once here; Toolbar reuses the same root, so tvTitle and btnBack are searched
     * across the whole screen.
     */
    private ActivityUnlockHiddenStoreBinding(View view) {
        root = view;
        etCode = view.findViewById(R.id.etCode);
        tvDescription = view.findViewById(R.id.tvDescription);
        tvError = view.findViewById(R.id.tvError);
        btnContinue = view.findViewById(R.id.btnContinue);
        toolbar = new Toolbar(view);
    }

    @NonNull
    public static ActivityUnlockHiddenStoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflation without a parent leaves the root free of container layout params; the caller
        // attaches it.
        return new ActivityUnlockHiddenStoreBinding(inflater.inflate(R.layout.activity_unlock_hidden_store, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    public static final class Toolbar {
        @NonNull public final TextView tvTitle;
        @NonNull public final View btnBack;

        /**
         * Fields keep the findViewById result as is, so a missing id leaves them null.
         */
        Toolbar(View view) {
            tvTitle = view.findViewById(R.id.tvTitle);
            btnBack = view.findViewById(R.id.btnBack);
        }
    }
}
