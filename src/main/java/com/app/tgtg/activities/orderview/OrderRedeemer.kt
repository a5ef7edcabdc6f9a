/*
 * Chooses one way to redeem when it is built: a collect button when accessibility is enabled, or
 * otherwise a swipe bar that counts only if released at its maximum. Both paths call the same
 * redeemListener, which OrderActivity points at its collect flow. With no listener set, a press or
 * a full swipe does nothing. setProgress lets the owner move the bar, for example back to 0.
 */
package com.app.tgtg.activities.orderview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.R
import extensions.onClick
import app.helpers.AppHelpers
import java.util.LinkedHashMap

/**
 * Redeem control: a collect button when accessibility is enabled, otherwise a swipe bar.
 */
class OrderRedeemer(context: Context, attributeSet: AttributeSet?) :
    LinearLayout(context, attributeSet, 0) {
    interface RedeemListener {
        fun onRedeem()
    }

    /**
     * Read when the event fires, not at construction, so it can be assigned after inflation.
     */
    var redeemListener: RedeemListener? = null

    private var viewCache = LinkedHashMap<Int, View>()

    init {
        // Must run before any lookup below, because the containers and controls come from this
        // layout.
        inflate(context, R.layout.order_redeemer_view, this)

        // Checked once, at construction. Turning accessibility on or off later does not switch the
        // control until it is built again.
        if (AppHelpers.isAccessibilityEnabled(getContext())) {
            findViewCached<ConstraintLayout>(R.id.accessibilityContainer).visibility = VISIBLE
            findViewCached<ConstraintLayout>(R.id.slideContainer).visibility = GONE
            findViewCached<Button>(R.id.btnCollect).onClick {
                redeemListener?.onRedeem()
            }
        } else {
            findViewCached<ConstraintLayout>(R.id.accessibilityContainer).visibility = GONE
            findViewCached<ConstraintLayout>(R.id.slideContainer).visibility = VISIBLE
            // Only the release is handled. Dragging does nothing until the finger lifts, and a bar
            // released short of the maximum stays where it is.
            findViewCached<OrderSwiper>(R.id.slideCollect).setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    // Redeem fires only when the bar is released swiped all the way. Any
                    // follow-up handling belongs to the listener.
                    if (seekBar != null && seekBar.progress >= seekBar.max) redeemListener?.onRedeem()
                }
            })
        }
    }


    /**
     * Sets the seek bar progress.
     */
    fun setProgress(progress: Int) {
        // Sets the swipe bar's position. The bar is looked up even when the button layout is the
        // one shown.
        findViewCached<OrderSwiper>(R.id.slideCollect).progress = progress
    }

    /**
     * Looks up a view by id, caching views that were found.
     */
    fun <T : View> findViewCached(id: Int): T {
        // Same caching as the activity's lookup: hits come from the map, and misses are searched
        // again on the next call.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        @Suppress("UNCHECKED_CAST")
        return view as T
    }
}
