/*
 * Binds the about quiz layout: the root LinearLayout and five answer cards, each one wrapping its
 * CardView together with its container and title. Each view is looked up once, at construction.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.app.tgtg.R;

/** View binding of R.layout.manufacturer_about2 (written by hand: the quiz's five answer cards). */
public final class AboutQuizBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Answer about2Button0;
    public final Answer about2Button1;
    public final Answer about2Button2;
    public final Answer about2Button3;
    public final Answer about2Button4;

    private AboutQuizBinding(View root) {
        // Throws ClassCastException if the layout's root is not a LinearLayout.
        rootView = (LinearLayout) root;
        about2Button0 = new Answer(root.findViewById(R.id.about2Button0));
        about2Button1 = new Answer(root.findViewById(R.id.about2Button1));
        about2Button2 = new Answer(root.findViewById(R.id.about2Button2));
        about2Button3 = new Answer(root.findViewById(R.id.about2Button3));
        about2Button4 = new Answer(root.findViewById(R.id.about2Button4));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Does no inflating; view must already hold the quiz layout.
     */
    public static AboutQuizBinding bind(View view) {
        return new AboutQuizBinding(view);
    }

    /** One answer card (R.layout.about_quiz_button). */
    public static final class Answer implements ViewBinding {
        public final CardView buttonCardView;
        public final FrameLayout container;
        public final TextView title;

        /**
         * root is the card found by id; if that id is missing, root is null and the lookups below
         * throw NullPointerException.
         */
        Answer(View root) {
            buttonCardView = (CardView) root;
            container = root.findViewById(R.id.container);
            title = root.findViewById(R.id.title);
        }

        @Override
        public CardView getRoot() {
            return buttonCardView;
        }
    }
}
