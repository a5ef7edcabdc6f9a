/*
 * Receives LiveData values for several screens and pushes each into the screen passed as `target`:
 * filter settings, an item's favorite state, location search results, navigation events, a refresh
 * signal, batches of map items and a manufacturer item's details. Each branch casts `target` and
 * the value to the types its screen expects, so the `kind` passed at construction must match both
 * the target's class and the LiveData's value type. Several branches read and write state that
 * lives on the target, such as `hintShown`, `fetchInProgress`, `mapPage` and the collected map
 * `items`, so repeated emissions build on what earlier ones left there.
 */
package app.dispatch

import analytics.Analytics
import analytics.AnalyticsEvent
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.lifecycle.Observer
import app.browse.map.BrowseMapFragment
import browse.NoLocation
import com.app.tgtg.R
import com.app.tgtg.activities.filter.FilterActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.login.terms.TermsAccessActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.customview.FavoriteIconView
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse
import app.discover.DiscoverFragment
import app.helpers.AppInfoUtils
import helpers.DateHelpers
import kotlinx.coroutines.launch
import items.GlobalLayoutListener
import app.locationpicker.LocationPickerFragment2
import app.logging.AppLogger
import navigation.NavigateEvent
import navigation.NavigationEvent
import formatting.PriceFormatter
import state.FetchState
import filter.FilterSettings
import userdata.UserData

// One observer class shared by several screens; `kind` selects which screen's update runs.
class ScreenObserver2(
    val target: Any,
    val kind: Int,
) : Observer<Any?> {
  /**
   * A target or value of the wrong type for `kind` makes the cast throw here, and any `kind`
   * outside 1 to 6 is handled as the manufacturer screen.
   */
  override fun onChanged(value: Any?) {
    when (kind) {
      1 -> {
        val filterActivity = target as FilterActivity
        // This is a non-null cast, so a null emission fails instead of being skipped.
        val settings = value as FilterSettings
        filterActivity.applyFilter(settings)
      }
      2 -> {
        val itemViewActivity = target as ItemViewActivity
        val isFavorite = value as Boolean?
        if (isFavorite != null) {
          // A result is only set when another activity sits below this one in the task, since a
          // task root has no caller to receive it.
          if (!itemViewActivity.isTaskRoot) {
            // Both `!!` require the view model's item and its id to be loaded before a non-null
            // favorite value arrives.
            val item = itemViewActivity.viewModel.item.value!!
            val itemId = item.information.itemId!!
            val intent = Intent()
            intent.putExtra("favorite_changed", true)
            intent.putExtra("itemId", itemId)
            intent.putExtra("favorite", isFavorite)
            itemViewActivity.setResult(Activity.RESULT_OK, intent)
          }
          // Only `true` touches the icon here; a `false` value still sets the result but leaves
          // the icon as it is.
          if (isFavorite) {
            (itemViewActivity.binding.favoriteButton as FavoriteIconView).setFavorite(true, true)
          }
        }
      }
      3 -> {
        val locationPicker = target as LocationPickerFragment2
        val response = value as SearchLocationResponse?
        if (response != null) {
          val view = locationPicker.view
          val locations = response.locations!!
          val context = view.context
          // A new adapter is built for each response and replaces the previous one on the list.
          view.locationAdapter = view.LocationAdapter(context, locations)
          view.locationAdapter.setNotifyOnChange(true)
          (view.findCachedViewById(R.id.locationList) as ListView).adapter = view.locationAdapter
          if (response.locations?.isEmpty() == true) {
            // `hintShown` keeps repeated empty results from reapplying the empty state until a
            // non-empty result resets it.
            if (!locationPicker.hintShown) {
              locationPicker.view.setEmptyStateVisible(true)
              locationPicker.view.setListVisible(false)
              locationPicker.hintShown = true
              // The hint depends on the query: with query "" the general hint is shown, with any
              // typed text the no-results hint.
              if (locationPicker.searchQuery.isNotEmpty()) {
                locationPicker.view.setHintForList(R.string.location_picker_no_search_result_found_for_list)
              } else {
                locationPicker.view.setHintForList(R.string.location_picker_hint_for_list)
              }
            }
          } else {
            locationPicker.view.setEmptyStateVisible(false)
            locationPicker.view.setListVisible(true)
            // Clearing the flag lets the next empty result show the hint again.
            locationPicker.hintShown = false
          }
        }
      }
      4 -> {
        val termsActivity = target as TermsAccessActivity
        val event = value as NavigationEvent
        // Other `NavigationEvent` subtypes are ignored by this branch.
        if (event is NavigateEvent) {
          val intent = event.createIntent(termsActivity)
          termsActivity.startActivity(intent)
          termsActivity.overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left,
          )
          // `finishAffinity` closes this activity and those below it in the task with the same
          // affinity.
          if (event.clearTask) {
            termsActivity.finishAffinity()
          }
        }
      }
      5 -> {
        val discoverFragment = target as DiscoverFragment
        // The value carries no data; the emission itself is the refresh signal.
        value as Unit
        val requireActivity = discoverFragment.requireActivity()
        // The refresh goes to the navigator's current screen, so nothing happens when the host is
        // not `MainActivity` or another screen is showing.
        if (requireActivity is MainActivity) {
          val navigator = requireActivity.navigator
          val screen = navigator.currentScreen()
          if (screen is DiscoverFragment) {
            screen.refreshDiscover()
          }
        }
      }
      6 -> {
        val browseFragment = target as BrowseMapFragment
        val items = value as ArrayList<Item>
        // Any throwable from this call is dropped and the rest of the update still runs.
        try {
          browseFragment.launch {
            browseFragment.loadMapItems()
          }
        } catch (e: Throwable) {
        }
        // The error state is chosen only when nothing has been collected so far and this batch is
        // empty too; a missing or disabled location gives the location prompt, otherwise the plain
        // empty state.
        if (browseFragment.items.isEmpty() && items.isEmpty()) {
          if (UserData.location.isMissing() || UserData.location.isDisabled()) {
            browseFragment.showError(FetchState.LocationNeeded(NoLocation))
          } else {
            browseFragment.showError(FetchState.EmptyState)
          }
          browseFragment.viewModel.isLoading.value = false
          browseFragment.clusterRenderer.reset()
          browseFragment.mapAdapter.clear()
        } else {
          if (browseFragment.errorVisible) {
            browseFragment.hideError()
          }
          // For the first batch after a fetch starts, the cluster items are replaced with this
          // batch and the flag is cleared, so later pages only append below.
          if (browseFragment.fetchInProgress) {
            browseFragment.fetchInProgress = false
            browseFragment.clusterManagerAdapter.replaceItems(items)
            browseFragment.clusterManagerAdapter.refresh()
          }
          browseFragment.items.addAll(items)
          browseFragment.updateItems(browseFragment.items)
          // A full batch of 400 means another batch is requested.
          if (items.size == 400) {
            // The page counter is incremented before the call, so with `mapPage` at 0 page 1 is
            // requested and stored.
            browseFragment.fetchMapItems(++browseFragment.mapPage)
          } else if (!browseFragment.items.isEmpty() && browseFragment.mapBounds != null) {
            // If no collected item lies inside the current map bounds, the user's location is
            // drawn instead; with no user location nothing is drawn.
            var hasItemInBounds = false
            // The loop does not stop at the first match; every collected item is checked.
            for (item in browseFragment.items) {
              val bounds = browseFragment.mapBounds
              if (bounds != null) {
                if (bounds.contains(item.position)) {
                  hasItemInBounds = true
                }
              }
            }
            if (!hasItemInBounds) {
              val center = browseFragment.userLocation
              browseFragment.drawSelectedLocation(center)
            }
          }
          // Loading stays on while another page is pending: batches of 400 then 120 leave it on
          // after the first and turn it off after the second.
          if (items.size < 400) {
            browseFragment.viewModel.isLoading.value = false
          }
        }
      }
      else -> {
        val manufacturerActivity = target as ManufacturerItemDetailsActivity
        val item = value as Item?
        if (item != null) {
          // The single space is the content description used when the view model holds no item.
          var sellByPart = " "
          // Available items get a full-opacity cover, visible time info and an analytics event;
          // others dim the cover to 0.4, hide time info and show the bottom bar with a layout
          // listener attached.
          if (AppInfoUtils.isAvailable(item)) {
            manufacturerActivity.binding.statusLabel.text = AppInfoUtils.getStatusText(manufacturerActivity, item, true)
            manufacturerActivity.binding.statusLabel.background = AppInfoUtils.getStatusBackground(manufacturerActivity, item, 12)
            manufacturerActivity.viewModel.animated = true
            manufacturerActivity.binding.coverImageMnu.alpha = 1.0f
            manufacturerActivity.binding.timeInfoLayoutMnu.visibility = View.VISIBLE
            Analytics.trackEvent(
              AnalyticsEvent.CORE_AVAILABLE_PRODUCT_PRESENTED,
              "Manufacturers_Item",
              item.store.isManufacturer)
          } else {
            manufacturerActivity.hideBanner()
            manufacturerActivity.binding.bottomNavMnu.viewTreeObserver.addOnGlobalLayoutListener(
              GlobalLayoutListener(manufacturerActivity.binding.bottomNavMnu, manufacturerActivity.binding))
            manufacturerActivity.binding.bottomNavShadowMnu.visibility = View.VISIBLE
            manufacturerActivity.binding.bottomNavLayoutMnu.visibility = View.VISIBLE
            manufacturerActivity.binding.coverImageMnu.alpha = 0.4f
            manufacturerActivity.binding.timeInfoLayoutMnu.visibility = View.GONE
          }
          val coverImageUrl = item.information.coverPicture.currentUrl
          AppInfoUtils.loadImage(manufacturerActivity, coverImageUrl, manufacturerActivity.binding.coverImageMnu)
          val logoImageUrl = item.logoPicture.currentUrl
          AppInfoUtils.loadCircleImage(manufacturerActivity, logoImageUrl, manufacturerActivity.binding.ivStoreLogoMnu)
          manufacturerActivity.binding.titleText.setText(AppInfoUtils.getItemName(manufacturerActivity, item))
          manufacturerActivity.binding.subtitleText.setText(AppInfoUtils.getPriceText(manufacturerActivity, item))
          // A present, non-empty pickup start is shown as a formatted date; otherwise the status
          // text fills the field.
          manufacturerActivity.binding.pickupIntervalText.text =
            if (item.pickupInterval.intervalStart != null &&
              !DateHelpers.isEmptyDate(item.pickupInterval.intervalStart)) {
              String.format(
                manufacturerActivity.getString(R.string.discover_bucket_collection_in_certain_date),
                DateHelpers.formatDate(DateHelpers.parseDate(item.pickupInterval.intervalStart))
              )
            } else AppInfoUtils.getStatusText(manufacturerActivity, item, true)
          manufacturerActivity.binding.pickupIntervalText.background =
            AppInfoUtils.getStatusBackground(manufacturerActivity, item, 12)
          // Padding is 8 dp left and right and 4 dp top and bottom, converted to pixels.
          manufacturerActivity.binding.pickupIntervalText.setPadding(
            AppInfoUtils.dpToPx(8),
            AppInfoUtils.dpToPx(4),
            AppInfoUtils.dpToPx(8),
            AppInfoUtils.dpToPx(4),
          )
          manufacturerActivity.binding.newLabelMnu.visibility =
            if (item.itemIsNew) View.VISIBLE else View.GONE
          manufacturerActivity.binding.storeName.text = item.store.storeNameAndBranch ?: ""
          manufacturerActivity.binding.price.text = PriceFormatter.format(item.information.displayPrice)
          val price =
            manufacturerActivity.binding.price
          price.setTextColor(
            manufacturerActivity.getColor(
              if (AppInfoUtils.isAvailable(item)) R.color.brand_green_dark else R.color.gray))
          if (item.information.displayValue != null) {
            // The old price is shown only when a display value exists and its minor units are not
            // 0.
            if (!(item.information.displayValue?.minorUnits == 0)) {
              manufacturerActivity.binding.tvOldPriceMnu.text =
                PriceFormatter.format(item.information.displayValue)
              val oldPrice =
                manufacturerActivity.binding.tvOldPriceMnu
              val flags = oldPrice.getPaintFlags()
              // Flag bit 16 is ORed into the current paint flags so other flags are kept.
              oldPrice.setPaintFlags(flags or 16)
              oldPrice.setVisibility(View.VISIBLE)
            } else {
              val oldPrice = manufacturerActivity.binding.tvOldPriceMnu
              oldPrice.setVisibility(View.GONE)
            }
          } else {
            val oldPrice = manufacturerActivity.binding.tvOldPriceMnu
            oldPrice.setVisibility(View.GONE)
          }
          // Items inactive today show the closed label and hide the bold delivery prefix.
          if (item.itemState === ItemState.INACTIVE_TODAY) {
            manufacturerActivity.binding.deliveryText.text = manufacturerActivity.getString(R.string.store_item_label_closed)
            manufacturerActivity.binding.collectTextBoldMnu.visibility = View.GONE
          } else {
            val collectText = String.format(
              manufacturerActivity.getString(R.string.mnu_details_delivery_text),
              item.information.manufacturerInformation?.estimatedDelivery,
            )
            // The part up to and including ':' is shown bold, the rest in the delivery text.
            if (collectText.indexOf(':') >= 0) {
              manufacturerActivity.binding.collectTextBoldMnu.visibility = View.VISIBLE
              val collectTextBold = manufacturerActivity.binding.collectTextBoldMnu
              // For "Delivery: 2 days" the bold view gets "Delivery:" and the delivery text gets "
              // 2 days", keeping the leading space.
              collectTextBold.text = collectText.substring(0, collectText.indexOf(':') + 1)
              val deliveryText = manufacturerActivity.binding.deliveryText
              deliveryText.text =
                collectText.substring(collectText.indexOf(':') + 1, collectText.length)
            } else {
              val collectTextBold = manufacturerActivity.binding.collectTextBoldMnu
              collectTextBold.visibility = View.GONE
              manufacturerActivity.binding.deliveryText.text = collectText
            }
          }
          val layoutParams =
            manufacturerActivity.binding.timeInfoLayoutMnu.layoutParams as ViewGroup.MarginLayoutParams
          // Margins are 16 dp left and right, 6 dp top and 0 bottom; reassigning the params below
          // makes the view apply them.
          layoutParams.setMargins(
            AppInfoUtils.dpToPx(16),
            AppInfoUtils.dpToPx(6),
            AppInfoUtils.dpToPx(16),
            AppInfoUtils.dpToPx(0),
          )
          manufacturerActivity.binding.timeInfoLayoutMnu.layoutParams = layoutParams
          // The accessibility text is built from the view model's item, not the observed one,
          // joining store, price, status, pickup, sale price and regular value with "... ".
          val modelItem = manufacturerActivity.viewModel.item.value
          if (modelItem != null) {
            val builder = StringBuilder()
              .append(modelItem.store.storeNameAndBranch).append("... ")
              .append(AppInfoUtils.getPriceText(manufacturerActivity, modelItem)).append("... ")
              .append(AppInfoUtils.getStatusText(manufacturerActivity, modelItem, true)).append("... ")
              .append(
                DateHelpers.pickupDescription(
                  manufacturerActivity,
                  modelItem.pickupInterval,
                  modelItem.itemState,
                  false,
                )
              ).append("... ")
              .append(
                String.format(
                  manufacturerActivity.getString(R.string.voice_over_sale_price),
                  PriceFormatter.format(modelItem.information.displayPrice)
                )
              ).append("... ")
              .append(
                String.format(
                  manufacturerActivity.getString(R.string.voice_over_regular_value),
                  PriceFormatter.format(modelItem.information.displayValue)
                )
              ).append("... ")
            sellByPart = builder.toString()
            AppLogger.log("ItemViewPresenter builder: " + sellByPart)
          }
          // The whole card reads as one description, which is the built text or the single-space
          // default.
          manufacturerActivity.binding.itemCard.setContentDescription(sellByPart)
          // Store details and footer bind from the observed item after the header fields are set.
          manufacturerActivity.binding.storeDetails.bind(item, manufacturerActivity)
          manufacturerActivity.binding.footer.bind(item, manufacturerActivity)
        }
      }
    }
    return
  }
}
