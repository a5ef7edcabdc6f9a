/*
 * Shows a horizontal, page-snapping carousel of buckets with one dot per page and a timed
 * auto-advance. setDiscoverRow loads a CarouselRow into the adapter and draws the dots for page 0,
 * which also schedules the advance on a lazily made handler. Scroll-state changes redraw the dots
 * for the first visible page. When the adapter reports a change, the companion either removes an
 * empty carousel through the runnable given to setSelfRemovalRunnable or redraws the dots 100 ms
 * later.
 */
package app.discover.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.discover.databinding.CarouselBinding
import app.discover.view.CarouselAdapter
import app.helpers.AppInfoUtils
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.BucketItem
import com.app.tgtg.activities.tabdiscover.model.buckets.CarouselRow
import com.app.tgtg.customview.SpeedyLinearLayoutManager

class DiscoverCarouselView(context: Context) : DiscoverRowView(context), BucketRowView {

    @JvmField
    val binding: CarouselBinding =
        CarouselBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var discoverRow: BucketItem
    private var bucketList = arrayListOf<BucketItem>()
    /**
     * Null until setSelfRemovalRunnable is called, and removeWhenEmpty then only cancels the
     * pending advance.
     */
    private var selfRemovalRunnable: Runnable? = null

    @SuppressLint("ClickableViewAccessibility")
    val touchListener: View.OnTouchListener = GestureTouchListener(this)

    private val layoutManager: SpeedyLinearLayoutManager
    @JvmField
    val adapter: CarouselAdapter
    @JvmField
    var gestureDetector: GestureDetector

    override fun getBucket(): BucketItem = discoverRow

    companion object {
        /**
         * Kept in the companion, so one flag serves every carousel. Once a fling clears it, no
         * carousel schedules an auto-advance again, and nothing here sets it back to true.
         */
        private var autoScroll: Boolean = true

        fun removeWhenEmpty(carouselView: DiscoverCarouselView) {
            if (carouselView.adapter.items.isEmpty()) {
                carouselView.getNextPageHandler().removeCallbacksAndMessages(null)
                carouselView.selfRemovalRunnable?.run()
            } else {
                // The dots and padding are recomputed 100 ms later from the first visible position
                // and the item count at that moment.
                Handler().postDelayed({ refreshCarouselDots(carouselView) }, 100)
            }
        }

        fun refreshCarouselDots(carouselView: DiscoverCarouselView) {
            applyCarouselState(carouselView)
        }

        private fun applyCarouselState(carouselView: DiscoverCarouselView) {
            // This is -1 when no item is visible, and showPageDots then clears the dots and draws
            // none.
            val position: Int = carouselView.layoutManager.findFirstVisibleItemPosition()
            carouselView.showPageDots(position)
            carouselView.setCarouselPadding(carouselView.adapter.items.size > 1)
        }
    }

    init {
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutManager = SpeedyLinearLayoutManager(context).apply {
            setOrientation(RecyclerView.HORIZONTAL)
        }
        // Snaps each fling or drag to a whole page, so the first visible position matches a dot.
        PagerSnapHelper().attachToRecyclerView(binding.discoverCarousel)
        adapter = CarouselAdapter()

        binding.discoverCarousel.layoutManager = layoutManager
        binding.discoverCarousel.adapter = adapter
        binding.discoverCarousel.setOnTouchListener(touchListener)
        // Update the page dots whenever the scroll state of the carousel changes
        binding.discoverCarousel.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    // Skips single-page carousels, which have no dots, and the -1 position
                    // returned when no item is visible.
                    if (adapter.items.size > 1 && layoutManager.findFirstVisibleItemPosition() >= 0) {
                        showPageDots(layoutManager.findFirstVisibleItemPosition())
                    }
                }
            }
        )
        gestureDetector = GestureDetector(context, FlingDetectorListener())
    }

    private fun getNextPageHandler() = nextPageHandlerLazy.value
    /**
     * Declared after the init block, so the handler must not be requested during construction. It
     * is made on first use on the calling thread's looper.
     */
    private val nextPageHandlerLazy = lazy { Handler() }

    private fun setCarouselPadding(hasMultiplePages: Boolean) {
        if (hasMultiplePages) {
            binding.discoverCarousel.setPadding(
                AppInfoUtils.pxFromDp(24),
                0,
                AppInfoUtils.pxFromDp(24),
                0
            )
        } else {
            binding.discoverCarousel.setPadding(
                AppInfoUtils.pxFromDp(8),
                0,
                AppInfoUtils.pxFromDp(8),
                0
            )
        }
    }

    /**
     * Rebuilds the dot row from scratch on every call. With 3 items and selectedPosition 1, dots 0
     * and 2 get the empty background and dot 1 the filled one. With fewer than 2 items or a
     * negative position, the row stays empty and no advance is scheduled.
     */
    fun showPageDots(selectedPosition: Int) {
        val viewList = ArrayList<TextView>()
        binding.discoverDots.removeAllViews()

        if (selectedPosition >= 0) {
            if (adapter.items.size > 1) {
                for (index in 0 until adapter.items.size) {
                    val dotView = TextView(context)
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(AppInfoUtils.pxFromDp(9), 0, AppInfoUtils.pxFromDp(9), 0)
                        height = AppInfoUtils.pxFromDp(7)
                        width = AppInfoUtils.pxFromDp(7)
                    }
                    dotView.layoutParams = params
                    if (index == selectedPosition) {
                        dotView.background =
                            context.getDrawable(R.drawable.discover_carousel_filled_dot_background)
                    } else {
                        dotView.background =
                            context.getDrawable(R.drawable.discover_carousel_empty_dot_background)
                    }
                    viewList.add(dotView)
                    binding.discoverDots.addView(viewList[index])

                    // Each pass of the loop cancels everything on the handler and posts again.
                    // After the loop, exactly one advance for the selected position is pending,
                    // due in 3000 ms.
                    if (autoScroll) {
                        val autoScroll =
                            CarouselAdvanceRunnable(
                                selectedPosition,
                                this
                            )
                        getNextPageHandler().removeCallbacksAndMessages(null)
                        getNextPageHandler().postDelayed(autoScroll, 3000)
                    }
                }
            }
        }
    }

    override fun setDiscoverRow(discoverRow: BucketItem) {
        if (discoverRow !is CarouselRow) return
        this.discoverRow = discoverRow
        // A fresh list is filled, so later changes to the row's carouselBucket do not reach
        // bucketList.
        bucketList = arrayListOf()
        bucketList.addAll(discoverRow.carouselBucket)

        setCarouselPadding(bucketList.size > 1)

        adapter.updateData(bucketList)
        // Remove the carousel once the adapter is empty, otherwise refresh its dots
        adapter.setItemCallback { removeWhenEmpty(this@DiscoverCarouselView) }

        // Starts on page 0 and, when there is more than one item, schedules the first
        // auto-advance.
        showPageDots(0)
    }

    fun setSelfRemovalRunnable(removeSelfFromParent: Runnable) {
        selfRemovalRunnable = removeSelfFromParent
    }

    /*
    Gesture Detection to determine when the page has been swiped
     */
    private class FlingDetectorListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * Distance is in pixels and velocity in pixels per second. A 350 px horizontal fling at
         * 500 px/s turns auto-advance off, but a 250 px one does not.
         */
        private val SWIPE_MIN_DISTANCE = 300
        private val SWIPE_THRESHOLD_VELOCITY = 300

        override fun onFling(
            event: MotionEvent?,
            event1: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            try {
                if (autoScroll) {
                    if (event != null && event1 != null &&
                        Math.abs(event1.x - event.x) > SWIPE_MIN_DISTANCE &&
                        Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY
                    ) {
                        autoScroll = false
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Returning false leaves the fling unconsumed for the detector's caller.
            return false
        }
    }

}
