package com.app.tgtg.activities.howdoesitwork

import android.view.View
import com.app.tgtg.activities.BaseActivity

/**
 * The "how does it work" explanation (extra IS_FROM_SIGN_UP), opened from its Discover card. Its
 * content is not part of the first commit; it opens empty.
 */
class HowDoesItWorkActivity : BaseActivity() {
    /** A view of the screen's layout by id. */
    fun findCachedViewById(id: Int): View? = findViewById(id)
}
