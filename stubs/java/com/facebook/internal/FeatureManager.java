/* Stand-in for the Facebook SDK's FeatureManager (the SDK is not part of this build): only its callback type. */
package com.facebook.internal;

public final class FeatureManager {
    private FeatureManager() {
    }

    /** Told whether a feature is enabled. */
    public interface Callback {
        void onCompleted(boolean enabled);
    }
}
