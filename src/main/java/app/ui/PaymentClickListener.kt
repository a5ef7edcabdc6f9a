package app.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.app.tgtg.customview.GenericErrorView

/** The "go to settings" popup's positive action: opens the app's page in the system settings. */
class PaymentClickListener(private val errorView: GenericErrorView) : () -> Unit {
    override fun invoke() {
        val context = errorView.context
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        )
    }
}
