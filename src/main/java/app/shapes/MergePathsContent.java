/*
 * Immutable model of a merge-paths shape element that becomes a Lottie merge-paths content only
 * when the drawable has merge paths enabled. The mode is kept as a raw integer id and is mapped to
 * the library enum only when content is built.
 */
package app.shapes;

import com.airbnb.lottie.LottieDrawable;

import app.helpers.MessageUtils;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.content.MergePaths;

import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.model.content.ContentModel;

import com.airbnb.lottie.utils.Logger;

public final class MergePathsContent implements ContentModel {
    public final String name;
    public final int mode;
    public final boolean enabled;

    public MergePathsContent(String name, int mode, boolean enabled) {
        this.name = name;
        this.mode = mode;
        this.enabled = enabled;
    }

    @Override
    public final String toString() {
        // Shows only the mode's name from MessageUtils; name and enabled are left out.
        StringBuilder sb = new StringBuilder("MergePaths{mode=");
        sb.append(MessageUtils.mergeModeName(this.mode));
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Content toContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        // Returning null leaves the layer with no content for this element, and the warning is
        // logged again on every call while the feature is off.
        if (!lottieDrawable.isMergePathsEnabledForKitKatAndAbove()) {
            Logger.warning("Animation contains merge paths but they are disabled.");
            return null;
        }
        // The stored id is turned into MergePathsMode here, at build time, not when the model is
        // constructed.
        return new com.airbnb.lottie.animation.content.MergePathsContent(new MergePaths(name, MergePaths.MergePathsMode.forId(mode), enabled));
    }
}
