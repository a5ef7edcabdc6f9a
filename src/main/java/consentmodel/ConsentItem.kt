package consentmodel

import android.app.Activity
import androidx.annotation.StringRes
import app.ui.ConfirmPopup
import consentproviders.ConsentProvider

/** One tracking category ([key]) of the consent screen, with its texts and its providers. */
class ConsentItem(
    val key: String,
    @StringRes val headerRes: Int,
    @StringRes val descriptionRes: Int,
    val providers: ArrayList<ConsentProvider>
) {
    /** A popup with the category's header, its description and its providers' names. */
    fun showDetails(activity: Activity) {
        ConfirmPopup(activity).apply {
            setTitle(headerRes)
            description = activity.getString(descriptionRes) + "\n\n" + providers.joinToString("\n") { it.name }
            setPositiveText(android.R.string.ok)
        }.buildPopup()
    }
}
