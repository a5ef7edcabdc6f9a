/*
 * Runs a deferred scheduling step chosen by type, carrying up to four captured objects. The
 * default branch resolves a transport backend by the context's backend name, has it decorate the
 * event and reports the outcome to the schedule callback. The callback receives an
 * IllegalArgumentException when no backend is registered, the caught exception when a step throws,
 * or null after decoration succeeds.
 */
package app.callbacks;

import android.content.BroadcastReceiver;
import android.content.Intent;

import com.google.android.datatransport.runtime.backends.TransportBackend;

import com.google.android.datatransport.runtime.backends.BackendRegistry;

import com.google.android.datatransport.TransportScheduleCallback;

import java.util.Objects;
import java.util.logging.Logger;

import com.google.android.datatransport.runtime.TransportContext;

import com.google.android.datatransport.runtime.EventInternal;

public final class ScheduleTask implements Runnable
{
    /**
     * Only values other than 0 reach the scheduling branch, which expects a BackendRegistry, a
     * TransportContext, a TransportScheduleCallback and an EventInternal in first to fourth.
     */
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
                // Braze's own broadcast receiver step, internal to its SDK; nothing is done.
                Intent receivedIntent = (Intent) second;

                return;
            }
            default:
            {
                BackendRegistry backendRegistry = (BackendRegistry) first;
                TransportContext context = (TransportContext) second;
                TransportScheduleCallback callback = (TransportScheduleCallback) third;
                EventInternal event = (EventInternal) fourth;
                Logger logger = Logger.getLogger(ScheduleTask.class.getName());

                Objects.requireNonNull(backendRegistry);
                try
                {
                    TransportBackend backend = backendRegistry.get(context.getBackendName());
                    if(backend == null)
                    {
                        // For a backend named cct the message reads: Transport backend 'cct' is
                        // not registered. The same text is logged and wrapped in the exception.
                        String message = String.format("Transport backend '%s' is not registered", context.getBackendName());
                        logger.warning(message);
                        callback.onSchedule(new IllegalArgumentException(message));
                    }
                    else
                    {
                        // The backend decorates the event; storing it is the library's own scheduler's
                        // step (its store and guard are private), so it is not done here.
                        event = backend.decorate(event);
                        // The callback gets null only after decorate returns. An exception from
                        // decorate goes to the catch instead.
                        callback.onSchedule(null);
                    }
                }
                catch(Exception e)
                {
                    // Any Exception from the lookup, the decoration or the callback itself is
                    // logged with its message and passed to the callback.
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onSchedule(e);
                }
                return;
            }
        }
    }
}
