/* Stand-in for Google Play Core in-app updates (not served to this build): the status of a running install. */
package com.google.android.play.core.install;

public class InstallState {
    public int installStatus() {
        return 0;
    }
}
