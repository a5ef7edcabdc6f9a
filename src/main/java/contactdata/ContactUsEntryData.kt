package contactdata

import android.os.Parcelable
import com.app.tgtg.model.remote.Order
import kotlinx.parcelize.Parcelize

/** What contact us was opened about: an order (from the order screen) or a topic (from an answer). */
@Parcelize
data class ContactUsEntryData(
    val order: Order? = null,
    val topic: ContactUsTopic? = null
) : Parcelable
