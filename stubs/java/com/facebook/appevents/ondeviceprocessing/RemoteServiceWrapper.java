/*
 * Stand-in for the Facebook SDK's RemoteServiceWrapper (the Facebook app's event service is not on
 * this device): custom events are not sent, and the answer says the service is not available.
 */
package com.facebook.appevents.ondeviceprocessing;

import com.facebook.appevents.AppEvent;

import java.util.List;

public final class RemoteServiceWrapper {
    public static final RemoteServiceWrapper INSTANCE = new RemoteServiceWrapper();

    public enum ServiceResult { OPERATION_SUCCESS, SERVICE_NOT_AVAILABLE, SERVICE_ERROR }

    private RemoteServiceWrapper() {
    }

    public ServiceResult sendCustomEvents(String applicationId, List<AppEvent> appEvents) {
        return ServiceResult.SERVICE_NOT_AVAILABLE;
    }
}
