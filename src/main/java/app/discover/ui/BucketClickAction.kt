/*
 * Opens the bucket browsing screen when a bucket card is clicked. It first stores the card's
 * bucket and display type in the shared DiscoverBucketHolder. It then puts the display type and
 * bucket title into the intent under the DISPLAY_TYPE and TITLE attribute names and starts the
 * activity with a right-to-left slide.
 */
package app.discover.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import app.discover.state.DiscoverBucketHolder
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.discover.response.DiscoverBucketAttrs
import dagger.hilt.android.internal.managers.FragmentComponentManager

internal class BucketClickAction(
    private val host: BucketCardView
) : (View) -> Unit {
    override fun invoke(view: View) {

        val discoverBucket: DiscoverBucket = host.bucket
        val discoverBucketString: String =
            discoverBucket.displayType
        // Both holder values are replaced on every click, so they always describe the last card
        // tapped, and they are set before the activity is started.
        DiscoverBucketHolder.apply {
            discoverDisplayTypeString = discoverBucketString
            discoverBucketItem = discoverBucket
        }

        val intent =
            Intent(host.context, BrowseBucketActivity::class.java)
        intent.putExtra(
            DiscoverBucketAttrs.DISPLAY_TYPE.name,
            discoverBucket.displayType
        )
        intent.putExtra(
            DiscoverBucketAttrs.TITLE.name,
            discoverBucket.bucketTitle
        )
        (FragmentComponentManager.findActivity(host.context) as Activity).also { activity: Activity ->
            activity.startActivity(intent)
            // Set right after startActivity so that this launch uses the slide instead of the
            // default transition.
            activity.overridePendingTransition(
                R.anim.slide_in_from_right_to_left,
                R.anim.slide_out_from_right_to_left
            )
        }
    }
}
