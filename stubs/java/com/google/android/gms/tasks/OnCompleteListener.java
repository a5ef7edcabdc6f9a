/* Stand-in for Google Play services tasks (not served to this build): called once a task has finished. */
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
