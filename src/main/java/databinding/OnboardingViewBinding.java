/*
 * Binds one onboarding page: a Lottie animation plus a title and a body text under a LinearLayout
 * root. The inflate overloads inflate R.layout.onboarding_view detached, optionally add it to
 * parent, then call bind. bind fetches the three children by id, casts them and passes them on.
 * getRoot returns the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;

/** View binding of layout/onboarding_view.xml. */
public final class OnboardingViewBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final com.airbnb.lottie.LottieAnimationView lottieAnimationView;
    public final android.widget.TextView tvTitle;
    public final android.widget.TextView tvBody;

    private OnboardingViewBinding(android.widget.LinearLayout rootView, com.airbnb.lottie.LottieAnimationView lottieAnimationView, android.widget.TextView tvTitle, android.widget.TextView tvBody) {
        this.rootView = rootView;
        this.lottieAnimationView = lottieAnimationView;
        this.tvTitle = tvTitle;
        this.tvBody = tvBody;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardingViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OnboardingViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the returned view is the page root, which bind expects
        // to be a LinearLayout. A non-null parent still provides its layout params.
        View root = inflater.inflate(R.layout.onboarding_view, parent, false);
        // Attaching needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static OnboardingViewBinding bind(View root) {
        return new OnboardingViewBinding((android.widget.LinearLayout) root,
                (com.airbnb.lottie.LottieAnimationView) root.findViewById(R.id.lottieAnimationView),
                (android.widget.TextView) root.findViewById(R.id.tvTitle),
                (android.widget.TextView) root.findViewById(R.id.tvBody));
    }
}
