package app.callbacks;

import download.FileDownloadJob;
import app.helpers.AppHelpers;
import insets.InsetsObserver;
import messaging.ExecutorHolder;
import messaging.PendingRequests;
import messaging.ServiceStarter;
import modeling.ModelSpec;
import modeling.ModelTaskManager;
import platform.PlatformVersion;
import reactive.ValueConsumer;
import sdk.SdkCallbacks;
import sdk.SdkInitializer;
import tasks.PendingTask;
import tasks.SuccessListener;
import tasks.TaskContinuation;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import bo.app.l1_2;

import java.io.File;
import java.util.List;

/**
 * Holds two values whose types depend on the callback method and, for then, on type.
 */
public final class ViewCallback implements SuccessListener, ValueConsumer, SdkInitializer.Callback, FileDownloadJob.Listener,
        TaskContinuation
{
    public final int type;
    public final Object first;
    public final Object second;
    
    
    public ViewCallback(Object first, Object second, int type)
    {
        this.type = type;
        this.first = first;
        this.second = second;
    }
    
    
    @Override public final Object then(PendingTask task)
    {
        // PlatformVersion is checked first, so the task result is not read on unsupported
        // platforms. Any other result returns the original task unchanged.
        if(type == 4)
        {
            Context context = (Context) first;
            Intent intent = (Intent) second;
            Object lock = ServiceStarter.LOCK;
            // Retry through the service when the result code is 402
            return PlatformVersion.isSupported() && ((Integer) task.getResult()).intValue() == 402
                    ? ServiceStarter.sendToService(context, intent).continueWith(ExecutorHolder.EXECUTOR, SdkCallbacks.RESULT_CONTINUATION)
                    : task;
        }
        
        PendingRequests pendingRequests = (PendingRequests) first;
        String key = (String) second;
        // The key is removed while holding the pendingRequests lock. The task is returned as is so
        // its result passes through.
        synchronized(pendingRequests)
        {
            pendingRequests.requests.remove(key);
            return task;
        }
    }

    @Override
    public final void onDownloaded(File file)
    {
        ModelTaskManager.TaskHandler slave = (ModelTaskManager.TaskHandler) first;
        ModelSpec spec = (ModelSpec) second;
        AppHelpers.checkParameterNotNull(slave, "$slave");
        AppHelpers.checkParameterNotNull(file, "file");
        // Model and file are both set before onReady runs, so the callback sees them together.
        slave.model = spec;
        slave.file = file;
        Runnable runnable = slave.onReady;
        if(runnable != null)
        {
            runnable.run();
        }
    }

    @Override
    public final void onSuccess(Object o)
    {
        l1_2.a((Context)first, (List)second, (Void)o);
    }

    @Override
    public final void accept(Object o)
    {
        View[] viewArr = (View[]) first;
        View[] viewArr2 = (View[]) second;
        InsetsObserver.Margins margins = (InsetsObserver.Margins) o;
        int flags = InsetsObserver.FLAGS;
        AppHelpers.checkParameterNotNull(viewArr, "$topElements");
        AppHelpers.checkParameterNotNull(viewArr2, "$bottomElements");
        // Deltas are added to the current padding, not set in its place. Example: a top padding of
        // 8 and a topDelta of 24 give 32. Top elements only change top padding, and bottom
        // elements only bottom.
        for(View view : viewArr)
        {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + margins.topDelta, view.getPaddingRight(), view.getPaddingBottom());
        }
        for(View view2 : viewArr2)
        {
            view2.setPadding(view2.getPaddingLeft(), view2.getPaddingTop(), view2.getPaddingRight(), view2.getPaddingBottom() + margins.bottomDelta);
        }
    }
}
