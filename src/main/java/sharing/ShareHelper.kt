package sharing

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.widget.Button
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import app.helpers.AppInfoUtils

/** Builds the purchase success screen's share buttons and share intents. */
class ShareHelper(activity: Activity) {
    val context: Context = activity

    fun isAppInstalled(packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun createButton(target: ShareTarget, @DrawableRes icon: Int): Button {
        val size = AppInfoUtils.dpToPx(48)
        val button = Button(context)
        button.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, size).apply { marginEnd = AppInfoUtils.dpToPx(8) }
        button.minWidth = size
        button.setBackgroundResource(icon)
        // The placeholder art names no network: the button reads its target's word.
        button.setText(target.label)
        button.setTextColor(Color.WHITE)
        button.isAllCaps = false
        button.setPadding(AppInfoUtils.dpToPx(12), 0, AppInfoUtils.dpToPx(12), 0)
        button.contentDescription = target.name
        button.tag = target
        return button
    }

    companion object {
        /** Shares [url] as plain text, with whichever app the intent is sent to. */
        fun createShareIntent(url: String?): Intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, url)
    }
}
