package app.listeners

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.CallbackRegistry
import app.discover.ui.EventSource
import app.functions.ValueConsumer
import app.helpers.ViewInsetsUtils
import app.inappview.InsetsAwareMessageView
import app.inappwrapper.MessageViewWrapper
import app.insets.InsetsObserver
import app.intents.IntentHandler
import app.relay.BundleRelay
import app.state.StateCallback
import app.tasks.TaskListener
import app.tasks.TaskResult
import app.ui.MessageBanner
import app.utils.Co2eFormatter
import app.windowinsets.ApplyInsetsListener
import app.windowinsets.DiscoverCallback
import bo.app.f1_2
import com.adyen.checkout.card.ui.AddressFormInput
import com.adyen.checkout.components.ui.view.AdyenTextInputEditText
import com.app.tgtg.R
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.login.email.EmailAccessActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity
import com.app.tgtg.customview.BottomFadingScrollView
import com.braze.support.BrazeLogger

// Shared callback; `kind` selects which screen or component `target` belongs to.
class CallbackDispatcher(
    val target: Any,
    val kind: Int,
) : TaskListener,
    AdyenTextInputEditText.Listener,
    ValueConsumer,
    EventSource.Listener,
    ActivityResultCallback<Any?>,
    CallbackRegistry.Callback,
    ApplyInsetsListener,
    StateCallback {
    /**
     * The kind decides the screen: 3 is HowDoesItWorkActivity, 4 is ItemViewActivity, and any
     * other kind is EmailAccessActivity. The value must be InsetsObserver.Margins, or the cast
     * throws.
     */
    override fun accept(value: Any?) {
        when (kind) {
            3 -> {
                val activity = target as HowDoesItWorkActivity
                // The toolbar height becomes 65 dp plus the status bar height. Its existing layout
                // params are changed in place, so it is then laid out again.
                val margins = value as InsetsObserver.Margins
                (activity.findCachedViewById(R.id.toolbar) as ConstraintLayout).layoutParams.height =
                    ViewInsetsUtils.dpToPx(65) + margins.statusBarHeight
                (activity.findCachedViewById(R.id.toolbar) as ConstraintLayout).requestLayout()
                // The scroll view's bottom margin keeps its content clear of the navigation bar.
                val layoutParams =
                    (activity.findCachedViewById(R.id.scrollView) as BottomFadingScrollView).layoutParams
                (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin = margins.navigationBarHeight
            }
            4 -> {
                val activity = target as ItemViewActivity
                val margins = value as InsetsObserver.Margins
                val binding = activity.binding
                // All four top-bar views get the same top inset, so they stay lined up below the
                // status bar.
                Co2eFormatter.updateViewPadding(binding.ibBackContainer, margins.top, 0, 13)
                Co2eFormatter.updateViewPadding(binding.ibFavoriteContainer, margins.top, 0, 13)
                Co2eFormatter.updateViewPadding(binding.ibShareContainer, margins.top, 0, 13)
                Co2eFormatter.updateViewPadding(binding.tvStoreNameTop, margins.top, 0, 13)
                ViewInsetsUtils.applyBottomInset(binding.btnPositive, margins.bottom)
            }
            else -> {
                val activity = target as EmailAccessActivity
                val margins = value as InsetsObserver.Margins
                // Both binding!! calls throw if binding is still null, so this must run after the
                // binding exists.
                ViewInsetsUtils.applyTopInset(activity.binding!!.header, margins.top)
                ViewInsetsUtils.applyBottomInset(activity.binding!!.content, margins.bottom)
            }
        }
    }

    /**
     * Kind 8 means HiddenStoresActivity; any other kind means ContactUsActivity.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            8 -> {
                val activity = target as HiddenStoresActivity
                val activityResult = result as ActivityResult
                // The list reloads for every result, cancelled ones included.
                activity.viewModel.reload()
                // -1 is Activity.RESULT_OK, so the banner shows only on success.
                if (activityResult.resultCode == -1) {
                    val banner = MessageBanner(activity)
                    banner.setMessage(R.string.hidden_stores_unlock_succes_message)
                    banner.setSuccessStyle()
                    banner.show()
                }
            }
            else -> {
                val activity = target as ContactUsActivity
                val activityResult = result as ActivityResult
                // Only result code 1004 fills the popup's email field with the user's current
                // email.
                if (activityResult.resultCode == 1004) {
                    val window = activity.emailPopup
                    val email = activity.viewModel.user.email
                    (window.contentView.findViewById<View>(R.id.emailField) as TextView).text = email
                }
            }
        }
    }

    override fun onComplete(task: TaskResult) {
        when (kind) {
            // Kind 1 passes the result to f1_2.a; any other kind needs target to be an Intent.
            1 -> f1_2.a(
                target as f1_2,
                task,
            )
            else -> IntentHandler.handle(
                target as Intent,
            )
        }
    }

    override fun onBundleReceived(bundle: Bundle?) {
        val relay = target as BundleRelay
        relay.delegate.onBundleReceived(bundle)
    }

    override fun onApplyInsets(
        view: View,
        insets: DiscoverCallback,
    ): DiscoverCallback {
        val inAppView = target as View
        val TAG = MessageViewWrapper.TAG
        val messageView = inAppView as InsetsAwareMessageView
        // Insets are applied to a view at most once; later calls only log.
        if (messageView.hasAppliedWindowInsets()) {
            BrazeLogger.d(TAG, "Not reapplying window insets to in-app message view.")
        } else {
            BrazeLogger.v(TAG, "Calling applyWindowInsets on in-app message view.")
            messageView.applyWindowInsets(insets)
        }
        // The insets are returned unchanged, so they pass on as they arrived.
        return insets
    }

    override fun onTextChanged(editable: Editable?) {
        AddressFormInput.e((target as AddressFormInput), editable)
    }
}
