/*
 * Opens the donation screen when the donation row is clicked. It passes the row bucket's donation
 * under the "donation" extra and slides the new screen in from the right.
 */
package app.discover.ui

import android.content.Intent
import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity
import com.app.tgtg.activities.donations.DonationActivity
import dagger.hilt.android.internal.managers.FragmentComponentManager

class DonationClickAction(
    private val host: DonationRowView
) : (View) -> Unit {
    override fun invoke(view: View) {
        (FragmentComponentManager.findActivity(host.context) as BaseActivity).also { activity: BaseActivity ->
            val intent = Intent(
                activity,
                DonationActivity::class.java
            )
            // Read at click time, so the extra carries the bucket the row was last bound to.
            intent.putExtra(
                "donation",
                host.bucket.donation
            )
            activity.startActivity(intent)
            activity.overridePendingTransition(
                R.anim.slide_in_from_right_to_left,
                R.anim.slide_out_from_right_to_left
            )
        }
    }
}
