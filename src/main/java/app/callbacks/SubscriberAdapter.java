package app.callbacks;

import bo.app.t5_2;
import bo.app.z5_2;

import com.appboy.events.IEventSubscriber;
import com.braze.events.InAppMessageEvent;
import com.braze.events.SdkDataWipeEvent;
import com.braze.ui.contentcards.ContentCardsFragment;

import inapp.InAppMessageController;

import java.util.Objects;

/**
 * Forwards a subscribed event to target according to type. Types 0 and 1 call static handlers with
 * target and event, and any other type adds an in-app message.
 */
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
    public final void trigger(Object t)
    {
        switch(type)
        {
            case 0:
                z5_2.b((z5_2) target, (t5_2) t);
                return;
            case 1:
                ContentCardsFragment.v((ContentCardsFragment) target, (SdkDataWipeEvent) t);
                return;
            default:
            {
                InAppMessageController controller = (InAppMessageController) target;
                InAppMessageEvent inAppMessageEvent = (InAppMessageEvent) t;

                String tag = InAppMessageController.TAG;
                Objects.requireNonNull(controller);
                // The message is taken from the event; the event itself is not kept.
                controller.addMessage(inAppMessageEvent.getInAppMessage());
                return;
            }
        }
    }
}
