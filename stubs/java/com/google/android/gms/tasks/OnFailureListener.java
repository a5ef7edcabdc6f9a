/* Stand-in for Google Play services tasks (not served to this build): called with a task's failure. */
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
