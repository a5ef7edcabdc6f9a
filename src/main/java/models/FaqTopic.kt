package models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One help-centre question and its answer. [type] says where the answer's positive button leads
 * (the TYPE_ constants); [TYPE_STORE_SIGNUP] questions open the store sign-up straight away.
 */
@Parcelize
data class FaqTopic(
    val name: String,
    val analyticsName: String,
    val questionRes: Int,
    val answer: CharSequence,
    val type: Int = TYPE_ANSWER,
    val buttonTextRes: Int? = null,
    val showInstagram: Boolean = false,
    val link: String? = null,
    val defaultQuestionRes: Int = 0
) : Parcelable {
    val showButton: Boolean get() = type != TYPE_ANSWER

    companion object {
        const val TYPE_ANSWER = 0
        const val TYPE_ORDER_LIST = 1
        const val TYPE_CONTACT_US = 2
        const val TYPE_PRIVACY = 3
        const val TYPE_LINK = 4
        const val TYPE_STORE_SIGNUP = 8
    }
}
