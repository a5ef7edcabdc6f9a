/*
 * Holds the views of the success layout so a screen can reach them without looking each one up
 * again. inflate builds the layout unattached, adds it to the parent if asked, and then hands the
 * root to the constructor, which finds each view once by id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

/** View binding of layout/success.xml (app.success.SuccessFragment). */
public final class SuccessBinding implements ViewBinding {
    private final View rootView;
    public final View titleView;
    public final View subtitleView;
    public final View checkView;
    public final LottieAnimationView progressView;
    public final View iconView;
    public final View labelView;

    /**
     * findViewById returns null for an id the layout lacks, so such a field stays null and nothing
     * fails here.
     */
    private SuccessBinding(View rootView) {
        this.rootView = rootView;
        titleView = rootView.findViewById(R.id.titleView);
        subtitleView = rootView.findViewById(R.id.subtitleView);
        checkView = rootView.findViewById(R.id.checkView);
        progressView = rootView.findViewById(R.id.progressView);
        iconView = rootView.findViewById(R.id.iconView);
        labelView = rootView.findViewById(R.id.labelView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static SuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the layout's own root rather than the parent, which
        // is what the lookups need; attaching is done by hand below.
        View root = inflater.inflate(R.layout.success, parent, false);
        if (attachToParent) parent.addView(root);
        return new SuccessBinding(root);
    }
}
