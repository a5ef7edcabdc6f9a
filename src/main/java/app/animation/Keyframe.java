/*
 * Holds one animation keyframe: a start and end value of type T over a frame range of a
 * LottieComposition, with an optional interpolator. The start and end progress are the keyframe's
 * frames mapped into the composition's frame range as fractions, computed on first request and
 * then kept in fields. A keyframe built from a single value has no composition and spans the whole
 * range from 0 to 1.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
    public final LottieComposition composition;
    public float cachedStartX;
    public float cachedEndX;
    public int cachedStartColor;
    public int cachedEndColor;
    public final Interpolator interpolator;
    public float endProgress;
    public Float endFrame;
    public T endValue;

    public PointF startPoint;

    public final T startValue;
    public float startProgress;
    public final float startFrame;

    public PointF endPoint;

    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.cachedStartX = -3987645.8f;
        this.cachedEndX = -3987645.8f;
        this.cachedStartColor = 784923401;
        this.cachedEndColor = 784923401;
        // Float.MIN_VALUE marks a progress that is not computed yet; both progress getters test
        // for it before computing.
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    public Keyframe(T value) {
        this.cachedStartX = -3987645.8f;
        this.cachedEndX = -3987645.8f;
        this.cachedStartColor = 784923401;
        this.cachedEndColor = 784923401;
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.startPoint = null;
        this.endPoint = null;
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        // Without a composition these frame bounds are the extremes of float and are not used by
        // the progress getters, which return 0 and 1 directly.
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final boolean hasNoInterpolator() {
        return this.interpolator == null;
    }

    public final float getStartProgress() {
        if (this.composition == null) {
            return 0.0f;
        } else {
            if (this.startProgress == Float.MIN_VALUE) {
                // Example: composition frames 0 to 100 and startFrame 25 give (25 - 0) / (100 - 0)
                // = 0.25.
                this.startProgress = (this.startFrame - this.composition.getStartFrame()) / (this.composition.getEndFrame() - this.composition.getStartFrame());
            }

            return this.startProgress;
        }
    }

    public final float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        } else {
            if (this.endProgress == Float.MIN_VALUE) {
                // A null endFrame means the keyframe lasts to the end of the composition, so its
                // progress is 1.
                if (this.endFrame == null) {
                    this.endProgress = 1.0f;
                } else {
                    float startProgress = this.getStartProgress();
                    float endValueProgress = this.endFrame - this.startFrame;
                    LottieComposition composition = this.composition;
                    // The frame span is scaled by the same composition length and added to the
                    // start progress: startFrame 25 and endFrame 75 in a 0 to 100 composition give
                    // 0.25 + 50 / 100 = 0.75.
                    endValueProgress /= composition.getEndFrame() - composition.getStartFrame();
                    this.endProgress = startProgress + endValueProgress;
                }
            }

            return this.endProgress;
        }
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + this.startValue + ", endValue=" + this.endValue + ", startFrame=" + this.startFrame + ", endFrame=" + this.endFrame + ", interpolator=" + this.interpolator + '}';
    }
}
