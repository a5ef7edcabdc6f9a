package bucketlist

import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.activities.BaseActivity
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * Base of the bucket screens: an event each time the screen comes back (its list may have changed
 * meanwhile, e.g. a favourite), and a header that hides while scrolling down.
 */
open class BaseBucketActivity : BaseActivity() {
    private val events = PublishSubject.create<Any>()
    private var resumed = false

    fun getEventStream(): Observable<Any> = events

    override fun onResume() {
        super.onResume()
        if (resumed) events.onNext(Unit)
        resumed = true
    }

    /** Collapses [appBar] while [list] scrolls down and expands it again at the top. */
    fun hideHeaderOnScroll(appBar: AppBarLayout, list: RecyclerView) {
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy > 0) appBar.setExpanded(false) else if (!recyclerView.canScrollVertically(-1)) appBar.setExpanded(true)
            }
        })
    }
}
