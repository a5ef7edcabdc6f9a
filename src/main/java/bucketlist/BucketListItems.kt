package bucketlist

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.utils.ActivityUtils
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.model.remote.item.response.Item
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.IAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import items.ItemListItem

/** A heading row: [text], with the drawable [icon] before it (-1: none). */
open class HeaderListItem(val text: String?, val icon: Int) : AbstractItem<ItemListItem.ViewHolder>() {
    override val type = R.id.headerListItem
    override val layoutRes = R.layout.bucket_list_row

    override fun getViewHolder(v: View) = ItemListItem.ViewHolder(v)

    override fun bindView(holder: ItemListItem.ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.title.text = text
        holder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(if (icon == -1) 0 else icon, 0, 0, 0)
        holder.subtitle.visibility = View.GONE
    }
}

/** The heading of a bucket built from the user's preferences. */
class PreferencesHeaderListItem(title: String?) : HeaderListItem(title, -1) {
    override val type = R.id.preferencesHeaderListItem
}

/** One store of a stores bucket: its name and branch. */
class StoreHeaderItemListItem(val store: StoreInformation) : AbstractItem<ItemListItem.ViewHolder>() {
    override val type = R.id.storeHeaderItemListItem
    override val layoutRes = R.layout.bucket_list_row

    override fun getViewHolder(v: View) = ItemListItem.ViewHolder(v)

    override fun bindView(holder: ItemListItem.ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.title.text = store.storeName
        holder.subtitle.text = store.branch
    }
}

/** A tap on an item row of the bucket screen opens the item screen. */
class ItemActionCallback(private val activity: BaseBucketActivity) : (Item) -> Unit {
    override fun invoke(item: Item) {
        item.information.itemId?.let { ActivityUtils.openItemDetails(activity, it, null, "BUCKET", "Screen_Bucket") }
    }
}

/** Hands a tapped item row to its item's callback; other rows don't react. */
class BucketItemClickListener(private val activity: BaseBucketActivity) : (View?, IAdapter<GenericItem>, GenericItem, Int) -> Boolean {
    override fun invoke(view: View?, adapter: IAdapter<GenericItem>, row: GenericItem, position: Int): Boolean {
        if (row !is ItemListItem) return false
        row.item?.let(row.callback)
        return true
    }
}

/** When the list comes to rest, tracks the item rows then shown. */
class BucketListListener(private val activity: BrowseBucketActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) activity.trackVisibleImpressions()
    }
}
