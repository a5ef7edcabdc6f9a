/*
 * Stand-in for the Facebook SDK's OnDeviceProcessingManager (Facebook app events are not part of
 * this build): only its instance, which the crash shield names.
 */
package com.facebook.appevents.ondeviceprocessing;

public final class OnDeviceProcessingManager {
    public static final OnDeviceProcessingManager INSTANCE = new OnDeviceProcessingManager();

    private OnDeviceProcessingManager() {
    }
}
