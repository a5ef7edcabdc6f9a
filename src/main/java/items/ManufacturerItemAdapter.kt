/*
 * Binds manufacturer item entries to card rows in a paged recycler list, with a footer row of view
 * type 0. Before each bind, the adapter writes "first item" and "extra content after the last
 * item" flags into the item itself. The view holder then reads those flags to decide whether to
 * show the tooltip and the additional content. Each card shows the item's images, name, delivery
 * and pickup text, prices and availability dimming, and a spoken description built from the same
 * data. Click handling receives an ItemClickData that bundles the item, the binding and the change
 * callback.
 */
package items

import android.app.Activity
import android.graphics.Paint
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.checkout.MultiClickListener
import app.databinding.ListItemFooterBinding
import app.databinding.ListItemManufacturerBinding
import app.dispatch.DispatchingClickListener
import formatting.DisplayFormatter
import app.helpers.AppInfoUtils
import app.helpers.PickupHelpers
import app.model.ItemListEntry
import app.preferences.AppPreferences
import app.recycler.BaseItemAdapter
import app.userdata.UserDataManager
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState

/**
 * The same items list goes to the base adapter, and onBindViewHolder indexes it directly by
 * adapter position.
 */
class ManufacturerItemAdapter(
    val itemChangedCallback: ItemChangedCallback,
    val items: List<ItemListEntry>?
) :
    BaseItemAdapter<ItemListEntry>(itemChangedCallback, items) {
    /**
     * Set once the last page is reached. It is one of the conditions for showing extra content
     * below the last item of a short list.
     */
    var showFooter: Boolean = false

    /**
     * viewTypeItem creates item rows and 0 creates the footer. Any other view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemAdapter.BaseViewHolder {
        return when (viewType) {
            viewTypeItem -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val itemBinding =
                    ListItemManufacturerBinding.inflate(layoutInflater)
                ManufacturerItemViewHolder(
                    itemBinding,
                    itemChangedCallback
                )
            }
            0 -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                BaseItemAdapter.FooterViewHolder(ListItemFooterBinding.inflate(layoutInflater))
            }
            else -> throw IllegalStateException("view not set")
        }
    }

    override fun onBindViewHolder(holder: BaseItemAdapter.BaseViewHolder, position: Int) {
        when {
            getItemViewType(position) == viewTypeItem -> {

                // The flags are stored on the Item object, so they persist on that item until the
                // next bind recomputes them.
                items?.get(position)?.item?.isFirstItem = position == 0
                // The flag holds only on the last position of a list with fewer than three entries
                // while showFooter is set. For example, with two items and showFooter true,
                // position 1 gets true; with three items, no position does.
                items?.get(position)?.item?.showAdditionalContentAfterLastItem =
                    items != null && items.size - 1 == position && items.size < 3 && showFooter

                (holder as ManufacturerItemViewHolder).bind(
                    items?.get(position)
                )
            }
            // Footer rows use the argument-free onBind hook.
            getItemViewType(position) == 0 -> holder.onBind()
            else -> {
            }
        }
    }

    class ManufacturerItemViewHolder(
        val binding: ListItemManufacturerBinding,
        val itemChangedCallback: ItemChangedCallback
    ) :
        BaseItemAdapter.ItemViewHolder<ItemListEntry>(
            binding,
            itemChangedCallback
        ) {
        override fun bind(entry: ItemListEntry?) {
            // The constructor whose parameter types match Item, binding and callback is chosen, so
            // item holds the entry's Item, or null for a placeholder entry.
            val itemClickData =
                ItemClickData(
                    entry?.item,
                    binding,
                    itemChangedCallback
                )
            val item = itemClickData.item as Item?
            if (item != null) {
                // Each image view is cleared before the new load starts, so a recycled row starts
                // without the previous picture.
                binding.itemCard.visibility = View.VISIBLE
                AppInfoUtils.clearImage(binding.ivStoreCoverImage)
                // Image loading needs the hosting Activity, which is looked up from the row's
                // context and cast.
                AppInfoUtils.loadCoverImage(
                    dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(binding.root.context) as Activity,
                    item.information.coverPicture.currentUrl,
                    binding.ivStoreCoverImage
                )
                AppInfoUtils.clearImage(binding.ivStoreLogo)
                AppInfoUtils.loadLogoImage(
                    dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(binding.root.context) as Activity,
                    item.logoPicture.currentUrl,
                    binding.ivStoreLogo
                )
                binding.tvItemName.text = AppInfoUtils.getItemName(binding.root.context, item)
                binding.tvItemName.visibility = View.VISIBLE

                binding.tvDeliveryInfo.visibility = View.VISIBLE
                // An item in the INACTIVE_TODAY state shows the closed label. Otherwise the
                // estimated delivery value goes into the format string, and when manufacturer
                // information is absent that value is null.
                binding.tvDeliveryInfo.text =
                    if (item.itemState == ItemState.INACTIVE_TODAY) binding.root.context.getString(R.string.store_item_label_closed)
                    else String.format(
                        binding.root.context.getString(R.string.mnu_delivery_in_x_days),
                        item.information?.manufacturerInformation?.estimatedDelivery
                    )

                binding.tvPrice.text =
                    DisplayFormatter.formatPrice(item.information.displayPrice, 1)
                // The price is shown in dark green when the item is available and in gray
                // otherwise.
                binding.tvPrice.setTextColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        if (AppInfoUtils.isAvailable(item)) R.color.brand_green_dark else R.color.gray
                    )
                )

                binding.tvLastChance.visibility = if (item.isLastChange) View.VISIBLE else View.GONE
                // A pickup start that is set and not yet past shows the collection date. A null or
                // past start falls through to the availability text.
                if (item.pickupInterval.intervalStart != null && !PickupHelpers.isPast(item.pickupInterval.intervalStart)) {
                    binding.tvPickupInfo.text =
                        String.format(
                            binding.root.context.getString(R.string.discover_bucket_collection_in_certain_date),
                            PickupHelpers.formatDate(
                                PickupHelpers.toMillis(
                                    item.pickupInterval.intervalStart
                                )
                            )
                        )
                } else {
                    // This checks whether the start time plus one day falls today, which means the
                    // start was on the previous calendar day. For example, a start of yesterday at
                    // 18:00 plus 24 hours gives today at 18:00.
                    if (DateUtils.isToday(
                            PickupHelpers.toMillis(item.pickupInterval.intervalStart) + DateUtils.DAY_IN_MILLIS
                        )
                    ) {
                        binding.tvPickupInfo.text = AppInfoUtils.getAvailabilityText(binding.root.context, item, false)
                    } else {
                        // For a sold-out item, soldOutAt is blanked only while the availability
                        // text is built and is then restored. The text is built as if no sold-out
                        // time were set, and the item keeps its value.
                        val soldOutTimeTemp = item.soldOutAt
                        if (item.itemState == ItemState.SOLD_OUT) {
                            item.soldOutAt = ""
                        }
                        binding.tvPickupInfo.text = AppInfoUtils.getAvailabilityText(binding.root.context, item, false)
                        item.soldOutAt = soldOutTimeTemp
                    }
                }
                binding.itemStateBackground.background = AppInfoUtils.getStateBackground(
                    binding.root.context,
                    item,
                    8
                )

                binding.tvNewBadge.visibility = if (item.itemIsNew) View.VISIBLE else View.GONE
                // The struck-through original price appears only when a display value exists and
                // its minorUnits are non-zero.
                if (item.information.displayValue != null && item.information.displayValue.minorUnits != 0) {
                    binding.tvOriginalPrice.text = DisplayFormatter.formatPrice(
                        item.information.displayValue, 1
                    )
                    binding.tvOriginalPrice.paintFlags = binding.tvOriginalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvOriginalPrice.visibility = View.VISIBLE
                } else {
                    binding.tvOriginalPrice.visibility = View.GONE
                }

                // Unavailable items are drawn at 40% opacity across the cover, the store and item
                // info, and the price areas.
                val alphaValue =
                    if (AppInfoUtils.isAvailable(item)) 1f else .4f
                binding.ivStoreCoverImage.alpha = alphaValue
                binding.storeInfoContainer.alpha = alphaValue
                binding.itemInfoContainer.alpha = alphaValue
                binding.priceContainer.alpha = alphaValue

                val context = binding.root.context
                // The spoken description joins the store name, item name, availability, pickup
                // time, distance, sale price and regular value, each followed by "... ". The
                // regular value is formatted even when it is null or zero, unlike the visible
                // original price.
                binding.root.contentDescription =
                    item.store.storeNameAndBranch +
                            "... " + AppInfoUtils.getItemName(
                        context,
                        item
                    ) +
                            "... " + AppInfoUtils.getAvailabilityText(
                        context,
                        item,
                        true
                    ) + "... " + PickupHelpers.getPickupTimeText(
                        context, item.pickupInterval,
                        item.itemState, false
                    ) + "... " + DisplayFormatter.formatDistance(item.distance) +
                            "... " + String.format(
                        context.getString(R.string.voice_over_sale_price),
                        DisplayFormatter.formatPrice(item.information.displayPrice, 1)
                    ) +
                            "... " + String.format(
                        context.getString(R.string.voice_over_regular_value),
                        DisplayFormatter.formatPrice(item.information.displayValue, 1)
                    ) + "... "
                binding.itemCard.setOnClickListener(MultiClickListener(itemClickData, 2))

                binding.additionalContent.visibility =
                    if (item.showAdditionalContentAfterLastItem) View.VISIBLE else View.GONE

                // The tooltip shows only on the first item, and only while the per-user preference
                // keyed by the user id plus "_showManufacturerItemToolTip" is unset or true.
                binding.tooltip.visibility =
                    if (item.isFirstItem) {
                        val userId = UserDataManager.instance.currentUser.userId
                        if (AppPreferences.usersettings.getBoolean(
                                userId + "_showManufacturerItemToolTip", true
                            )
                        ) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    } else {
                        View.GONE
                    }
            } else {
                // A placeholder entry with no item hides the card and shows only the additional
                // content and the tooltip.
                binding.itemCard.visibility = View.GONE
                binding.additionalContent.visibility = View.VISIBLE
                binding.tooltip.visibility = View.VISIBLE
            }
            // The tooltip action listener is attached in both branches, so placeholder rows also
            // respond to it.
            binding.tooltipAction.setOnClickListener(DispatchingClickListener(itemClickData, 2))
        }

        /**
         * Item rows bind through bind(entry), so this argument-free hook does nothing for them.
         */
        override fun onBind() {
        }
    }
}
