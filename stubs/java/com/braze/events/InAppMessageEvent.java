/* Stand-in for the Braze SDK's in-app message event (Braze is not part of this build): the message it carries. */
package com.braze.events;

import com.braze.models.inappmessage.IInAppMessage;

public final class InAppMessageEvent {
    private final IInAppMessage inAppMessage;

    public InAppMessageEvent(IInAppMessage inAppMessage) {
        this.inAppMessage = inAppMessage;
    }

    public IInAppMessage getInAppMessage() {
        return inAppMessage;
    }
}
