/* Stand-in for Google Play Core in-app updates (not served to this build): told about a running install. */
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
