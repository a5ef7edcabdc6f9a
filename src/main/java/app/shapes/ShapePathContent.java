/*
 * Immutable model of one animated path inside a shape, identified by name and index, with an
 * animatable shape value and a hidden flag. toContent wraps these in the library's ShapePath and
 * returns a ShapeContent bound to the given drawable and layer.
 */
package app.shapes;

import com.airbnb.lottie.model.animatable.AnimatableShapeValue;

import com.airbnb.lottie.LottieDrawable;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.ShapeContent;
import com.airbnb.lottie.model.content.ShapePath;

import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.content.ContentModel;

public final class ShapePathContent implements ContentModel {
    public final String name;
    /**
     * Position of this path among its siblings, passed unchanged to ShapePath.
     */
    public final int index;
    public final AnimatableShapeValue shape;
    public final boolean hidden;

    public ShapePathContent(String name, int index, AnimatableShapeValue shapeAnimatable, boolean hidden) {
        this.name = name;
        this.index = index;
        this.shape = shapeAnimatable;
        this.hidden = hidden;
    }

    @Override
    public final String toString() {
        // Identifies the path by name and index only; the shape value and hidden flag are not
        // printed.
        StringBuilder sb = new StringBuilder("ShapePath{name=");
        sb.append(this.name);
        sb.append(", index=");
        sb.append(this.index);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Content toContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        // Builds a new ShapePath and ShapeContent on each call.
        return new ShapeContent(lottieDrawable, baseLayer, new ShapePath(name, index, shape, hidden));
    }
}
