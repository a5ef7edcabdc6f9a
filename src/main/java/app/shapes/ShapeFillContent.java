/*
 * Immutable model of an animated shape fill: fill rule, color, opacity, an enabled flag and a
 * hidden flag. toContent rebuilds the library's ShapeFill from these fields and wraps it in a
 * FillContent for the given drawable and layer.
 */
package app.shapes;

import android.graphics.Path;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;

import com.airbnb.lottie.LottieDrawable;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.animation.content.FillContent;
import com.airbnb.lottie.model.content.ShapeFill;

import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.content.ContentModel;

public final class ShapeFillContent implements ContentModel {
    public final Path.FillType fillType;
    public final AnimatableColorValue color;
    public final AnimatableIntegerValue opacity;
    public final String name;

    public final boolean fillEnabled;
    public final boolean hidden;

    /**
     * Arguments arrive in the same order ShapeFill's constructor takes them in toContent: name,
     * fillEnabled, fillType, color, opacity, hidden.
     */
    public ShapeFillContent(String name, boolean fillEnabled, Path.FillType fillType, AnimatableColorValue colorAnimatable, AnimatableIntegerValue opacity, boolean hidden) {
        this.name = name;
        this.fillEnabled = fillEnabled;
        this.fillType = fillType;
        this.color = colorAnimatable;
        this.opacity = opacity;
        this.hidden = hidden;
    }

    @Override
    public final String toString() {
        // Only fillEnabled is appended after the fixed prefix; color, opacity and fill type are
        // not printed.
        StringBuilder sb = new StringBuilder("ShapeFill{color=, fillEnabled=");
        sb.append(this.fillEnabled);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Content toContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        // Every call builds a fresh ShapeFill and FillContent, so no content is cached between
        // layers.
        return new FillContent(lottieDrawable, baseLayer, new ShapeFill(name, fillEnabled, fillType, color, opacity, hidden));
    }
}
