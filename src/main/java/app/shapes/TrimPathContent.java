package app.shapes;

import animatable.FloatAnimatable;

import animation.LottieDrawable;

import content.Content;
import content.TrimPathNode;

import layers.BaseLayer;

public final class TrimPathContent implements ShapeContent {
    public final int type;
    public final FloatAnimatable start;
    public final FloatAnimatable end;
    public final FloatAnimatable offset;
    public final String name;
    public final boolean hidden;

    /**
     * The type int is kept as given, with no range check. start, end and offset are separate
     * animatables.
     */
    public TrimPathContent(String name, int type, FloatAnimatable start, FloatAnimatable end, FloatAnimatable offset, boolean hidden) {
        this.name = name;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Trim Path: {start: ");
        sb.append(this.start);
        sb.append(", end: ");
        sb.append(this.end);
        sb.append(", offset: ");
        sb.append(this.offset);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final Content createContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        // Unlike the other shapes, TrimPathNode gets only the layer and this, not the drawable.
        return new TrimPathNode(baseLayer, this);
    }
}
