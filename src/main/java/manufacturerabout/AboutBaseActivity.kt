package manufacturerabout

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.helpers.AppInfoUtils
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity

/** Base of the parcels' about screen: its pager of pages and the buttons that move through it. */
open class AboutBaseActivity : BaseActivity() {
    /** Sharing from the about screen. */
    val aboutSharing = Sharing()

    private val pager: ViewPager2 get() = findViewById<ViewPager2>(R.id.aboutViewPager)!!

    /** "Got it" (on the last page) closes the screen. */
    open fun initViews() {
        findViewById<View>(R.id.btnGotIt)?.setOnClickListener(::closeActivity)
    }

    fun closeActivity(view: View) {
        finish()
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
    }

    /** The page before the current one. */
    fun goBack() = AppInfoUtils.previousPage(pager)

    /** The page after the current one. */
    fun popNextFragment() = AppInfoUtils.moveToNextPage(pager)

    class Sharing {
        /** Lets the user tell friends about parcels, through the apps that can send text. */
        fun shareUserRef(activity: Activity) {
            val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.mnu_about_share_text))
            activity.startActivity(Intent.createChooser(intent, ""))
        }
    }
}
