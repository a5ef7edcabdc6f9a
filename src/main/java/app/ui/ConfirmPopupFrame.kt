/*
 * Caps the frame's height: inflateWithMaxHeight stores the cap before inflating, and onMeasure
 * measures the children against it.
 */
package app.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

/** The confirm popup's frame: holds one inflated layout and never grows taller than a limit. */
class ConfirmPopupFrame(context: Context) : FrameLayout(context) {
    private var maxHeight = Int.MAX_VALUE

    fun inflateWithMaxHeight(maxHeight: Int, layoutRes: Int) {
        this.maxHeight = maxHeight
        LayoutInflater.from(context).inflate(layoutRes, this, true)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = MeasureSpec.getSize(heightMeasureSpec)
        // UNSPECIFIED carries no usable size, so only the cap applies; otherwise the smaller wins,
        // e.g. size 900 with cap 600 gives AT_MOST 600.
        val limited = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) maxHeight else minOf(size, maxHeight)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(limited, MeasureSpec.AT_MOST))
    }
}
