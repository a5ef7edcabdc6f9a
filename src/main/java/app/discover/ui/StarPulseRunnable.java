/*
 * Pulses one rating star: it grows quickly with overshoot to a peak scale, then shrinks back to
 * normal size, and is reset exactly to scale 1 when the animation set ends. The star is looked up
 * by index in the card's star list when the runnable runs.
 */
package app.discover.ui;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import anim.ViewUpdateListener;
import app.helpers.AnimatorEndListener;
import app.helpers.AppHelpers;

public final class StarPulseRunnable implements Runnable {
    public final int index;
    public final RatingCard owner;

    public StarPulseRunnable(int index, RatingCard ratingCard) {
        this.index = index;
        this.owner = ratingCard;
    }

    @Override
    public final void run() {
        final int index = this.index;
        RatingCard ratingCard = this.owner;
        AppHelpers.checkParameterNotNull(ratingCard, "this$0");
        // Scale the star up to "1.<index>" and then back to its normal size
        float peakScale = Float.parseFloat(AppHelpers.formatMessage("1.", index));
        Object star = ratingCard.stars.get(index);
        // A null entry in the star list throws here, before any animator is built.
        AppHelpers.requireNotNullNamed(star, "stars[x]");
        final View view = (View) star;
        final ValueAnimator grow = ValueAnimator.ofFloat(new float[]{1.0f, peakScale});
        grow.setInterpolator(new OvershootInterpolator());
        grow.setDuration(250);
        // The animators only produce values, and the attached listeners apply them to the star
        // view.
        grow.addUpdateListener(new ViewUpdateListener(view, 1));
        final ValueAnimator shrink = ValueAnimator.ofFloat(new float[]{peakScale, 1.0f});
        shrink.setInterpolator(new AccelerateInterpolator());
        shrink.setDuration(100);
        shrink.addUpdateListener(new ViewScaleListener(view, 1));
        final AnimatorSet animatorSet = new AnimatorSet();
        // The 250 ms overshoot growth runs first, then the 100 ms accelerating shrink, for about
        // 350 ms in total.
        animatorSet.play(grow).before(shrink);
        AnimatorEndListener animatorEndListener = new AnimatorEndListener(null, 15);
        // When the set ends, both axes are set to exactly 1, so the star finishes at normal size
        // whatever the last animated value was.
        animatorEndListener.setOnEnd(() -> { view.setScaleX(1.0f); view.setScaleY(1.0f); return kotlin.Unit.INSTANCE; });
        animatorSet.addListener(animatorEndListener);
        animatorSet.start();
    }
}
