/*
 * Stand-in for the Braze SDK's BrazeInAppMessageManager (Braze is not part of this build): it
 * only keeps the messages waiting to be shown (pendingMessages, the SDK's message stack), the
 * carried-over one (currentMessage) and the one that arrived with no activity (lastMessage).
 * Nothing is displayed.
 */
package com.braze.ui.inappmessage;

import com.braze.models.inappmessage.IInAppMessage;

import java.util.Stack;

public class BrazeInAppMessageManager {
    public static final String TAG = "BrazeInAppMessageManager";

    public final Stack<IInAppMessage> pendingMessages = new Stack<>();
    public IInAppMessage currentMessage;
    public IInAppMessage lastMessage;

    public void addMessage(IInAppMessage inAppMessage) {
        if (inAppMessage != null) {
            pendingMessages.push(inAppMessage);
        }
    }
}
