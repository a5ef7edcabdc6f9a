/*
 * Shows a header row followed by selectable store cards in a grid, diffed through
 * ItemDiffCallback. Layout ids double as view types, so getItemViewType, onCreateViewHolder and
 * SyleTraSpanLookup must agree on them. Each card's click goes to an ItemClickListener built for
 * that row, and the fragment reads selection back through getSelectedItems.
 */
package favouritePrompt

import app.helpers.AppInfoUtils

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import bindings.FavouritePromptHeaderBinding

import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item

import dagger.hilt.android.internal.managers.FragmentComponentManager

import databinding.FavouritePromptItemBinding

class SyleTraAdapter(private val onItemClickedListener: (index: Int) -> Unit) :
    ListAdapter<Item, RecyclerView.ViewHolder>(
        ItemDiffCallback(),
    ) {

    /**
     * Selection is read from the items themselves, so the result follows whatever isSelected
     * values the current list holds.
     */
    fun getSelectedItems(): List<Item> {
        return this.currentList.filter {
            it.isSelected
        }
    }

    class ItemViewHolder(val binding: FavouritePromptItemBinding) : RecyclerView.ViewHolder(binding.root)
    class HeaderViewHolder(binding: FavouritePromptHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemViewType(position: Int): Int {
        /**
         * Only position 0 is the header; every other position, for example 3, is a store card.
         */
        if (position == 0) return R.layout.favourite_prompt_header
        return R.layout.favourite_prompt_item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            R.layout.favourite_prompt_header -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.favourite_prompt_header,
                    parent,
                    false
                )
                val binding =
                    FavouritePromptHeaderBinding.bind(view)
                return HeaderViewHolder(binding)
            }

            R.layout.favourite_prompt_item -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.favourite_prompt_item,
                    parent,
                    false
                )
                val binding = FavouritePromptItemBinding.bind(view)
                return ItemViewHolder(binding)
            }

            else -> {
                // Reached only if a view type other than the two returned by getItemViewType
                // arrives; throws IllegalStateException.
                error("view not set")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header holders have nothing to bind.
        if (holder is ItemViewHolder) {
            val item = getItem(position)
            val binding = holder.binding
            binding.checkmarkIcon.setContent(item.isSelected)
            binding.borderView.isSelected = item.isSelected
            binding.tvStoreName.text = item.displayName
            binding.tvSubTitle.text = item.information.name

            var url = item.information.coverPicture.currentUrl
            // Holders are recycled, so the old picture is cleared first and another store's image
            // is not shown while the new one loads.
            AppInfoUtils.clearImage(binding.ivStoreCover)
            // findActivity unwraps Hilt's fragment context wrapper to reach the Activity the image
            // loader takes.
            AppInfoUtils.loadCoverImage(
                FragmentComponentManager.findActivity(binding.root.context) as Activity,
                url,
                binding.ivStoreCover,
            )

            url = item.logoPicture.currentUrl
            AppInfoUtils.clearImage(binding.ivStoreLogo)
            AppInfoUtils.loadLogoImage(
                FragmentComponentManager.findActivity(binding.root.context) as Activity,
                url,
                binding.ivStoreLogo,
            )

            // A fresh listener on each bind captures this item and position, so a recycled view
            // never reports its previous row.
            binding.root.setOnClickListener(
                ItemClickListener(
                    item,
                    binding,
                    onItemClickedListener,
                    position,
                ),
            )

            binding.root.cardElevation = 0f
        }
    }
}
