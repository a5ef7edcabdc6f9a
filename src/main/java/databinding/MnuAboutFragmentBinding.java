/*
 * Gives typed access to the about screen: a ViewPager2 of pages, its TabLayout, and the close,
 * share, back, next and got-it buttons. The constructor hands the root to ViewDataBinding, keeps
 * it as a LinearLayout and looks each view up once; inflate builds it without a parent and with no
 * DataBindingComponent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.app.tgtg.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of R.layout.mnu_about_fragment (written by hand: the views the code uses). The
 * screen and its helpers name the pager and two buttons twice: viewPager is aboutViewPager,
 * backButton is btnBack and nextButton is btnNext.
 */
public final class MnuAboutFragmentBinding extends ViewDataBinding {
    private final LinearLayout rootView;
    public final ViewPager2 aboutViewPager;
    public final ViewPager2 viewPager;
    public final TabLayout tabLayout;
    public final Button closeButton;
    public final Button shareButton;
    public final Button btnBack;
    public final Button backButton;
    public final Button btnNext;
    public final Button nextButton;
    public final Button btnGotIt;

    public MnuAboutFragmentBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Throws ClassCastException if the layout root is not a LinearLayout.
        rootView = (LinearLayout) root;
        aboutViewPager = root.findViewById(R.id.aboutViewPager);
        // An alias, not a second lookup: viewPager and aboutViewPager are one ViewPager2, so an
        // adapter set on one is on the other.
        viewPager = aboutViewPager;
        tabLayout = root.findViewById(R.id.tabLayout);
        closeButton = root.findViewById(R.id.closeButton);
        shareButton = root.findViewById(R.id.shareButton);
        btnBack = root.findViewById(R.id.btnBack);
        backButton = btnBack;
        btnNext = root.findViewById(R.id.btnNext);
        nextButton = btnNext;
        btnGotIt = root.findViewById(R.id.btnGotIt);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static MnuAboutFragmentBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root unattached and without container LayoutParams.
        return new MnuAboutFragmentBinding(null, inflater.inflate(R.layout.mnu_about_fragment, null, false));
    }
}
