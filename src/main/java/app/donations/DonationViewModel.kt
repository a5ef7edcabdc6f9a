/*
 * Holds one donation Item; reading it before assignment throws.
 */
package app.donations

import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.item.response.Item

class DonationViewModel : ViewModel() {
    lateinit var donation: Item
}
