package extensions

import android.view.View
import android.view.ViewGroup

/** Sets the top margin of a view whose layout params have margins. */
fun View.setMarginTop(margin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.topMargin = margin
        layoutParams = it
    }
}

/** Sets the bottom margin of a view whose layout params have margins. */
fun View.setMarginBottom(margin: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.bottomMargin = margin
        layoutParams = it
    }
}
