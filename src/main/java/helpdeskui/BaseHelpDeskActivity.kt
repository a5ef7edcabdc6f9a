package helpdeskui

import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity

/** Base of the help-centre screens, which draw their own toolbar. */
open class BaseHelpDeskActivity : BaseActivity() {
    /** The window's title becomes the toolbar's, so it is announced as the screen's title. */
    fun initToolbar() {
        title = findViewById<TextView>(R.id.tvToolbarTitle)?.text
    }
}
