/*
 * Shows the screen after a purchase in one of two layouts, chosen by the view model's
 * isManufacture flag from saved state. onCreate inflates the matching binding, crops the
 * illustration, loads a Lottie asset with a listener, starts the entry animations and wires the
 * buttons. onAttachedToWindow then posts a delayed runnable only for the binding that was actually
 * set. In the standard layout, share buttons are built from the installed apps, the view model
 * receives the share helper and callback manager (cleared again in onDestroy), and its events are
 * observed. goToDestinations leaves the screen in one of three ways, depending on the flag and the
 * destination list.
 */
package com.app.tgtg.activities.postpurchase.success.purchase

import app.helpers.AppInfoUtils
import navigation.MainActivityNavigator
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Button
import androidx.activity.viewModels
import app.logging.AppLogger
import app.checkout.CheckoutObserver
import com.airbnb.lottie.LottieCompositionFactory
import com.app.tgtg.R
import app.dispatch.DispatchingObserver
import app.dispatch.ScreenObserver
import com.facebook.CallbackManager
import app.listeners.ListenerRunnable
import app.ui.LoadingPopup
import databinding.PurchaseSuccessBinding
import databinding.PurchaseSuccessManufacturerBinding
import app.favorites.ConfettiListener
import extensions.setClickAction
import navigation.DestinationNavigator
import app.runnables.ActionRunnable
import com.adyen.checkout.card.DispatchClickListener
import preferences.AppPreferences
import com.app.tgtg.activities.BaseActivity
import postpurchase.BrowseParcelsListener
import postpurchase.NegativeButtonListener
import postpurchase.PositiveButtonListener
import postpurchase.SuccessAnimationListener
import sharing.ShareHelper
import sharing.ShareTarget

class PurchaseSuccessActivity : BaseActivity(), DialogInterface.OnCancelListener {
    /**
     * Set only in the standard branch of onCreate, so other code must check isInitialized before
     * touching it.
     */
    lateinit var binding: PurchaseSuccessBinding
    /**
     * Set only in the manufacture branch of onCreate.
     */
    lateinit var bindingManufacturer: PurchaseSuccessManufacturerBinding
    val viewModel: PurchaseSuccessViewModel by viewModels()
    /**
     * Holds every share button added in onCreate, so one click can disable all of them and
     * onCancel can re-enable all of them.
     */
    private val shareButtons = ArrayList<Button>()

    /**
     * Created only in the standard branch, which is why onActivityResult checks isInitialized
     * before forwarding.
     */
    private lateinit var callbackManager: CallbackManager

    /**
     * Built on first access; onBackPressed and onResume both hide it.
     */
    private val helper by lazy { LoadingPopup(this) }

    fun getLoadingPopup(): LoadingPopup = helper

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        when {
            // The isInitialized check keeps a window attach from reaching a layout whose binding
            // was never set; the runnable runs 500 ms later on the main looper.
            !viewModel.isManufacture && ::binding.isInitialized -> {
                Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(
                    this,
                    8
                ), 500)
            }
            viewModel.isManufacture && ::bindingManufacturer.isInitialized -> {
                Handler(Looper.getMainLooper()).postDelayed(ListenerRunnable(
                    this,
                    10
                ), 500)
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        helper.hide()
        overridePendingTransition(R.anim.slide_in_from_left_to_right, R.anim.slide_out_from_left_to_right)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results reach the callback manager only when the standard branch created it.
        if (::callbackManager.isInitialized) callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val NO_FLAG = 0
        const val CLASS_ID = 0
        const val FLAGS = 0

        @JvmStatic
        fun goToDestinations(activity: PurchaseSuccessActivity) {
            AppLogger.log("goToDestinations()")
            when {
                activity.viewModel.isManufacture -> {
                    val navigation = MainActivityNavigator(activity)
                    navigation.flow = MainActivityNavigator.FlowType.MNU_PURCHASE_COMPLETE
                    navigation.tab = MainActivityNavigator.Tab.valueOf("DISCOVER")
                    // receiptId stays null when saved state has no RECEIPT_ID.
                    navigation.receiptId = activity.viewModel.savedStateHandle["RECEIPT_ID"]
                    navigation.start()
                }
                // The destinations getter falls back to a one-item list, so this branch runs only
                // when saved state holds an explicitly empty list.
                activity.viewModel.destinations.isEmpty() -> {
                    AppLogger.log("goToDestinations() 1")
                    activity.finish()
                    activity.overridePendingTransition(R.anim.slide_in_from_left_to_right,
                        R.anim.slide_out_from_left_to_right)
                }
                else -> {
                    AppLogger.log("goToDestinations() destinations = ${activity.viewModel.destinations}")
                    DestinationNavigator.navigate(activity, activity.viewModel.savedStateHandle["RECEIPT_ID"], activity.viewModel.destinations)
                }
            }
        }
    }

    /**
     * Undoes the disabling done by a share click, so the buttons work again after the dialog is
     * cancelled.
     */
    override fun onCancel(di: DialogInterface?) {
        shareButtons.forEach {
            it.isClickable = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInfoUtils.setStatusBarColor(window, this, R.color.background_beige)

        when {
            viewModel.isManufacture -> {
                bindingManufacturer = PurchaseSuccessManufacturerBinding.inflate(layoutInflater)
                setContentView(bindingManufacturer.root)

                // Only the top part of the illustration is shown
                val bitmap = BitmapFactory.decodeResource(resources, R.drawable.mnu_purchase_box)
                // Keeps the full width and the top 210 dp converted to pixels; Bitmap.createBitmap
                // throws if the decoded image is shorter than that.
                val croppedBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, AppInfoUtils.dpToPx(210))
                bindingManufacturer.tophalfImage.setImageBitmap(croppedBmp)

                // fromAsset loads asynchronously; the listener receives the composition once it is
                // parsed.
                val animation = LottieCompositionFactory.fromAsset(this, "mnu_purchase_confetti_box.json")
                animation.addListener(ConfettiListener(this, 1))

                startEntryAnimations()

                bindingManufacturer.btnBrowseParcels.setClickAction(BrowseParcelsListener(this))
            }
            else -> {
                binding = PurchaseSuccessBinding.inflate(layoutInflater)
                setContentView(binding.root)

                callbackManager = CallbackManager.Factory.create()
                viewModel.callbackManager = callbackManager

                // Only the top part of the illustration is shown
                val bitmap = BitmapFactory.decodeResource(resources, R.drawable.lykkepose)
                val croppedBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, AppInfoUtils.dpToPx(210))
                binding.tophalfImage.setImageBitmap(croppedBmp)

                val animation = LottieCompositionFactory.fromAsset(this, "purchase_success_animation.json")
                animation.addListener(SuccessAnimationListener(this))

                val shareHelper = ShareHelper(this)
                viewModel.shareHelper = shareHelper
                val buttons = arrayListOf<Button>()
                // Each platform button is added only when its app is installed; the checks run in
                // a fixed order.
                if (shareHelper.isAppInstalled("com.facebook.katana")) buttons += shareHelper.createButton(
                    ShareTarget.FACEBOOK,
                    R.drawable.share_button_facebook_purchase)
                if (shareHelper.isAppInstalled("com.instagram.android")) buttons += shareHelper.createButton(
                    ShareTarget.INSTAGRAM,
                    R.drawable.share_button_instagram_purchase)
                if (shareHelper.isAppInstalled("com.snapchat.android")) buttons += shareHelper.createButton(
                    ShareTarget.SNAPCHAT,
                    R.drawable.share_button_snapchat_purchase)
                // Twitter is added only while two or fewer buttons exist. For example, with all
                // three earlier apps installed there are 3 buttons, so Twitter is skipped and the
                // row tops out at 4 with the generic one.
                if (shareHelper.isAppInstalled("com.twitter.android") && buttons.size <= 2) buttons += shareHelper.createButton(
                    ShareTarget.TWITTER,
                    R.drawable.share_button_twitter_purchase)
                // The generic button is always added, so the row is never empty.
                buttons += shareHelper.createButton(ShareTarget.GENERIC, R.drawable.share_button_generic_purchase)
                buttons.forEach {
                    binding.sharingLayout.addView(it)
                    shareButtons += it
                    // Share buttons stay disabled until the share dialog is cancelled
                    it.setOnClickListener { view ->
                        shareButtons.forEach { button -> button.isClickable = false }
                        DispatchClickListener(this, 7).onClick(view)
                    }
                }

                startEntryAnimations()
                // The activity is the lifecycle owner, so these observers stop when it is
                // destroyed.
                viewModel.launchIntent.observe(this, DispatchingObserver(this, 6))
                viewModel.loadingState.observe(this, ScreenObserver(this, 7))
                viewModel.shareEvent.observe(this, CheckoutObserver(this, 7))
                binding.btnNegative.setClickAction(NegativeButtonListener(this))
                binding.btnPositive.setClickAction(PositiveButtonListener(this))

                // Counted on the first creation only: a recreated screen keeps QUANTITY too.
                if (savedInstanceState == null) {
                val impact = AppPreferences.loadImpact()
                val count = impact.magicBagCount
                // A missing QUANTITY adds 0. For example, a stored count of 5 plus a QUANTITY of 2
                // saves 7.
                impact.magicBagCount = count + (viewModel.savedStateHandle.get<Int>("QUANTITY") ?: 0)
                AppPreferences.saveImpact(impact)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model outlives activity recreation, so it drops the helper and callback manager
        // that this activity created.
        viewModel.shareHelper = null
        viewModel.callbackManager = null
    }

    /** Instagram's story share of the purchase's link. */
    fun shareInstagramStory() {
        // content_url is whatever getSharingUrl returns, including null when SHARING_URL is
        // absent.
        viewModel.launchIntent.value = Intent("com.instagram.share.ADD_TO_STORY")
            .setPackage("com.instagram.android")
            .putExtra("content_url", viewModel.getSharingUrl())
        // Tracked as soon as the intent is posted, not when the share completes.
        viewModel.trackSharing("Instagram_Story")
    }

    /** Instagram's feed share of the purchase's link. */
    fun shareInstagramFeed() {
        viewModel.launchIntent.value = ShareHelper.createShareIntent(viewModel.getSharingUrl()).setPackage("com.instagram.android")
        viewModel.trackSharing("Instagram_Feed")
    }

    override fun onResume() {
        super.onResume()
        // Hides the popup when the screen comes back, for example on returning from a launched
        // share app.
        helper.hide()
    }
}
