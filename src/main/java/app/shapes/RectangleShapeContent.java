package app.shapes;

import android.graphics.PointF;

import animatable.AnimatableValue;
import animatable.FloatAnimatable;
import animatable.SizeAnimatable;

import animation.LottieDrawable;

import content.Content;
import content.RectangleNode;

import layers.BaseLayer;

/**
 * Immutable rectangle description. toString leaves out the corner radius, name and reversed flag.
 * createContent builds a fresh RectangleNode from this on every call.
 */
public final class RectangleShapeContent implements ShapeContent {
    public final AnimatableValue<PointF, PointF> position;
    public final SizeAnimatable size;
    public final FloatAnimatable cornerRadius;
    public final String name;
    public final boolean reversed;

    /**
     * Parameter order differs from field order: name comes first, then position, size and corner
     * radius, with reversed last.
     */
    public RectangleShapeContent(String name, AnimatableValue<PointF, PointF> pointFAnimatableValue, SizeAnimatable sizeAnimatable, FloatAnimatable floatAnimatable, boolean reversed) {
        this.name = name;
        this.position = pointFAnimatableValue;
        this.size = sizeAnimatable;
        this.cornerRadius = floatAnimatable;
        this.reversed = reversed;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RectangleShape{position=");
        sb.append(this.position);
        sb.append(", size=");
        sb.append(this.size);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Content createContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        return new RectangleNode(lottieDrawable, baseLayer, this);
    }
}
