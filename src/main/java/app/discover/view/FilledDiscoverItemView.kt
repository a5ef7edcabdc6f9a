/*
 * Renders one discover item on a card built from an inflated layout. The constructor attaches the
 * layout, keeps a binding to it and registers the card container with the base class before
 * calling initViews. Each setItem call fills the card: it casts the holder to Item, then sets
 * store name, images, pickup text, prices, favourite state, accessibility text, distance and
 * rating. Taps on the favourite icon go to the base class's favoriteOnClickListener. The item's
 * own favourite-change callback updates the icon. getItem only defers to the base class.
 */
package app.discover.view

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.helpers.AppInfoUtils
import app.helpers.PickupTimeUtils
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.payment.Price
import databinding.FilledDiscoverItemBinding
import discoveritems.ItemHolder
import extensions.setClickListener
import extensions.setVisible
import formatting.DisplayFormatter
import java.text.DecimalFormat
import java.text.NumberFormat

class FilledDiscoverItemView(context: Context) : BaseDiscoverItemView(context, null, 0) {

  private val binding: FilledDiscoverItemBinding

  init {
    // Inflated with attachToRoot false, so the layout root is returned and then added explicitly
    // by addView.
    val view =
        LayoutInflater.from(context).inflate(
            R.layout.discover_top_magic_bag_view, this,
            false
        )
    addView(view)

    // The binding wraps the inflated child, not this wrapper view.
    binding = FilledDiscoverItemBinding.bind(view)
    // Assigned before initViews so the base class already has the container. findViewById searches
    // this view's hierarchy, which now includes the inflated child.
    itemContainer = findViewById(R.id.clContainer)

    initViews()
  }

  /**
   * The struck-through original price shows only when displayValue exists and has nonzero
   * minorUnits. Otherwise it is set to GONE, so it takes no space. The strike-through flag is ORed
   * into the existing paint flags, and the else branch only hides the view.
   */
  private fun setOldPrice(item: Item) {
    if (item.information.displayValue != null && (item.information.displayValue as Price).minorUnits != 0) {
      binding.tvOriginalPrice.text =
          DisplayFormatter.formatPrice(item.information.displayValue, 1)
      binding.tvOriginalPrice.paintFlags =
          binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
      binding.tvOriginalPrice.visibility = View.VISIBLE
    } else {
      binding.tvOriginalPrice.visibility = View.GONE
    }
  }

  override fun setItem(itemHolder: ItemHolder?) {
    super.setItem(itemHolder)
    // A null holder, or one that is not an Item, makes this cast throw.
    val item = itemHolder as Item
    // The resolved Activity is passed to both image loaders below.
    val activity = dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) as Activity

    if (AppInfoUtils.isNullOrEmpty(item.store.storeNameAndBranch)) {
      // INVISIBLE keeps the name's space in the layout, unlike the GONE used for the old price.
      binding.storeName.visibility = View.INVISIBLE
    } else {
      binding.storeName.text = item.store.storeNameAndBranch
      binding.storeName.visibility = View.VISIBLE
    }

    if (AppInfoUtils.isNullOrEmpty(item.information.coverPicture.currentUrl)) {
      // Setting transparent replaces whatever image this view showed before, so an earlier picture
      // does not stay on screen.
      binding.storeCoverImage.setImageResource(android.R.color.transparent)
    } else {
      AppInfoUtils.loadStoreCover(
          activity, currentUrl = item.information.coverPicture.currentUrl,
          ivStoreCover = binding.storeCoverImage
      )
    }

    if (AppInfoUtils.isNullOrEmpty(item.logoPicture.currentUrl)) {
      binding.ivStoreLogo.setImageResource(android.R.color.transparent)
    } else {
      AppInfoUtils.loadLogoImage(
          activity, currentUrl = item.logoPicture.currentUrl,
          ivStoreLogo = binding.ivStoreLogo
      )
    }

    // store cover image alpha
    binding.storeCoverImage.alpha = if (AppInfoUtils.isItemAvailable(item)) 1f else 0.4f

    // gradient overlay of storeCover
    binding.gradient.alpha = if (AppInfoUtils.isItemAvailable(item)) 1f else 0.4f

    binding.tvCollectTime.visibility = View.VISIBLE

    // The closed label is chosen when the state is INACTIVE_TODAY or either interval bound is
    // null. For example, a missing intervalEnd gives the closed label even if intervalStart is
    // today. Otherwise the text is a today template, a tomorrow template or the full interval
    // text.
    binding.tvCollectTime.text = if (item.itemState != ItemState.INACTIVE_TODAY
        && item.pickupInterval.intervalStart != null &&
        item.pickupInterval.intervalEnd != null
    ) {
      // The null checks in the condition above guarantee intervalStart is non-null here.
      if (PickupTimeUtils.isToday(item.pickupInterval.intervalStart!!)) {
        val pickupTime = PickupTimeUtils.formatPickupDate(context, item.pickupInterval)
        String.format(
            context.getString(R.string.discover_pickup_time_today),
            pickupTime
        )
      } else if (PickupTimeUtils.isTomorrow(item.pickupInterval.intervalStart!!)) {
        val pickupTime = PickupTimeUtils.formatPickupDate(context, item.pickupInterval)
        String.format(
            context.getString(R.string.discover_pickup_time_tomorrow),
            pickupTime
        )
      } else {
        val pickupTime =
            PickupTimeUtils.formatPickupInterval(context, item.pickupInterval, item.itemState, true)
        pickupTime
      }
    } else {
      context.getString(R.string.store_item_label_closed)
    }

    binding.itemName.text = AppInfoUtils.getItemSubtitle(context, item)
    binding.itemName.visibility = View.VISIBLE

    setOldPrice(item)

    binding.price.text = DisplayFormatter.formatPrice(item.information.displayPrice, 1)
    // Green when the item is available and gray otherwise, matching the dimmed cover and gradient.
    binding.price.setTextColor(
        ContextCompat.getColor(
            context,
            if (AppInfoUtils.isItemAvailable(item)) R.color.brand_green_dark else R.color.gray
        )
    )

    binding.favIcon.setFavorite(item.favorite, false)

    binding.favIcon.setClickListener {
      Log.d("Discover", "FilledDiscoverItemView, favorite Click")
      favoriteOnClickListener?.invoke()
    }

    // Spoken summary of name, subtitle, price text with reduction, pickup interval, distance and
    // display price, each followed by "... ".
    itemContainer?.contentDescription =
        ("${item.store.storeNameAndBranch}... ${AppInfoUtils.getItemSubtitle(
            context,
            item
        )}... ${
          AppInfoUtils.getPriceText(
              context, item, withPriceReduction = true
          )
        }... ${
          PickupTimeUtils.formatPickupInterval(
              context, item.pickupInterval, item.itemState,
              false
          )
        }... ${DisplayFormatter.formatDistance(item.distance)}... ${
          DisplayFormatter.formatPrice(
              item.information.displayPrice, 1
          )
        }... ")

    // The item reports later favourite changes here. The icon is then set with true as the second
    // argument, where the initial bind above passed false.
    item.setOnFavoriteChangedListener(fun(isAdded: Boolean) {
      binding.favIcon.setFavorite(isAdded, true)
    })

    binding.distance.text = DisplayFormatter.formatDistance(item.distance)

    // no distance
    if (item.distance == 0.0) {
      binding.distance.setVisible(false)
    } else {
      binding.distance.setVisible(true)
    }

    // rating
    if (item.information.averageOverallRating != null) {
      binding.itemRating.setVisible(true)
      binding.ratingIcon.setVisible(true)
      binding.distanceSeparator.setVisible(true)
      binding.space.setVisible(true)
      // "#.0" always prints one decimal and drops a leading zero. For example, 4.26 becomes "4.3"
      // and 0.5 becomes ".5".
      val formatRating: NumberFormat = DecimalFormat("#.0")
      val rating = item.information.averageOverallRating!!.rating
      binding.itemRating.text = formatRating.format(rating)
      // The separator and space appear only when both the rating and a distance are shown.
      if (item.distance == 0.0) {
        binding.distanceSeparator.setVisible(false)
        binding.space.setVisible(false)
      } else {
        binding.distanceSeparator.setVisible(true)
        binding.space.setVisible(true)
      }
    } else {
      // Without a rating, all four rating-related views are hidden.
      binding.itemRating.setVisible(false)
      binding.ratingIcon.setVisible(false)
      binding.distanceSeparator.setVisible(false)
      binding.space.setVisible(false)
    }
  }

  override fun getItem(): ItemHolder? {
    return super.getItem()
  }
}
