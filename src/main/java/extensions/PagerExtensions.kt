package extensions

import androidx.viewpager2.widget.ViewPager2

/** Shows the page before the current one, with the pager's scroll. */
fun ViewPager2.moveToPreviousPage() {
    currentItem -= 1
}
