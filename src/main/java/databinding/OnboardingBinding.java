/*
 * Binds the onboarding screen's pager, tab strip and four buttons. Both inflate overloads end in
 * bind, which looks up each view by id under the inflated root and hands the views to the private
 * constructor. getRoot returns that root typed as LinearLayout. The root and each looked-up view
 * are cast, so a layout whose root or view types differ fails with ClassCastException when bind
 * runs.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;

/** View binding of layout/onboarding_fragment.xml. */
public final class OnboardingBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final androidx.viewpager2.widget.ViewPager2 onboardingViewPager;
    public final com.google.android.material.tabs.TabLayout onboardingTabLayout;
    public final android.widget.Button btnBack;
    public final android.widget.Button btnSkip;
    public final android.widget.Button btnNext;
    public final android.widget.Button btnGotIt;

    private OnboardingBinding(android.widget.LinearLayout rootView, androidx.viewpager2.widget.ViewPager2 onboardingViewPager, com.google.android.material.tabs.TabLayout onboardingTabLayout, android.widget.Button btnBack, android.widget.Button btnSkip, android.widget.Button btnNext, android.widget.Button btnGotIt) {
        this.rootView = rootView;
        this.onboardingViewPager = onboardingViewPager;
        this.onboardingTabLayout = onboardingTabLayout;
        this.btnBack = btnBack;
        this.btnSkip = btnSkip;
        this.btnNext = btnNext;
        this.btnGotIt = btnGotIt;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static OnboardingBinding inflate(LayoutInflater inflater) {
        // Inflates detached: with a null parent the attach branch is never taken.
        return inflate(inflater, null, false);
    }

    public static OnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view the layout root rather than parent,
        // and a non-null parent still supplies layout params. The addView below then attaches it
        // by hand.
        View root = inflater.inflate(R.layout.onboarding_fragment, parent, false);
        // attachToParent true needs a non-null parent.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static OnboardingBinding bind(View root) {
        return new OnboardingBinding((android.widget.LinearLayout) root,
                (androidx.viewpager2.widget.ViewPager2) root.findViewById(R.id.onboardingViewPager),
                (com.google.android.material.tabs.TabLayout) root.findViewById(R.id.onboardingTabLayout),
                (android.widget.Button) root.findViewById(R.id.btnBack),
                (android.widget.Button) root.findViewById(R.id.btnSkip),
                (android.widget.Button) root.findViewById(R.id.btnNext),
                (android.widget.Button) root.findViewById(R.id.btnGotIt));
    }
}
