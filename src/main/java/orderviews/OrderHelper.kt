package orderviews

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/** The order view's helper, built with the screen as context and lifecycle; nothing in this part calls it. */
class OrderHelper(context: Context, owner: LifecycleOwner)
