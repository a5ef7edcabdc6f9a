package listeners

import android.view.View
import clicks.SafeClickListener

/** Runs [action] on a click, ignoring further clicks for half a second (double taps). */
class DebouncedClickListener(action: () -> Unit) : View.OnClickListener by SafeClickListener({ action() }, 500L)
