package app.shapes;

import animation.LottieDrawable;

import content.Content;
import content.GroupNode;

import java.util.Arrays;
import java.util.List;

import layers.BaseLayer;

public final class ShapeGroupContent implements ShapeContent {
    public final List<ShapeContent> shapes;
    public final String name;
    public final boolean hidden;

    /**
     * The shapes list is kept by reference, not copied. Changes the caller makes to it show up
     * here and in any GroupNode built later.
     */
    public ShapeGroupContent(String name, List<ShapeContent> shapes, boolean hidden) {
        this.name = name;
        this.shapes = shapes;
        this.hidden = hidden;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ShapeGroup{");
        sb.append("name='");
        sb.append(this.name);
        sb.append("' Shapes: ");
        // Calls each child's toString, so nested groups print recursively.
        sb.append(Arrays.toString(this.shapes.toArray()));
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Content createContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        return new GroupNode(lottieDrawable, baseLayer, this);
    }
}
