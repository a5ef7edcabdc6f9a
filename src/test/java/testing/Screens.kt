package testing

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences

/** The first view under this one (itself included) that shows [text]. */
fun View.findText(text: String): View? = when (this) {
    is TextView -> takeIf { this.text.toString() == text }
    is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
    else -> null
}

/** Every text shown under this view, in layout order (a hidden view's are not shown). */
fun View.texts(): List<String> = when {
    visibility != View.VISIBLE -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** Lays this list out on a 1080 x 4000 screen, so that its rows are bound. */
fun RecyclerView.layOut() = apply {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 4000)
}

/** The app started on Discover at the seeded stores; waits until its laid-out feed holds what [find] looks for. */
fun <T : Any> startDiscover(find: (RecyclerView) -> T?): Pair<MainActivity, T> {
    AppPreferences.setLocationName("Selected location")
    AppPreferences.setLocation(55.676, 12.568)
    val main = startMain()
    val list = main.findViewById<RecyclerView>(R.id.bucketListRecyclerView)!!
    waitFor { find(list.layOut()) != null }
    return main to find(list)!!
}

/** From Discover at the seeded stores, the card of [store] tapped: the item screen it opens. */
fun openItemFromDiscover(store: String): ItemViewActivity {
    val (main, name) = startDiscover { it.findText(store) }
    var card: View = name
    while (!card.isClickable) card = card.parent as View
    card.performClick()
    return Robolectric.buildActivity(ItemViewActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
}
