package app.callbacks;

import bo.app.g0_2;
import bo.app.x4_2;

import com.appboy.events.IEventSubscriber;
import com.braze.events.SdkDataWipeEvent;

import inapp.InAppMessageController;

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
                g0_2 manager = (g0_2) target;
                x4_2 update = (x4_2) event;

                g0_2.c(manager, update);
                return;
            }
            default:
            {
                InAppMessageController controller = (InAppMessageController) target;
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
