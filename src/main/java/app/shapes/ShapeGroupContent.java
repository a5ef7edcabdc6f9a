/*
 * Immutable model of a named group of child shape models. toContent hands the children to a
 * library ShapeGroup inside a ContentGroup, which builds their content for the given drawable and
 * layer.
 */
package app.shapes;

import com.airbnb.lottie.LottieDrawable;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.ContentGroup;
import com.airbnb.lottie.model.content.ShapeGroup;

import java.util.Arrays;
import java.util.List;

import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.content.ContentModel;

public final class ShapeGroupContent implements ContentModel {
    public final List<ContentModel> shapes;
    public final String name;
    public final boolean hidden;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up in this
     * group.
     */
    public ShapeGroupContent(String name, List<ContentModel> shapes, boolean hidden) {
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
        // Arrays.toString calls each child's toString, so nested groups print recursively, and an
        // empty list prints as [].
        sb.append(Arrays.toString(this.shapes.toArray()));
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Content toContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        // The child models go to the ContentGroup as they are; building their content is left to
        // it.
        return new ContentGroup(lottieDrawable, baseLayer, new ShapeGroup(name, shapes, hidden));
    }
}
