/*
 * Routes one shared callback to per-screen handlers, chosen by the kind code given at
 * construction. As an RxJava Consumer it receives InsetsObserver.Margins and pads, resizes or
 * shifts a screen's top and bottom views by those margins. As an ActivityResultCallback it reacts
 * to a returned ActivityResult. The kind must match the class of target, since each branch casts
 * target and value without checks.
 */
package app.listeners

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import app.helpers.AppInfoUtils
import app.insets.InsetsObserver
import snackbar.SnackbarBuilder
import com.app.tgtg.R
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.login.email.EmailAccessActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity
import com.app.tgtg.customview.BottomFadingScrollView
import extensions.setMarginBottom
import extensions.setMarginTop
import io.reactivex.rxjava3.functions.Consumer

// Shared callback; `kind` selects which screen or component `target` belongs to.
class CallbackDispatcher(
    val target: Any,
    val kind: Int,
) : Consumer<Any>,
    ActivityResultCallback<Any?> {
    /**
     * Every branch casts value to InsetsObserver.Margins. Kinds other than 3 and 4 fall to the
     * else branch, so a mismatched kind ends in a ClassCastException rather than being ignored.
     */
    override fun accept(value: Any) {
        when (kind) {
            3 -> {
                val activity = target as HowDoesItWorkActivity
                // The toolbar height is a fixed 65 dp plus the top margin: if dpToPx(65) returns
                // 130 and top is 24, the height becomes 154, and requestLayout applies it.
                val margins = value as InsetsObserver.Margins
                (activity.findCachedViewById(R.id.toolbar) as ConstraintLayout).layoutParams.height =
                    AppInfoUtils.dpToPx(65) + margins.top
                (activity.findCachedViewById(R.id.toolbar) as ConstraintLayout).requestLayout()
                // The scroll view keeps its size but gains a bottom margin equal to the bottom
                // inset.
                val layoutParams =
                    (activity.findCachedViewById(R.id.scrollView) as BottomFadingScrollView).layoutParams
                (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = margins.bottom
            }
            4 -> {
                val activity = target as ItemViewActivity
                val margins = value as InsetsObserver.Margins
                // The back, favorite, share and store-name views all get the same top padding, so
                // they stay aligned; only the positive button is lifted by the bottom margin.
                val binding = activity.binding
                binding.ibBackContainer.updatePadding(top = margins.top)
                binding.ibFavoriteContainer.updatePadding(top = margins.top)
                binding.ibShareContainer.updatePadding(top = margins.top)
                binding.tvStoreNameTop.updatePadding(top = margins.top)
                binding.btnPositive.setMarginBottom(margins.bottom)
            }
            else -> {
                // Fallback for every other kind; binding is asserted non-null, so this must run
                // after the activity has set its binding.
                val activity = target as EmailAccessActivity
                val margins = value as InsetsObserver.Margins
                activity.binding!!.header.setMarginTop(margins.top)
                activity.binding!!.content.setMarginBottom(margins.bottom)
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            8 -> {
                val activity = target as HiddenStoresActivity
                val activityResult = result as ActivityResult
                activity.viewModel.reload()
                // -1 is Activity.RESULT_OK; the list reloads for any result, but the success
                // snackbar shows only on OK.
                if (activityResult.resultCode == -1) {
                    val banner = SnackbarBuilder(activity)
                    banner.setMessage(R.string.hidden_stores_unlock_succes_message)
                    banner.setSuccessStyle()
                    banner.show()
                }
            }
            else -> {
                val activity = target as ContactUsActivity
                val activityResult = result as ActivityResult
                // Only result code 1004 fills the popup's email field with the user's current
                // email; other codes leave it unchanged.
                if (activityResult.resultCode == 1004) {
                    val window = activity.emailPopup
                    val email = activity.viewModel.user.email
                    (window.contentView.findViewById<View>(R.id.emailField) as TextView).text = email
                }
            }
        }
    }
}
