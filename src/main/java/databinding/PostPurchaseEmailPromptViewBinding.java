/*
 * Binds the post-purchase email prompt: submit and skip buttons, an email field, and title and
 * hint texts under a LinearLayout root. It extends ViewDataBinding. The public constructor and
 * bind both cast the same six views and reach the private constructor, which calls super with a
 * null component and 0 local fields. inflate inflates detached, attaches on request and calls
 * bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;

/** View binding of R.layout.post_purchase_email_prompt_view (written by hand: the views the code uses). */
public final class PostPurchaseEmailPromptViewBinding extends ViewDataBinding {
    private final LinearLayout rootView;
    public final Button submitButton;
    public final Button skipButton;
    public final EditText emailInput;
    public final TextView titleText;
    public final TextView hintText;

    private PostPurchaseEmailPromptViewBinding(LinearLayout rootView, Button submitButton, Button skipButton, EditText emailInput, TextView titleText, TextView hintText) {
        super(null, rootView, 0);
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.skipButton = skipButton;
        this.emailInput = emailInput;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    /**
     * The component argument is not passed on; the private constructor supplies null to
     * ViewDataBinding whatever is given.
     */
    public PostPurchaseEmailPromptViewBinding(DataBindingComponent component, View view) {
        this((LinearLayout) view, (Button) view.findViewById(R.id.submitButton), (Button) view.findViewById(R.id.skipButton), (EditText) view.findViewById(R.id.emailInput), (TextView) view.findViewById(R.id.titleText), (TextView) view.findViewById(R.id.hintText));
    }

    /**
     * Overrides getRoot with a LinearLayout return type and returns the same view that super
     * received.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PostPurchaseEmailPromptViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.post_purchase_email_prompt_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * bind repeats the public constructor's lookups, so a change to the views has to be made in
     * both places.
     */
    public static PostPurchaseEmailPromptViewBinding bind(View view) {
        return new PostPurchaseEmailPromptViewBinding((LinearLayout) view, (Button) view.findViewById(R.id.submitButton), (Button) view.findViewById(R.id.skipButton), (EditText) view.findViewById(R.id.emailInput), (TextView) view.findViewById(R.id.titleText), (TextView) view.findViewById(R.id.hintText));
    }
}
