/* Stand-in for Google Play services' Tasks (Play services are not part of this build): waits on a finished task. */
package com.google.android.gms.tasks;

import java.util.concurrent.ExecutionException;

public final class Tasks {
    private Tasks() {
    }

    /** The task's result; its failure comes wrapped in an ExecutionException. */
    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException {
        try {
            return task.getResult(Exception.class);
        } catch (Exception e) {
            throw new ExecutionException(e);
        }
    }
}
