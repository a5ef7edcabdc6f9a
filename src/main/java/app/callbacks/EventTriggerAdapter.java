package app.callbacks;


import com.appboy.events.IEventSubscriber;
import com.braze.events.SdkDataWipeEvent;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

/**
 * Forwards an event to target according to type. Any type other than 0 is treated as a data-wipe
 * subscriber.
 */
public final class EventTriggerAdapter implements IEventSubscriber
{
    public final int type;
    public final Object target;

    public EventTriggerAdapter(Object target, int type)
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
            {
                // Braze's own handler for this event is internal to the SDK and has no
                // counterpart in the stand-in, so nothing is done.

                return;
            }
            default:
            {
                BrazeInAppMessageManager controller = (BrazeInAppMessageManager) target;
                SdkDataWipeEvent sdkDataWipeEvent = (SdkDataWipeEvent) event;

                // The wipe event's contents are not used. Receiving it is enough to drop all
                // queued, current and last messages.
                controller.pendingMessages.clear();
                controller.currentMessage = null;
                controller.lastMessage = null;
                return;
            }
        }
    }
}
