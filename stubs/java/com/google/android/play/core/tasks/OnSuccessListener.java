/* Stand-in for Google Play Core in-app updates (not served to this build): called with a task's result. */
package com.google.android.play.core.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
