/*
 * Empties the search text and hides the clear button; the empty text also makes an attached
 * SearchTextWatcher hide that button.
 */
package app.ui

import android.view.View
import databinding.DiscoverSearchViewBinding
import com.app.tgtg.customview.DiscoverSearchView

class SearchClearClickAction(
    private val searchView: DiscoverSearchView,
    private val binding: DiscoverSearchViewBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        binding.searchText.setText("")
        binding.clearSearchButton.visibility = View.GONE
    }
}
