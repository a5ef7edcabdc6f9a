/*
 * When a Lottie composition finishes loading, sets it on the how-it-works card's animation view,
 * plays it once with no repeats and then sets progress to 1.0, which places the view on the
 * composition's end frame.
 */
package app.discover.ui;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import app.helpers.AppHelpers;

public final class LottieCompositionListener implements LottieListener<LottieComposition> {
    public final HowDoesItWorkCard owner;

    public LottieCompositionListener(HowDoesItWorkCard howDoesItWorkCard) {
        this.owner = howDoesItWorkCard;
    }

    @Override
    public final void onResult(LottieComposition composition) {
        HowDoesItWorkCard howDoesItWorkCard = this.owner;
        AppHelpers.checkParameterNotNull(howDoesItWorkCard, "this$0");
        howDoesItWorkCard.binding.animationView.setComposition(composition);
        howDoesItWorkCard.binding.animationView.setRepeatCount(0);
        howDoesItWorkCard.binding.animationView.playAnimation();
        howDoesItWorkCard.binding.animationView.setProgress(1.0f);
    }
}
