package com.app.tgtg.activities.orderview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar that ignores touches starting to the right of its thumb, so it can only be dragged
 * from the thumb.
 */
class OrderSwiper(context: Context, attributeSet: AttributeSet?) :
    AppCompatSeekBar(context, attributeSet, 0) {
    private var swiper: Drawable? = null

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Until a thumb has been set, every touch is refused.
        return if (swiper != null && event != null) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                val bounds = swiper?.bounds
                // left + width is the thumb's right edge. A press beyond it is refused, so the
                // rest of that gesture is not delivered here.
                if (event.x > bounds!!.left + bounds.width()) {
                    return false
                }
            }
            super.dispatchTouchEvent(event)
        } else {
            false
        }
    }

    override fun setThumb(thumb: Drawable?) {
        super.setThumb(thumb)
        // The thumb is kept so its current bounds can be checked on each press.
        swiper = thumb
    }


}
