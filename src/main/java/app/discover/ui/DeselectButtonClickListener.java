/*
 * Handles a tap on a rating card's negative button by giving the tapped button a green rounded
 * background and a new text colour, locking the card's buttons and submitting false as the answer.
 */
package app.discover.ui;

import android.view.View;
import android.widget.TextView;

import com.app.tgtg.R;

import androidx.core.content.ContextCompat;
import app.helpers.AppHelpers;

public final class DeselectButtonClickListener implements View.OnClickListener {
    public final TextView button;
    public final RatingCard owner;

    public DeselectButtonClickListener(TextView textView, RatingCard ratingCard) {
        this.button = textView;
        this.owner = ratingCard;
    }

    @Override
    public final void onClick(View view) {
        TextView textView = this.button;
        RatingCard ratingCard = this.owner;
        AppHelpers.checkParameterNotNull(textView, "$this_with");
        AppHelpers.checkParameterNotNull(ratingCard, "this$0");
        textView.setBackground(textView.getContext().getDrawable(R.drawable.round_corners_button_green));
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), 17170443));
        // The tapped button's own clickability is turned off before the card disables its buttons.
        textView.setClickable(false);
        ratingCard.disableButtons();
        // The styling and locking run before the answer is submitted, and false is the only
        // difference from the select listener.
        ratingCard.submitAnswer(false);
    }
}
