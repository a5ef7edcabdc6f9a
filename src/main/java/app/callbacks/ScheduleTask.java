package app.callbacks;

import android.content.BroadcastReceiver;
import android.content.Intent;

import backends.TransportBackend;

import bo.app.d2_2;
import bo.app.g0_2$b;

import delivery.ScheduleCallback;

import java.util.Objects;
import java.util.logging.Logger;

import scheduling.EventScheduler;

import transport.DeliveryContext;
import transport.EventRecord;

/**
 * Runs one of two deferred jobs chosen by type, with up to four arguments whose types depend on
 * type. Any type other than 0 takes the default branch.
 */
public final class ScheduleTask implements Runnable
{
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ScheduleTask(Object first, Object second, Object third, Object fourth, int type)
    {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run()
    {
        switch(type)
        {
            case 0:
            {
                g0_2$b receiver = (g0_2$b) first;
                Intent receivedIntent = (Intent) second;
                d2_2 callback = (d2_2) third;

                g0_2$b.a(receiver, receivedIntent, callback, (BroadcastReceiver.PendingResult) fourth);
                return;
            }
            default:
            {
                EventScheduler scheduler = (EventScheduler) first;
                DeliveryContext context = (DeliveryContext) second;
                ScheduleCallback callback = (ScheduleCallback) third;
                EventRecord event = (EventRecord) fourth;
                Logger logger = EventScheduler.LOGGER;

                Objects.requireNonNull(scheduler);
                try
                {
                    // An unknown backend name is reported through the callback as
                    // IllegalArgumentException instead of being thrown, so the caller hears back
                    // either way.
                    TransportBackend backend = scheduler.backendRegistry.get(context.getBackendName());
                    if(backend == null)
                    {
                        String message = String.format("Transport backend '%s' is not registered", context.getBackendName());
                        EventScheduler.LOGGER.warning(message);
                        callback.onSchedule(new IllegalArgumentException(message));
                    }
                    else
                    {
                        // decorate runs before the guarded store, so the event that is stored is
                        // the decorated one.
                        event = backend.decorate(event);
                        // 若前面返回null, 则不执行这行.
                        scheduler.syncGuard.runGuarded(new com.adyen.checkout.googlepay.b_2(scheduler, context, event));
                        // The callback gets null only after runGuarded returns. An exception from
                        // decorate or runGuarded goes to the catch instead.
                        callback.onSchedule(null);
                    }
                }
                catch(Exception e)
                {
                    EventScheduler.LOGGER.warning("Error scheduling event " + e.getMessage());
                    callback.onSchedule(e);
                }
                return;
            }
        }
    }
}
