/*
 * Routes a view click to one of thirteen handlers chosen by the integer kind fixed at
 * construction, each of which first casts target to the type it expects. Most handlers forward
 * straight to a method on the cast activity, fragment, popup or row. Kinds 2 and 10 build the same
 * marketing consent item, kind 5 opens a system chooser, and kind 11 builds an info dialog from an
 * inflated layout. Kind 7 reads view.tag to pick a share target and then either lists matching
 * activities in a share sheet or drives a per-target share through the view model's LiveData
 * fields. The listener holds only target and kind, so one instance can serve repeated clicks.
 */
package com.adyen.checkout.card

import analytics.Analytics
import analytics.AnalyticsEvent
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.viewModelScope
import com.app.tgtg.R
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity
import com.app.tgtg.activities.tabmorestuff.co2esaved.Co2eSavedActivity
import com.app.tgtg.activities.tabmorestuff.telvarex.TelvaRexActivity
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import com.facebook.share.model.ShareHashtag
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import consent.TrackingConsentFragment
import consentmodel.ConsentItem
import consentproviders.MarketingProviders
import favouritePrompt.SyleTraFragment
import app.helpers.AppInfoUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.base.ClickHandler
import app.onboarding2.OnboardingFragment
import screens.ActionScreen
import selection.SelectionRow
import app.ui.InstagramShareSheet
import app.share.ShareTarget as InstagramTarget
import sharing.ShareResultCallback
import sharing.ShareTarget
import sharing.ShareHelper

/**
 * Shared click listener: [kind] selects which handler runs and [target] is the object it acts on.
 */
class DispatchClickListener(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : View.OnClickListener {
    /**
     * [kind] must match the runtime type of [target]; a mismatch throws ClassCastException on click. Any
     * [kind] outside 1..13 does nothing.
     */
    override fun onClick(view: View) {
        // Only the branch matching kind runs. Each cast happens inside its branch, so a wrong
        // target fails only when that branch is clicked.
        when (kind) {
            1 -> {
                (target as ItemViewActivity).onActionClicked()
            }
            2 -> {
                // Kinds 2 and 10 build an identical ConsentItem with the two marketing providers
                // in the same order. They differ only in the receiver, openCategoryDetails on a
                // fragment here and showCategoryDetails on an activity there, so a change to one
                // should be mirrored in the other.
                val fragment = target as TrackingConsentFragment
                val providers = arrayListOf(
                    MarketingProviders.defaultProvider(),
                    MarketingProviders.additionalProvider()
                )
                fragment.openCategoryDetails(ConsentItem(
                    "MARKETING",
                    R.string.privacy_tracking_consent_marketing_header,
                    R.string.privacy_tracking_consent_marketing_detail_description,
                    providers
                ))
            }
            3 -> {
                val fragment = target as SyleTraFragment
                // requireActivity throws IllegalStateException if the fragment is no longer
                // attached, so a click after detachment crashes before the tooltip or the
                // analytics event.
                val activity = fragment.requireActivity()
                fragment.showDiscoverTooltip(activity)
                // The event records that the onboarding was skipped, with Source set to
                // Favourite_Prompt so it can be told apart from other skip sources.
                Analytics.trackEvent(AnalyticsEvent.ACTION_SKIP_ONBOARDING, "Source", "Favourite_Prompt")
            }
            4 -> {
                val fragment = target as OnboardingFragment
                // The binding is forced non-null, so a click arriving after the fragment's view
                // binding was cleared throws instead of being ignored.
                val binding = fragment.binding!!
                val viewPager = binding.onboardingViewPager
                AppInfoUtils.moveToNextPage(viewPager)
            }
            5 -> {
                val activity = target as ManufacturerItemDetailsActivity
                // The item is read once from the view model; while it is still null, the click
                // does nothing and no analytics event is sent.
                val item = activity.viewModel.item.value
                if (item != null) {
                    Analytics.trackEvent(AnalyticsEvent.ACTION_SHARE_ITEM_INITIATED)
                    // The share text is a URL with the item's id between the item path and the
                    // delivery suffix.
                    val sharingUrl = "https://share.sharing-app.example/item/" + item.information.itemId + "/delivery"
                    val intent = Intent("android.intent.action.SEND")
                    intent.type = "text/plain"
                    intent.putExtra("android.intent.extra.TEXT", sharingUrl)
                    // The chooser is created with an empty title, so the system decides what
                    // header, if any, it shows.
                    activity.startActivity(Intent.createChooser(intent, ""))
                }
            }
            6 -> {
                (target as ActionScreen).primaryAction.trigger()
            }
            7 -> {
                val activity = target as PurchaseSuccessActivity
                // The tag is compared by equality first, so a null or foreign tag falls through to
                // the else branch, where the cast to ShareTarget fails on it.
                if (view.tag == ShareTarget.INSTAGRAM) {
                    // Unlike the else branch, this path forces shareHelper non-null instead of
                    // checking it, so a missing helper throws here.
                    val shareHelper = activity.viewModel.shareHelper!!
                    val shareIntent = Intent("android.intent.action.SEND")
                    shareIntent.type = "image/*"
                    shareIntent.setPackage("com.instagram.android")
                    val packageManager = shareHelper.context.packageManager
                    // The query uses flags 0 and matches only activities in the package set on the
                    // intent. When nothing is installed, targets is empty and the sheet is still
                    // shown.
                    val resolveInfos = shareHelper.context.packageManager.queryIntentActivities(shareIntent, 0)
                    val targets = resolveInfos.map { info ->
                        InstagramTarget(
                            info.loadIcon(packageManager),
                            info.loadLabel(packageManager).toString(),
                            info.activityInfo.name
                        )
                    }
                    // The two Runnables call back into the activity for the story and feed
                    // variants. The activity is passed again as the last argument.
                    InstagramShareSheet(activity, targets, Runnable { activity.shareInstagramStory() },
                        Runnable { activity.shareInstagramFeed() }, activity).show()
                } else {
                    val model = activity.viewModel
                    val tag = view.tag as ShareTarget
                    if (model.shareHelper != null) {
                        // Both flags are set before the target is known, so every tag reaching
                        // this point marks a share as started, even when its branch later finds no
                        // URL.
                        model.shareEvent.value = true
                        model.loadingState.value = true
                        // Branches are keyed by ShareTarget declaration order, so reordering
                        // that enum changes which share runs. An ordinal with no branch does
                        // nothing, but shareEvent and loadingState are already set to true.
                        when (tag.ordinal) {
                            // Ordinal 0 needs callbackManager to receive the share dialog's
                            // result, so without one nothing is shown and no sharing is tracked.
                            0 -> if (model.callbackManager != null) {
                                val url = model.getSharingUrl()
                                // The URL is read again below and forced non-null. That holds
                                // only while getSharingUrl returns the same non-empty value on
                                // consecutive calls.
                                if (!url.isNullOrEmpty() && model.callbackManager != null) {
                                    val shareHelper = model.shareHelper
                                    if (shareHelper != null) {
                                        val shareUrl = model.getSharingUrl()!!
                                        val callbackManager = model.callbackManager!!
                                        val onShared = { model.onShareSucceeded() }
                                        val content = ShareLinkContent.Builder()
                                            .setContentUrl(Uri.parse(shareUrl))
                                            .setShareHashtag(ShareHashtag.Builder().setHashtag("#MealSaver").build())
                                            .build()
                                        // The helper's context is cast to Activity, so a helper
                                        // built with a non-activity context throws
                                        // ClassCastException here.
                                        val shareDialog = ShareDialog(shareHelper.context as Activity)
                                        shareDialog.show(content)
                                        // ShareResultCallback wraps onShared, so onShareSucceeded
                                        // on the model runs only through that callback and not
                                        // when show returns.
                                        shareDialog.registerCallback(callbackManager, ShareResultCallback(onShared))
                                    }
                                    // Tracking sits outside the shareHelper null check, so it is
                                    // recorded whenever a URL and callbackManager exist, even if
                                    // no dialog was shown.
                                    model.trackSharing("Facebook")
                                }
                            }
                            1 -> {
                                // loadingState is already true from before the switch, so these
                                // checks only reassert it. A value of null or false becomes true,
                                // and true is left unchanged.
                                if (model.loadingState.value != null) {
                                    if (!model.loadingState.value!!) {
                                        model.loadingState.value = true
                                    }
                                } else {
                                    model.loadingState.value = true
                                }
                                // The share runs on the IO dispatcher inside viewModelScope, so it
                                // is cancelled when the view model is cleared.
                                model.viewModelScope.launch(Dispatchers.IO) { model.shareToSnapchat() }
                                // Tracking happens right after launch, before shareToSnapchat has
                                // finished, and regardless of whether it succeeds.
                                model.trackSharing("Snapchat")
                            }
                            3 -> {
                                val url = model.getSharingUrl()
                                if (!url.isNullOrEmpty()) {
                                    model.shareHelper!!
                                    val shareUrl = model.getSharingUrl()!!
                                    // Only the hashtag goes through Uri.encode, so "#MealSaver"
                                    // becomes "%23MealSaver" and is not read as a fragment. The
                                    // share URL is inserted exactly as getSharingUrl returns it.
                                    val uri = Uri.parse(String.format(
                                        "https://twitter.com/intent/tweet?text=%s&url=%s",
                                        Uri.encode("#MealSaver"),
                                        shareUrl
                                    ))
                                    val intent = Intent("android.intent.action.VIEW", uri)
                                    intent.setPackage("com.twitter.android")
                                    // The intent is published through launchIntent for its observer
                                    // rather than started here.
                                    model.launchIntent.value = intent
                                    model.trackSharing("Twitter")
                                }
                            }
                            4 -> {
                                val url = model.getSharingUrl()
                                if (!url.isNullOrEmpty()) {
                                    val shareHelper = model.shareHelper!!
                                    val shareUrl = model.getSharingUrl()!!
                                    // Same hand-off as the Twitter branch: the intent is published
                                    // through launchIntent, not started here.
                                    model.launchIntent.value = ShareHelper.createShareIntent(shareUrl)
                                    model.trackSharing("Other")
                                }
                            }
                        }
                    }
                }
            }
            8 -> {
                val popupWindow = target as PopupWindow
                // Dismissing the popup passed as target is the whole action; the clicked view is
                // not used.
                popupWindow.dismiss()
            }
            9 -> {
                val row = target as SelectionRow
                // The row hands its own item to its listener, so the same listener can tell rows
                // apart by the item it receives.
                row.listener.accept(row.item)
            }
            10 -> {
                val activity = target as TrackingConsentActivity
                val providers = arrayListOf(
                    MarketingProviders.defaultProvider(),
                    MarketingProviders.additionalProvider()
                )
                activity.showCategoryDetails(ConsentItem(
                    "MARKETING",
                    R.string.privacy_tracking_consent_marketing_header,
                    R.string.privacy_tracking_consent_marketing_detail_description,
                    providers
                ))
            }
            11 -> {
                val activity = target as Co2eSavedActivity
                val dialog = Dialog(activity)
                // The layout is inflated with no parent and not attached, because the dialog
                // becomes its parent through setContentView below.
                val popupView = activity.layoutInflater.inflate(R.layout.co2e_info_popup, null, false)
                val positiveButton = popupView.findViewById<Button>(R.id.btnPositive)
                // The four required views are checked in the order btnPositive, ivCover,
                // tvDescription, tvTitle. The first one missing throws NullPointerException with
                // its resource name, and the dialog is never shown.
                if (positiveButton != null) {
                    if (popupView.findViewById<ImageView>(R.id.ivCover) != null) {
                        if (popupView.findViewById<TextView>(R.id.tvDescription) != null) {
                            if (popupView.findViewById<TextView>(R.id.tvTitle) != null) {
                                // The root of the inflated layout must be a LinearLayout, or this
                                // cast throws ClassCastException after all four view checks have
                                // passed.
                                val layout = popupView as LinearLayout
                                // The positive button gets a ClickHandler built from the dialog,
                                // so the dialog must exist before its content is set.
                                positiveButton.setOnClickListener(ClickHandler(dialog, 9))
                                dialog.setContentView(layout)
                                val window = dialog.window
                                if (window != null) {
                                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog
                                    // fills the window's width and sizes its height to the
                                    // content.
                                    window.setLayout(-1, -2)
                                }
                                val window2 = dialog.window
                                if (window2 != null) {
                                    // A ColorDrawable of 0 is fully transparent, so only the
                                    // inflated layout's own background is visible around the
                                    // content.
                                    window2.setBackgroundDrawable(ColorDrawable(0))
                                }
                                dialog.show()
                            } else {
                                throw NullPointerException("Missing required view with ID: ".plus(popupView.resources.getResourceName(R.id.tvTitle)))
                            }
                        } else {
                            throw NullPointerException("Missing required view with ID: ".plus(popupView.resources.getResourceName(R.id.tvDescription)))
                        }
                    } else {
                        throw NullPointerException("Missing required view with ID: ".plus(popupView.resources.getResourceName(R.id.ivCover)))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: ".plus(popupView.resources.getResourceName(R.id.btnPositive)))
                }
            }
            // Kinds 12 and 13 both route the click to the activity's back handling, so the button
            // behaves like the system back action.
            12 -> {
                (target as TelvaRexActivity).onBackPressed()
            }
            13 -> {
                (target as OrderListActivity).onBackPressed()
            }
        }
    }
}
