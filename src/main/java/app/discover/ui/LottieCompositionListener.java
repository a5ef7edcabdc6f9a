package app.discover.ui;

import animation.Composition;
import animation.CompositionListener;
import app.helpers.AppHelpers;

/**
 * Applies a loaded composition to the HowDoesItWorkCard's animation view, with no repeats.
 */
public final class LottieCompositionListener implements CompositionListener {
    public final HowDoesItWorkCard owner;

    public LottieCompositionListener(HowDoesItWorkCard howDoesItWorkCard) {
        this.owner = howDoesItWorkCard;
    }

    @Override
    public final void onResult(Object obj) {
        HowDoesItWorkCard howDoesItWorkCard = this.owner;
        Composition composition = (Composition) obj;
        AppHelpers.checkParameterNotNull(howDoesItWorkCard, "this$0");
        howDoesItWorkCard.binding.animationView.setComposition(composition);
        howDoesItWorkCard.binding.animationView.setRepeatCount(0);
        howDoesItWorkCard.binding.animationView.f();
        // Progress is set after the other calls, which leaves the view at the composition's end.
        howDoesItWorkCard.binding.animationView.setProgress(1.0f);
    }
}
