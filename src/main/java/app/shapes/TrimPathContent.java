/*
 * Immutable model of a trim-path modifier with animatable start, end and offset values, a raw
 * integer trim type, a name and a hidden flag. toContent maps the type id to ShapeTrimPath.Type
 * and builds the library's trim-path content.
 */
package app.shapes;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import com.airbnb.lottie.LottieDrawable;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.ShapeTrimPath;

import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.content.ContentModel;

public final class TrimPathContent implements ContentModel {
    /**
     * Raw id, turned into ShapeTrimPath.Type only inside toContent.
     */
    public final int type;
    public final AnimatableFloatValue start;
    public final AnimatableFloatValue end;
    public final AnimatableFloatValue offset;
    public final String name;
    public final boolean hidden;

    public TrimPathContent(String name, int type, AnimatableFloatValue start, AnimatableFloatValue end, AnimatableFloatValue offset, boolean hidden) {
        this.name = name;
        this.type = type;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.hidden = hidden;
    }

    @Override
    public final String toString() {
        // Prints start, end and offset only; type, name and hidden are left out.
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
    public final Content toContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        // The fully qualified name is needed because this class has the same simple name. Unlike
        // the other shape models, only the layer is passed; the drawable argument goes unused.
        return new com.airbnb.lottie.animation.content.TrimPathContent(baseLayer, new ShapeTrimPath(name, ShapeTrimPath.Type.forId(type), start, end, offset, hidden));
    }
}
