/*
 * Shows the picked country in a field that opens a country popup; the popup's listener stores the
 * choice on the view model and calls showSelected.
 */
package countrypicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.ui.CountryPopup
import com.app.tgtg.model.remote.Country
import databinding.CountryPickerBinding

/** A dialog to pick a country: the field shows the selection, a tap on it opens the country list. */
class CountryPickerDialog : DialogFragment() {
    @JvmField var binding: CountryPickerBinding? = null
    /**
     * Internal so the click listener can dismiss it; while it is null, a tap on the field does
     * nothing.
     */
    @JvmField internal var countryPopup: CountryPopup? = null
    val viewModel: CountryPickerViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CountryPickerBinding.inflate(inflater, container)
        this.binding = binding
        binding.countryField.setOnClickListener { countryPopup?.showAt(it) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views once they are destroyed; showSelected then does
        // nothing.
        binding = null
    }

    fun showSelected(country: Country?) {
        binding?.countryField?.text = country?.displayName
    }
}
