/*
 * Stand-in for androidx.viewbinding (the view binding runtime, not served to this build): the
 * interface that the app's binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
