package models

import android.os.Parcelable
import com.app.tgtg.model.remote.Order
import kotlinx.parcelize.Parcelize

/**
 * A help-centre category: its title, its questions and, once one is chosen, that question's
 * position. [order] is the order the help is about, if any.
 */
@Parcelize
data class Faq(
    val name: String?,
    val titleRes: Int,
    val topics: List<FaqTopic>,
    val selectedPosition: Int? = null,
    val order: Order? = null
) : Parcelable
