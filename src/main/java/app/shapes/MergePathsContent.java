package app.shapes;

import animation.LottieDrawable;

import app.helpers.MessageUtils;

import content.Content;
import content.MergePathsNode;

import layers.BaseLayer;

import logging.Logger;

/**
 * toString reports only the mode, not the name or the enabled flag.
 */
public final class MergePathsContent implements ShapeContent {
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
        StringBuilder sb = new StringBuilder("MergePaths{mode=");
        sb.append(MessageUtils.mergeModeName(this.mode));
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Content createContent(LottieDrawable lottieDrawable, BaseLayer baseLayer) {
        // Returns null with a warning when the drawable has merge paths turned off. Callers must
        // handle a null Content.
        if (!lottieDrawable.mergePathsEnabled) {
            Logger.warning("Animation contains merge paths but they are disabled.");
            return null;
        }
        return new MergePathsNode(this);
    }
}
