package app.common

import com.app.tgtg.model.remote.item.response.Item

/** Told when the user changes an item's favourite state in a list. */
interface BaseItemListener {
    fun onFavoriteChanged(item: Item)
}
