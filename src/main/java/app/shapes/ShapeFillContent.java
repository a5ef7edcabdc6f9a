package app.shapes;

import android.graphics.Path;

import animatable.ColorAnimatable;
import animatable.IntegerAnimatable;

import animation.LottieDrawable;

import content.Content;
import content.FillNode;

import layers.BaseLayer;

/**
 * Fill description for a shape. createContent builds a new FillNode on every call, and the node
 * reads these fields by reference.
 */
public final class ShapeFillContent implements ShapeContent {
    public final Path.FillType fillType;
    public final ColorAnimatable color;
    public final IntegerAnimatable opacity;
    public final String name;

    public final boolean fillEnabled;
    public final boolean hidden;

    /**
     * Parameter order: name, fillEnabled, fillType, color, opacity, hidden.
     */
    public ShapeFillContent(String name, boolean fillEnabled, Path.FillType fillType, ColorAnimatable colorAnimatable, IntegerAnimatable opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = colorAnimatable;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShapeFill{color=, fillEnabled=");
        sb.append(this.fillEnabled);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Content createContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        return new FillNode(lottieDrawable, baseLayer, this);
    }
}
