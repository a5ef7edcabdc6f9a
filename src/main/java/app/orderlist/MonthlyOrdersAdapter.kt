/*
 * Shows orders grouped by month, where each month row holds its own vertical list of order cards
 * built by OrderListItemAdapter and passes the shared click callback down to it. A companion
 * helper finds an order by id across all months, changes its state or rating in place and asks the
 * adapter to redraw the month row that holds it. That redraw rebinds the row, which rebuilds the
 * nested list from the changed orders. View types come from BaseListAdapter: its item type gives a
 * month row and type 0 gives a footer.
 */
package app.orderlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.BaseListAdapter
import app.databinding.ListFooterBinding
import app.databinding.OrderListMonthItemBinding
import app.helpers.DateTimeHelper
import com.app.tgtg.R
import com.app.tgtg.model.remote.MonthlyOrders
import com.app.tgtg.model.remote.order.OrderState

class MonthlyOrdersAdapter(private val itemChangedCallback: ItemClickCallback, private val months: List<MonthlyOrders>?) :
    BaseListAdapter(itemChangedCallback, months) {
    companion object {

        /**
         * Changes the Order objects held in this adapter's months list directly, so no new list is
         * built. The loop does not stop at the first match, so an id found in several months is
         * patched and redrawn in each of them.
         */
        fun updateOrder(
            adapter: MonthlyOrdersAdapter,
            orderId: String,
            rating: Int? = null,
            state: OrderState? = null
        ) {

            adapter.months?.let {
                if (it.isNotEmpty()) {

                    for (month in it.indices) {
                        if (it[month] == null) continue
                        for (position in it[month].orderList.indices) {

                            if (orderId == it[month].orderList[position].orderId) {
                                state?.let { orderState ->
                                    it[month].orderList[position].state =
                                        orderState
                                }

                               // A non-null rating also sets isRated, so OrderListItemAdapter
                               // fills that many stars on the next bind.
                               if (rating != null) {
                                   it[month].orderList[position].isRated = true
                                   it[month].orderList[position].overallRating = rating
                               }

                                // Redraws the month by its index in months, and the rebind builds
                                // a fresh nested adapter from the patched list.
                                adapter.notifyItemChanged(month)
                            }
                        }

                    }
                }

            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            itemViewType -> MonthViewHolder(
                OrderListMonthItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), itemChangedCallback
            )
            // Type 0 gives the footer, and any other type not handled here throws.
            0 -> BaseListAdapter.FooterViewHolder(
                ListFooterBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            )
            else -> throw IllegalStateException("view not set")
        }
    }

    class MonthViewHolder(
        private val binding: OrderListMonthItemBinding,
        private val itemClickedCallback: ItemClickCallback
    ) :
        BaseListAdapter.ItemViewHolder(binding, itemClickedCallback) {
        /**
         * Null data leaves the row as it was, and data of another type fails the cast.
         */
        override fun bind(data: Any?) {
            val monthlyOrders: MonthlyOrders? = data as MonthlyOrders?

            monthlyOrders?.let {
                // Month and year are forced non-null, so a MonthlyOrders without either throws
                // here.
                binding.tvMonth.text = DateTimeHelper.formatMonthYear(it.month!!, it.year!!)
                val stringFormat =
                    binding.tvMagicBagsSaved.context.getString(R.string.order_list_magic_bags_saved)
                binding.tvMagicBagsSaved.text = String.format(stringFormat, it.magicBagCount)
                binding.rvOrders.setHasFixedSize(true)
                // A new nested adapter is created on every bind instead of reusing the old one.
                binding.rvOrders.adapter =
                    OrderListItemAdapter(it.orderList, itemClickedCallback)
                binding.rvOrders.layoutManager =
                    LinearLayoutManager(binding.rvOrders.context, LinearLayoutManager.VERTICAL, false)
            }
        }

        override fun unbind() {

        }
    }


}
