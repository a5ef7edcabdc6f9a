/*
 * A "see more" card for a discover bucket. The constructor inflates the layout and checks that the
 * required views exist, then wires the button. setItem keeps the holder and, for a
 * BucketItemHolder, its bucket. A click stores the bucket in the shared DiscoverBucketHolder and
 * opens BrowseBucketActivity with the bucket's filler type, display type and title. A click does
 * nothing until a bucket has been set.
 */
package app.discover.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import app.discover.state.DiscoverBucketHolder
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.discover.response.DiscoverBucketAttrs
import discoveritems.BucketItemHolder
import discoveritems.ItemHolder
import extensions.setClickListener

class TopPicksMoreView(context: Context) : BaseDiscoverItemView(context, null, 0) {
  private var item: ItemHolder? = null
  /**
   * Replaced only when setItem receives a BucketItemHolder. Any other holder leaves the previous
   * bucket in place.
   */
  private var bucket: DiscoverBucket? = null

  init {
    val view = LayoutInflater.from(context).inflate(
        R.layout.top_picks_more_view, this,
        false
    )
    addView(view)
    bindViews(view)
  }

  /**
   * Validates the required views and wires the button. missingId names the absent view for the
   * exception message. A missing button reports btnDiscoverMore. A present button with a missing
   * title reports tvDiscoverMoreTitle.
   */
  private fun bindViews(view: View) {
    var missingId = R.id.btnDiscoverMore
    val btnDiscoverMore = view.findViewById<AppCompatButton>(R.id.btnDiscoverMore)
    if (btnDiscoverMore != null) {
      if (view.findViewById<AppCompatTextView>(R.id.tvDiscoverMoreTitle) != null) {
        // Requires the layout root to be a CardView, otherwise this cast throws.
        itemContainer = view as CardView

        initViews()

        btnDiscoverMore.setClickListener {
          bucket?.let {
            // The shared holder is filled before the activity starts, so it is set by the time the
            // new screen opens.
            DiscoverBucketHolder.discoverDisplayTypeString = it.displayType
            DiscoverBucketHolder.discoverBucketItem = it

            val detailsIntent = Intent(context, BrowseBucketActivity::class.java)
            detailsIntent.putExtra(DiscoverBucketAttrs.FILLER_TYPE.name, it.fillerType)
            detailsIntent.putExtra("enter_from", "See_More")
            detailsIntent.putExtra(DiscoverBucketAttrs.DISPLAY_TYPE.name, it.displayType)
            detailsIntent.putExtra(DiscoverBucketAttrs.TITLE.name, it.bucketTitle)
            val activity = dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) as Activity
            // Only the "RECOMMENDATIONS" display type is started for a result, with request code
            // 656. All other types start plainly.
            if (it.displayType == "RECOMMENDATIONS") {
              activity.startActivityForResult(detailsIntent, 656)
            } else {
              activity.startActivity(detailsIntent)
            }
            // The slide transition is applied after either kind of start.
            activity.overridePendingTransition(
                R.anim.slide_in_from_right_to_left,
                R.anim.slide_out_from_right_to_left
            )
          }
        }
        return
      }
      missingId = R.id.tvDiscoverMoreTitle
    }
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
  }

  override fun setItem(itemHolder: ItemHolder?) {
    item = itemHolder
    // The holder is always stored for getItem, whatever its type.
    if (itemHolder is BucketItemHolder) {
      bucket = itemHolder.bucket
    }
  }

  override fun getItem(): ItemHolder? {
    return item
  }
}
