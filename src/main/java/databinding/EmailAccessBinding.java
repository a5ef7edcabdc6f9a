/*
 * Inflates or wraps the email sign-in layout and hands out its widgets as typed final fields. Both
 * inflate overloads end in bind, which casts the root and each looked-up child to its widget type
 * and passes them to the private constructor, so every binding is built the same way however it is
 * made.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;

/** View binding of layout/email_access.xml. */
public final class EmailAccessBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.FrameLayout header;
    public final android.widget.Button btnBack;
    public final android.widget.LinearLayout content;
    public final android.widget.EditText emailInput;
    public final android.widget.TextView emailError;
    public final android.widget.CheckBox cbMailConsent;
    public final android.widget.Button btnSignup;
    public final android.widget.FrameLayout loading;
    /** The loading overlay, under the name ActivityEventObserver 5 reads. */
    public final android.widget.FrameLayout loadingView;

    private EmailAccessBinding(android.widget.FrameLayout rootView, android.widget.FrameLayout header, android.widget.Button btnBack, android.widget.LinearLayout content, android.widget.EditText emailInput, android.widget.TextView emailError, android.widget.CheckBox cbMailConsent, android.widget.Button btnSignup, android.widget.FrameLayout loading) {
        this.rootView = rootView;
        this.header = header;
        this.btnBack = btnBack;
        this.content = content;
        this.emailInput = emailInput;
        this.emailError = emailError;
        this.cbMailConsent = cbMailConsent;
        this.btnSignup = btnSignup;
        this.loading = loading;
        // loadingView is set to the same view as loading, so showing or hiding the overlay through
        // either field changes the one view both refer to.
        this.loadingView = loading;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static EmailAccessBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with no attaching, so the root is inflated without parent layout
        // params and left unattached.
        return inflate(inflater, null, false);
    }

    public static EmailAccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root still gets layout params from parent, then adds
        // it by hand; attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.email_access, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static EmailAccessBinding bind(View root) {
        // The root cast throws ClassCastException unless the layout's top view is a FrameLayout; a
        // missing child id just leaves that field null, since findViewById returns null.
        return new EmailAccessBinding((android.widget.FrameLayout) root,
                (android.widget.FrameLayout) root.findViewById(R.id.header),
                (android.widget.Button) root.findViewById(R.id.btnBack),
                (android.widget.LinearLayout) root.findViewById(R.id.content),
                (android.widget.EditText) root.findViewById(R.id.emailInput),
                (android.widget.TextView) root.findViewById(R.id.emailError),
                (android.widget.CheckBox) root.findViewById(R.id.cbMailConsent),
                (android.widget.Button) root.findViewById(R.id.btnSignup),
                (android.widget.FrameLayout) root.findViewById(R.id.loading));
    }
}
