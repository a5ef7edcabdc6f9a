/*
 * Binds the order rating sheet: five star images, a close view, positive, negative and skip
 * buttons, title, body and subtitle texts, a reasons area, a bag-contents text field and spacer
 * views. There is no inflate; callers inflate the layout themselves and call bind on its root,
 * which only runs the private constructor. Every lookup runs once against that root, and getRoot
 * returns it unchanged.
 */
package databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.app.tgtg.R;

/** Binding of layout order_rating_bottom_sheet (the rating sheet). */
public final class OrderRatingBottomSheetBinding implements ViewBinding {
    public final View root;
    public final ImageView starOne;
    public final ImageView starTwo;
    public final ImageView starThree;
    public final ImageView starFour;
    public final ImageView starFive;
    public final View ivClose;
    public final Button btnPositive;
    public final Button btnNegative;
    public final TextView title;
    public final TextView bodyText;
    public final TextView reasonsTitle;
    public final ScrollView scrollViewForList;
    public final ViewGroup reasonsList;
    public final View bottomSpace;
    public final View topSpace;
    public final View border;
    public final View bagContentsScope;
    public final EditText editBagContents;
    public final TextView subtitle;
    public final TextView hint;
    public final Button skipButton;
    public final ViewGroup reasonsContainer;

    /**
     * No view is checked or cast explicitly. findViewById's generic return adapts to each field's
     * type, so a missing id leaves that field null, and a wrong widget type throws
     * ClassCastException at assignment.
     */
    private OrderRatingBottomSheetBinding(View root) {
        this.root = root;
        starOne = root.findViewById(R.id.starOne);
        starTwo = root.findViewById(R.id.starTwo);
        starThree = root.findViewById(R.id.starThree);
        starFour = root.findViewById(R.id.starFour);
        starFive = root.findViewById(R.id.starFive);
        ivClose = root.findViewById(R.id.ivClose);
        btnPositive = root.findViewById(R.id.btnPositive);
        btnNegative = root.findViewById(R.id.btnNegative);
        title = root.findViewById(R.id.title);
        bodyText = root.findViewById(R.id.bodyText);
        reasonsTitle = root.findViewById(R.id.reasonsTitle);
        // scrollViewForList, reasonsList and reasonsContainer are separate fields, each resolved
        // directly from root rather than from one another.
        scrollViewForList = root.findViewById(R.id.scrollViewForList);
        reasonsList = root.findViewById(R.id.reasonsList);
        bottomSpace = root.findViewById(R.id.bottomSpace);
        topSpace = root.findViewById(R.id.topSpace);
        border = root.findViewById(R.id.border);
        bagContentsScope = root.findViewById(R.id.bagContentsScope);
        editBagContents = root.findViewById(R.id.editBagContents);
        subtitle = root.findViewById(R.id.subtitle);
        hint = root.findViewById(R.id.hint);
        skipButton = root.findViewById(R.id.skipButton);
        reasonsContainer = root.findViewById(R.id.reasonsContainer);
    }

    /**
     * bind accepts a root of any view type, because root is kept as a plain View.
     */
    public static OrderRatingBottomSheetBinding bind(View root) {
        return new OrderRatingBottomSheetBinding(root);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
