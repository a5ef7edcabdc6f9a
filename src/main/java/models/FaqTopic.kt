package models

import android.os.Parcelable
import com.app.tgtg.R
import kotlinx.parcelize.Parcelize

/**
 * One help-centre question and its answer. [type] says where the answer's button leads (the TYPE_
 * constants; TYPE_ANSWER has no button); [TYPE_STORE_SIGNUP] questions open the store sign-up
 * straight away.
 */
@Parcelize
data class FaqTopic(
    val name: String,
    val analyticsName: String,
    val questionRes: Int,
    val answer: CharSequence,
    val type: Int = TYPE_ANSWER,
    val buttonTextRes: Int? = null,
    val showInstagram: Boolean = false
) : Parcelable {
    val showButton: Boolean get() = type != TYPE_ANSWER

    /** Shown when a question has no text of its own. */
    val defaultQuestionRes: Int get() = R.string.helpdesk_default_question

    companion object {
        const val TYPE_ANSWER = 0
        const val TYPE_ORDER_LIST = 1
        const val TYPE_CONTACT_US = 2
        const val TYPE_PRIVACY = 3
        const val TYPE_STORE_SIGNUP = 8
    }
}
