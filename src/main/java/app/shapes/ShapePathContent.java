package app.shapes;

import animatable.ShapeAnimatable;

import animation.LottieDrawable;

import content.Content;
import content.PathNode;

import layers.BaseLayer;

/**
 * The index is stored as given and shown by toString. createContent passes this to a new PathNode
 * on every call.
 */
public final class ShapePathContent implements ShapeContent {
    public final String name;
    public final int index;
    public final ShapeAnimatable shape;
    public final boolean hidden;

    public ShapePathContent(String name, int index, ShapeAnimatable shapeAnimatable, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shape = shapeAnimatable;
        this.hidden = hidden;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShapePath{name=");
        sb.append(this.name);
        sb.append(", index=");
        sb.append(this.index);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Content createContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        return new PathNode(lottieDrawable, baseLayer, this);
    }
}
