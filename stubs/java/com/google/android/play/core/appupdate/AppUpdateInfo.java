/* Stand-in for Google Play Core in-app updates (not served to this build): what the store says about an update; here never one. */
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    /** 1 is UPDATE_NOT_AVAILABLE. */
    public int updateAvailability() {
        return 1;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
