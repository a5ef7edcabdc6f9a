/*
 * Shows the clear-search button only while the search field holds text, and updates it after each
 * edit. A null Editable leaves the button unchanged, and the other two callbacks do nothing.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import databinding.DiscoverSearchViewBinding

class SearchTextWatcher(
    private val binding: DiscoverSearchViewBinding
)  : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        s?.let {
            binding.clearSearchButton.isVisible = it.isNotEmpty()
        }
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

}
