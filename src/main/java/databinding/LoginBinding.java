/*
 * Gives typed access to the login screen: its FrameLayout root, the fruit background image and the
 * Facebook, Google and email buttons. Both inflate overloads end in bind, which casts the root and
 * each looked-up child and passes them to the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;

/** View binding of layout/login.xml. */
public final class LoginBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final android.widget.ImageView ivFruitBackground;
    public final android.widget.Button btnFacebook;
    public final android.widget.Button btnGoogle;
    public final android.widget.Button btnEmail;

    private LoginBinding(android.widget.FrameLayout rootView, android.widget.ImageView ivFruitBackground, android.widget.Button btnFacebook, android.widget.Button btnGoogle, android.widget.Button btnEmail) {
        this.rootView = rootView;
        this.ivFruitBackground = ivFruitBackground;
        this.btnFacebook = btnFacebook;
        this.btnGoogle = btnGoogle;
        this.btnEmail = btnEmail;
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout itself, which is then added by
        // hand; attachToParent true with a null parent throws in addView.
        View root = inflater.inflate(R.layout.login, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static LoginBinding bind(View root) {
        // A view of the wrong class throws ClassCastException here, while a missing id passes null
        // on with no check.
        return new LoginBinding((android.widget.FrameLayout) root,
                (android.widget.ImageView) root.findViewById(R.id.ivFruitBackground),
                (android.widget.Button) root.findViewById(R.id.btnFacebook),
                (android.widget.Button) root.findViewById(R.id.btnGoogle),
                (android.widget.Button) root.findViewById(R.id.btnEmail));
    }
}
