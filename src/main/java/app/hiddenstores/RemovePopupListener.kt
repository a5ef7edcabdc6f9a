package app.hiddenstores

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity
import com.app.tgtg.model.remote.item.response.Item

/** The "remove" answer of the hidden stores screen's popup: the item's store is hidden again. */
class RemovePopupListener(private val activity: HiddenStoresActivity, private val item: Item) : () -> Unit {
    override fun invoke() = activity.viewModel.removeHiddenStore(item)
}
