/*
 * Replaces LinearLayoutManager's smooth scroll with a LinearSmoothScroller whose speed is a fixed
 * time per inch, whatever the screen density.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/** A linear layout manager whose smooth scrolls run at a steady, slower pace (the carousel's auto-advance). */
class SpeedyLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = object : LinearSmoothScroller(recyclerView.context) {
            // Milliseconds per pixel is 150 divided by densityDpi. At 480 dpi that is about 0.31
            // ms, so 1000px takes about 312 ms, and one inch always takes 150 ms.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) = MILLIS_PER_INCH / displayMetrics.densityDpi
        }
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    private companion object {
        const val MILLIS_PER_INCH = 150f
    }
}
