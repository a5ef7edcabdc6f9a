/*
 * Immutable description of an animated rectangle, holding position, size and corner radius as
 * animatable values plus a name and a reversed flag. toContent repackages these into the library's
 * RectangleShape model and wraps it in a RectangleContent bound to the given drawable and layer.
 */
package app.shapes;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatableValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;

import com.airbnb.lottie.LottieDrawable;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.RectangleContent;
import com.airbnb.lottie.model.content.RectangleShape;

import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.content.ContentModel;

public final class RectangleShapeContent implements ContentModel {
    public final AnimatableValue<PointF, PointF> position;
    public final AnimatablePointValue size;
    public final AnimatableFloatValue cornerRadius;
    public final String name;
    public final boolean reversed;

    /**
     * Parameter order differs from field order. After name come position, then size, then corner
     * radius, then reversed.
     */
    public RectangleShapeContent(String name, AnimatableValue<PointF, PointF> pointFAnimatableValue, AnimatablePointValue sizeAnimatable, AnimatableFloatValue floatAnimatable, boolean reversed) {
        this.name = name;
        this.position = pointFAnimatableValue;
        this.size = sizeAnimatable;
        this.cornerRadius = floatAnimatable;
        this.reversed = reversed;
    }

    @Override
    public final String toString() {
        // Only position and size are printed; corner radius, name and reversed are left out.
        StringBuilder sb = new StringBuilder("RectangleShape{position=");
        sb.append(this.position);
        sb.append(", size=");
        sb.append(this.size);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Content toContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        // A new RectangleContent is built on every call, so each layer asking for content gets its
        // own instance.
        return new RectangleContent(lottieDrawable, baseLayer, new RectangleShape(name, position, size, cornerRadius, reversed));
    }
}
