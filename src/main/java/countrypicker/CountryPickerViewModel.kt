package countrypicker

import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.Country

/** The country picker's state: the country selected. */
class CountryPickerViewModel : ViewModel() {
    @JvmField var selectedCountry: Country? = null
}
