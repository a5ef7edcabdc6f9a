/*
 * Binds one card per order: name, logo, purchase date, status icon and state-specific extras such
 * as the pickup window, the star rating or the unredeemed and not-collected notes. Each bind first
 * resets the divider and the 6dp top margin. Each named state branch then sets the visibility of
 * all four optional blocks, so a recycled holder does not keep the previous order's blocks. A tap
 * on the card passes that order to the callback.
 */
package app.orderlist

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderListItemNewBinding
import app.helpers.AppInfoUtils
import app.helpers.DateTimeHelper
import com.app.tgtg.R
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderState
import androidx.appcompat.content.res.AppCompatResources
import java.text.ParseException

class OrderListItemAdapter(
    private val items: List<Order>,
    private val clickCallback: ItemClickCallback
) : RecyclerView.Adapter<OrderListItemAdapter.OrderItemViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder {
        val binding =
            OrderListItemNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OrderItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: OrderItemViewHolder, position: Int) {
        val order = items[position]
        // The literal comes first, so a null orderType simply counts as not a manufacturer order.
        val isManufacturerOrder = "MANUFACTURER" == order.orderType
        val starViews =
            arrayOf(holder.binding.ivStar1, holder.binding.ivStar2, holder.binding.ivStar3, holder.binding.ivStar4, holder.binding.ivStar5)
        if (isManufacturerOrder) {
            holder.binding.tvStoreName.text = order.itemName
        } else {
            holder.binding.tvStoreName.text = order.storeNameAndBranch
        }
        AppInfoUtils.clearImage(holder.binding.ivStoreLogo)
        // The row's context must be an Activity, or this cast throws.
        val act = holder.binding.getRoot().getContext() as Activity
        // The item logo URL is tried first and the store logo URL is the fallback.
        app.helpers.AppInfoUtils.loadImage(
            act,
            order.itemLogo?.currentUrl ?: order.storeLogo?.currentUrl,
            holder.binding.ivStoreLogo
        )

        // If formatDate throws ParseException, the raw timeOfPurchase goes into the same template
        // and the error is logged, so the row still shows a date.
        try {
            val purchaseStringFormat =
                holder.binding.getRoot().getContext().getString(R.string.order_list_item_label_purchased_on)
            holder.binding.tvDate.text =
                String.format(purchaseStringFormat, DateTimeHelper.formatDate(holder.binding.getRoot().getContext(), order.timeOfPurchase))
        } catch (e: ParseException) {
            val purchaseStringFormat =
                holder.binding.getRoot().getContext().getString(R.string.order_list_item_label_purchased_on)
            holder.binding.tvDate.text = java.lang.String.format(purchaseStringFormat, order.timeOfPurchase)
            AppInfoUtils.logException(e)
        }

        // Only non-manufacturer ACTIVE or SHIPPED orders show the divider and a 16dp margin, so
        // each bind starts from the hidden divider and 6dp.
        holder.binding.collectInfoDivider.visibility = View.GONE
        (holder.binding.orderCard.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            AppInfoUtils.dpToPx(6) //set to 6 as default
        when (order.state) {
            // A null state only logs, and the status views keep whatever an earlier bind set on
            // this holder.
            null -> {
                Log.d("OrderListItemAdapter", "Orderstate is null")
            }
            OrderState.ACTIVE, OrderState.SHIPPED -> {
                holder.binding.ivStoreLogo.background = AppCompatResources.getDrawable(
                    holder.binding.getRoot().getContext(),
                    R.drawable.order_list_grey_border_circle_bg
                )
                holder.binding.ratingContainer.visibility = (View.GONE)
                // The day is computed with a null-safe interval before the branch, even though
                // manufacturer orders never use it.
                val collect = DateTimeHelper.formatDay(
                    holder.binding.getRoot().getContext(),
                    order.pickupInterval?.intervalStart
                )
                if (isManufacturerOrder) {
                    holder.binding.tvCollectInfo.visibility = (View.GONE)
                    holder.binding.ivOrderStatus.setImageResource(R.drawable.order_list_status_collected)
                } else {
                    holder.binding.ivOrderStatus.setImageResource(R.drawable.order_list_status_reserved)
                    // The template takes the day, the start time and the end time. Here
                    // pickupInterval is forced non-null, so a non-manufacturer active order
                    // without one throws.
                    holder.binding.tvCollectInfo.text = String.format(
                        holder.binding.getRoot().getContext().getString(R.string.order_status_collect_info_certain_date),
                        collect,
                        DateTimeHelper.formatTime(
                            holder.binding.getRoot().getContext(),
                            order.pickupInterval!!.intervalStart
                        ),
                        DateTimeHelper.formatTime(
                            holder.binding.getRoot().getContext(),
                            order.pickupInterval!!.intervalEnd
                        )
                    )
                    holder.binding.tvCollectInfo.visibility = View.VISIBLE
                    holder.binding.collectInfoDivider.visibility =
                        View.VISIBLE
                }
                holder.binding.unredeemedInfo.setVisibility(View.GONE)
                holder.binding.notCollectedInfo.visibility = View.GONE
                (holder.binding.orderCard.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    AppInfoUtils.dpToPx(16)
            }
            OrderState.REDEEMED, OrderState.DELIVERED -> {
                holder.binding.ivStoreLogo.background = AppCompatResources.getDrawable(
                    holder.binding.getRoot().getContext(),
                    R.drawable.order_list_green_border_circle_bg
                )
                holder.binding.ivOrderStatus.setImageResource(R.drawable.order_list_status_collected)
                holder.binding.tvCollectInfo.visibility = (View.GONE)
                holder.binding.unredeemedInfo.visibility = (View.GONE)
                holder.binding.notCollectedInfo.visibility = View.GONE
                // The star row appears only for orders that can be rated.
                if (!order.canBeRated) {
                    holder.binding.ratingContainer.visibility = (View.GONE)
                } else {
                    holder.binding.ratingContainer.visibility = (View.VISIBLE)
                    val ratingState = order.overallRating
                    // An unrated order, or one with no overall rating, shows all five stars empty.
                    if (!order.isRated || ratingState == null) {
                        for (i in starViews.indices) {
                            val star = starViews[i]
                            star.setImageResource(R.drawable.order_list_star_deselected)
                        }
                    } else {
                        for (i in starViews.indices) {
                            val star = starViews[i]
                            // The first ratingState stars are filled. For a rating of 3, indices 0
                            // to 2 are selected and 3 to 4 are not. A value of 5 or more fills all
                            // stars, and 0 or less fills none.
                            if (i < ratingState) {
                                star.setImageResource(R.drawable.order_list_star_selected)
                            } else {
                                star.setImageResource(R.drawable.order_list_star_deselected)
                            }
                        }
                    }
                }
            }
            OrderState.REFUNDED_OR_CANCELLED -> {
                holder.binding.ivStoreLogo.background = AppCompatResources.getDrawable(
                    holder.binding.getRoot().getContext(),
                    R.drawable.order_list_red_border_circle_bg
                )
                holder.binding.ivOrderStatus.setImageResource(R.drawable.order_list_status_cancelled)
                holder.binding.ratingContainer.visibility = (View.GONE)
                holder.binding.tvCollectInfo.visibility = (View.GONE)
                holder.binding.unredeemedInfo.visibility = (View.GONE)
                holder.binding.notCollectedInfo.visibility = View.GONE
                // Cancelled orders replace the purchase date set above with the cancelled-on
                // template, using the same ParseException fallback.
                try {
                    val purchaseStringFormat_cancelled =
                        holder.binding.getRoot().getContext().getString(R.string.order_list_item_label_cancelled_on)
                    holder.binding.tvDate.text = java.lang.String.format(
                        purchaseStringFormat_cancelled,
                        DateTimeHelper.formatDate(holder.binding.getRoot().getContext(), order.timeOfPurchase)
                    )
                } catch (e: ParseException) {
                    val purchaseStringFormat_cancelled =
                        holder.binding.getRoot().getContext().getString(R.string.order_list_item_label_cancelled_on)
                    holder.binding.tvDate.text =
                        java.lang.String.format(purchaseStringFormat_cancelled, order.timeOfPurchase)
                    AppInfoUtils.logException(e)
                }
            }
            OrderState.UNREDEEMED -> {
                holder.binding.ivStoreLogo.background = AppCompatResources.getDrawable(
                    holder.binding.getRoot().getContext(),
                    R.drawable.order_list_red_border_circle_bg
                )
                holder.binding.ivOrderStatus.setImageResource(R.drawable.order_list_status_unredeemed)
                holder.binding.ratingContainer.visibility = (View.GONE)
                holder.binding.tvCollectInfo.visibility = (View.GONE)
                holder.binding.unredeemedInfo.visibility = (View.VISIBLE)
                holder.binding.notCollectedInfo.visibility = (View.GONE)
            }
            // This state shares the unredeemed icon but uses a grey border and shows the
            // not-collected note instead.
            OrderState.NOT_COLLECTED -> {
                holder.binding.ivStoreLogo.background = AppCompatResources.getDrawable(
                    holder.binding.getRoot().getContext(),
                    R.drawable.order_list_grey_border_circle_bg
                )
                holder.binding.ivOrderStatus.setImageResource(R.drawable.order_list_status_unredeemed)
                holder.binding.ratingContainer.visibility = (View.GONE)
                holder.binding.tvCollectInfo.visibility = (View.GONE)
                holder.binding.unredeemedInfo.visibility = (View.GONE)
                holder.binding.notCollectedInfo.visibility = View.VISIBLE
            }
            else -> {
            }
        }
        // The listener is replaced on every bind, so it always holds the order currently shown.
        holder.binding.orderCard.setOnClickListener { clickCallback.onOrderClick(order) }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class OrderItemViewHolder(val binding: OrderListItemNewBinding) : RecyclerView.ViewHolder(binding.getRoot())
}
