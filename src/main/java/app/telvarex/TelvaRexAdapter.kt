/*
 * Binds one monthly money-saved entry to each RecyclerView row: the month title, the bag count and
 * three formatted amounts. Active or gray styling depends on whether any bags were saved. Each row
 * shows previous and next buttons except at the ends of the list, and passes clicks to the
 * TelvaRexItemClickListener with the row's position. The items list is replaced from outside, and
 * the caller must call notifyDataSetChanged afterwards.
 */
package app.telvarex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.user.response.MonthlyMoneySaved
import databinding.MoneySavedListItemBinding
import formatting.PriceFormatter
import helpers.DateUtils

class TelvaRexAdapter(val itemClickCallback: TelvaRexItemClickListener) : RecyclerView.Adapter<TelvaRexAdapter.TelvaRexViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until a caller assigns a new list.
     */
    @JvmField var items: List<MonthlyMoneySaved> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TelvaRexViewHolder =
        TelvaRexViewHolder(MoneySavedListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TelvaRexViewHolder, position: Int) {
        val item = items[position]

        holder.binding.apply {

            monthTitle.text = DateUtils.formatMonthYear(item.month, item.year)
            magicBagsCount.text = item.magicBagCount.toString()
            originalValueAmount.text = PriceFormatter.formatPrice(item.originalPrice, 1)
            paidAmount.text = PriceFormatter.formatPrice(item.moneySpent, 1)
            telvaRexAmount.text = PriceFormatter.formatPrice(item.telvaRex, 1)

            // Rows with zero bags use inactive icons and gray text. Each branch resets every
            // styled view, so a recycled view never keeps the other branch's look.
            if (item.magicBagCount == 0) {

                magicBagsIcon.setImageResource(R.drawable.ic_money_saved_magic_bags_inactive)
                TextViewCompat.setTextAppearance(magicBagsCount, R.style.header3_gray)

                originalValueIcon.setImageResource(R.drawable.ic_money_saved_original_value_inactive)
                TextViewCompat.setTextAppearance(originalValueAmount, R.style.header3_gray)

                paidIcon.setImageResource(R.drawable.ic_money_saved_paid_inactive)
                TextViewCompat.setTextAppearance(paidAmount, R.style.header3_gray)

                TextViewCompat.setTextAppearance(telvaRexAmount, R.style.header2_gray)

            } else {

                magicBagsIcon.setImageResource(R.drawable.ic_money_saved_magic_bags_active)
                TextViewCompat.setTextAppearance(magicBagsCount, R.style.header3_green)

                originalValueIcon.setImageResource(R.drawable.ic_money_saved_original_value_active)
                TextViewCompat.setTextAppearance(originalValueAmount, R.style.header3_green)

                paidIcon.setImageResource(R.drawable.ic_money_saved_paid_active)
                TextViewCompat.setTextAppearance(paidAmount, R.style.header3_green)

                TextViewCompat.setTextAppearance(telvaRexAmount, R.style.header2_light_green)
            }

            // With three items, position 0 hides the previous button, position 2 hides the next
            // button and position 1 shows both; a single item hides both.
            nextButton.visibility = if (position == (items.size - 1)) View.GONE else View.VISIBLE
            previousButton.visibility = if (position == 0) View.GONE else View.VISIBLE

            // The lambdas capture the position at bind time; previous reports through
            // onDetailsClicked and next through onBagsClicked.
            previousButton.setOnClickListener { itemClickCallback.onDetailsClicked(position) }
            nextButton.setOnClickListener { itemClickCallback.onBagsClicked(position) }
        }
    }

    inner class TelvaRexViewHolder(val binding: MoneySavedListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
