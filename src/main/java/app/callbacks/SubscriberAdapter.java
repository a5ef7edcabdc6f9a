/*
 * Adapts Braze event subscriptions to the in-app message manager: the constructor stores a target
 * and a type, and trigger acts only for types other than 0 and 1, queuing the in-app message
 * carried by the event on the manager.
 */
package app.callbacks;


import com.appboy.events.IEventSubscriber;
import com.braze.events.InAppMessageEvent;
import com.braze.events.SdkDataWipeEvent;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import java.util.Objects;

public final class SubscriberAdapter implements IEventSubscriber
{
    public final int type;
    public final Object target;

    public SubscriberAdapter(Object target, int type)
    {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void trigger(Object event)
    {
        switch(type)
        {
            case 0:
                // Types 0 and 1 were Braze's own internal handlers; the stand-in has none, so
                // nothing is done.
                return;
            case 1:
                return;
            default:
            {
                BrazeInAppMessageManager controller = (BrazeInAppMessageManager) target;
                InAppMessageEvent inAppMessageEvent = (InAppMessageEvent) event;

                String tag = BrazeInAppMessageManager.TAG;
                // The target must be a non-null manager and the event must be an
                // InAppMessageEvent; its message is handed to addMessage.
                Objects.requireNonNull(controller);
                controller.addMessage(inAppMessageEvent.getInAppMessage());
                return;
            }
        }
    }
}
