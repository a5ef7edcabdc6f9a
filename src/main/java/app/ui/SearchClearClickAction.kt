package app.ui

import android.view.View
import app.databinding.VoucherPopupBinding
import com.app.tgtg.customview.DiscoverSearchView

class SearchClearClickAction(
    private val searchView: DiscoverSearchView,
    private val binding: VoucherPopupBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Empties the search field and hides its clear icon; searchView is not touched.
        binding.searchText.setText("")
        binding.icClear.visibility = View.GONE
    }
}
