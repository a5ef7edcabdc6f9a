/*
 * Routes clicks from many screens through one listener. onClick switches on the stored type code,
 * casts the stored target to the screen class that branch expects, and then calls into that
 * screen's view model, analytics, navigation or back handling. Both fields are fixed at
 * construction, so one instance runs the same branch on every click.
 */
package com.adyen.checkout.card;

import app.helpers.AppHelpers;
import app.helpers.AppInfoUtils;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import app.checkout.PagerFragment;

import app.telvarex.TelvaRexAdapter;

import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.login.favouritePrompt.FavouritePromptViewModel;
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity;
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.PrivacyActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentActivity;
import com.app.tgtg.activities.tabmorestuff.contactus.autorefund.AutoRefundActivity;
import com.app.tgtg.activities.tabmorestuff.telvarex.TelvaRexActivity;
import com.app.tgtg.model.remote.item.requests.BulkFavoriteRequest;
import com.app.tgtg.model.remote.item.response.Item;
import com.app.tgtg.model.remote.support.RefundType;

import databinding.MnuAboutFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import app.locationpicker.LocationPickerController;

import favouritePrompt.AddBulkFavoritesKt;

import favouritePrompt.SyleTraAdapter;

import consent.TrackingConsentFragment;

import favouritePrompt.SyleTraFragment;

import app.onboarding2.OnboardingFragment;

import analytics.Analytics;

import analytics.AnalyticsEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import navigation.MainActivityNavigator;

/**
 * One click listener shared by many screens. The type code picks the branch, and target is cast to the
 * class that branch expects.
 */
public final class ClickDispatcher implements View.OnClickListener
{
	public final int kind;
	/**
	 * Kept as Object because each branch needs a different class. The cast happens only when a
	 * click arrives.
	 */
	public final Object target;

	/**
	 * target must be an instance of the class that matches type, or onClick throws
	 * ClassCastException. Any type outside 1 to 11 falls to the default branch and needs a
	 * TelvaRexActivity.
	 */
	public ClickDispatcher(Object target, int type) {
		this.kind = type;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		int type = this.kind;
		switch (type)
		{
		case 1:
		{
			final PagerFragment fragment = (PagerFragment) this.target;
			AppHelpers.checkParameterNotNull(fragment, "this$0");
			fragment.setSheetState(3);
			return;
		}
		case 2:
		{
			final ItemViewActivity activity = (ItemViewActivity) this.target;
			AppHelpers.checkParameterNotNull(activity, "this$0");
			// If the view model holds no item yet, the click does nothing.
			final Item item = activity.getViewModel().item.getValue();
			if (item != null) {
				final AnalyticsEvent event = AnalyticsEvent.ACTION_SHARE_ITEM_INITIATED;
				Analytics.trackEvent(event);
				// The item id sits between the fixed prefix and a trailing slash, so id 42 gives a
				// link ending in /42/.
				final String string = "https://share.example/item/" + item.getInformation().getItemId() + "/";
				AppHelpers.checkParameterNotNull(string, "sharingUrl");
				final Intent intent = new Intent("android.intent.action.SEND");
				intent.setType("text/plain");
				intent.putExtra("android.intent.extra.TEXT", string);
				// The chooser lets the user pick the app to share with, and its title is empty.
				activity.startActivity(Intent.createChooser(intent, ""));
				return;
			}
			return;
		}
		case 3:
		{
			final LocationPickerController fragment2 = (LocationPickerController) this.target;
			AppHelpers.checkParameterNotNull(fragment2, "this$0");
			fragment2.getHostActivity().onBackPressed();
			return;
		}
		case 4:
		{
			final TrackingConsentFragment fragment3 = (TrackingConsentFragment) this.target;
			AppHelpers.checkParameterNotNull(fragment3, "this$0");
			// All three optional categories are declined before applyConsent, so it sees the
			// declined state.
			fragment3.getViewModel().declineAnalytics();
			fragment3.getViewModel().declineMarketing();
			fragment3.getViewModel().declinePersonalisation();
			// markConsentGiven runs only while consent is still pending.
			if (fragment3.getViewModel().isConsentPending()) {
				fragment3.getViewModel().markConsentGiven();
			}
			fragment3.applyConsent();
			Analytics.trackEvent(AnalyticsEvent.ACTION_TRACKING_OPTIN, "Opt_In", "Necessary");
			// Both callbacks are optional and run before dismiss.
			final Function0<Unit> onConsentSaved = fragment3.getOnConsentSaved();
			if (onConsentSaved != null) {
				onConsentSaved.invoke();
			}
			final Function0<Unit> onDismiss = fragment3.getOnDismiss();
			if (onDismiss != null) {
				onDismiss.invoke();
			}
			fragment3.dismiss();
			return;
		}
		case 5:
		{
			final SyleTraFragment promptFragment = (SyleTraFragment) this.target;
			AppHelpers.checkParameterNotNull(promptFragment, "this$0");
			// One count event is sent per click, then one add-to-favorites event for each selected
			// item. With no adapter, only the count event is sent.
			Analytics.trackEvent(AnalyticsEvent.ACTION_COUNT_ITEMS_SELECTED);
			final SyleTraAdapter adapter = promptFragment.adapter;
			if (adapter != null) {
				for (Item item : adapter.getSelectedItems()) {
					Analytics.trackEvent(AnalyticsEvent.ACTION_ADD_TO_FAVORITES, "Source", "Favourite_Prompt_Screen");
				}
			}
			final ArrayList<String> itemIds = new ArrayList<>();
			final SyleTraAdapter selectionAdapter = promptFragment.adapter;
			if (selectionAdapter != null) {
				for (Item item : selectionAdapter.getSelectedItems()) {
					String itemId = item.getInformation().getItemId();
					// A null id becomes an empty string, so the list keeps one entry per selected
					// item. For example, three selected items where the second has no id give
					// three entries with an empty second one.
					if (itemId == null) {
						itemId = "";
					}
					itemIds.add(itemId);
				}
			}
			final FavouritePromptViewModel viewModel = promptFragment.getViewModel();
			// The request is built even when the list is empty, such as when the adapter is null.
			final BulkFavoriteRequest request = new BulkFavoriteRequest(itemIds);
			Objects.requireNonNull(viewModel);
			AddBulkFavoritesKt.addBulkFavorites(viewModel, request);
			final FragmentActivity hostActivity = promptFragment.requireActivity();
			AppHelpers.requireNotNullNamed(hostActivity, "requireActivity()");
			// The prompt closes only after the request has been handed to the view model.
			promptFragment.closePrompt(hostActivity);
			return;
		}
		case 6:
		{
			final OnboardingFragment fragment4 = (OnboardingFragment) this.target;
			AppHelpers.checkParameterNotNull(fragment4, "this$0");
			// The page name is read before onboarding completes and the activity finishes, so the
			// event records where the user skipped.
			Analytics.trackEvent(AnalyticsEvent.ACTION_SKIP_ONBOARDING, "Source", fragment4.getCurrentPageName());
			fragment4.getViewModel().completeOnboarding();
			fragment4.requireActivity().finish();
			return;
		}
		case 7:
		{
			final ManufacturerItemDetailsActivity activity2 = (ManufacturerItemDetailsActivity) this.target;
			AppHelpers.checkParameterNotNull(activity2, "this$0");
			// The pending flag is cleared and the source logged before the checkout sheet opens
			// under the CHECKOUT tag.
			activity2.getViewModel().setPendingCheckout(false);
			activity2.logCheckoutSource("Pre_Purchase_Popup");
			final PagerFragment.Companion companion2 = PagerFragment.Companion;
			final Item value = activity2.getViewModel().item.getValue();
			// The loaded item is passed to the new sheet, so it must be present.
			AppHelpers.requireNotNull(value);
			companion2.newInstance(value, activity2.getViewModel().getOrigin(), "adyencheckout://itemview.example", null).show(activity2.getSupportFragmentManager(), "CHECKOUT");
			return;
		}
		case 8:
		{
			final ManufacturerAboutActivity activity3 = (ManufacturerAboutActivity) this.target;
			AppHelpers.checkParameterNotNull(activity3, "this$0");
			final MnuAboutFragmentBinding binding = activity3.getBinding();
			AppHelpers.requireNotNull(binding);
			final ViewPager2 aboutViewPager = binding.aboutViewPager;
			AppHelpers.requireNotNullNamed(aboutViewPager, "binding.aboutViewPager");
			// Moves the about pager on by one page, once the binding and its pager have been
			// checked.
			AppInfoUtils.moveToNextPage(aboutViewPager);
			return;
		}
		case 9:
		{
			final PrivacyActivity activity4 = (PrivacyActivity) this.target;
			AppHelpers.checkParameterNotNull(activity4, "this$0");
			activity4.onBackPressed();
			return;
		}
		case 10:
		{
			final TrackingConsentActivity activity5 = (TrackingConsentActivity) this.target;
			AppHelpers.checkParameterNotNull(activity5, "this$0");
			activity5.onBackPressed();
			return;
		}
		case 11:
		{
			final AutoRefundActivity activity6 = (AutoRefundActivity) this.target;
			AppHelpers.checkParameterNotNull(activity6, "this$0");
			// Picks refund to the original payment method in one step.
			activity6.selectRefundType(RefundType.ORIGINAL_PAYMENT);
			return;
		}
		default:
		{
			// Reached for type 0 and for any value below 1 or above 11.
			final TelvaRexActivity activity7 = (TelvaRexActivity) this.target;
			AppHelpers.checkParameterNotNull(activity7, "this$0");
			final TelvaRexAdapter adapter = activity7.adapter;
			boolean firstBag = false;
			if (adapter == null) {
				AppHelpers.throwUninitializedProperty("adapter");
				// The throw stops control from going on if the helper returns.
				throw null;
			}
			// First_Bag is true only when the adapter holds exactly one item whose magic bag count
			// is 0. One item with count 0 gives true, one item with count 3 gives false, and two
			// items give false whatever their counts.
			checkFirstBag: {
				if (adapter.items.size() == 1) {
					final TelvaRexAdapter currentAdapter = activity7.adapter;
					if (currentAdapter == null) {
						AppHelpers.throwUninitializedProperty("adapter");
						throw null;
					}
					if (currentAdapter.items.get(0).getMagicBagCount() == 0) {
						firstBag = true;
						break checkFirstBag;
					}
				}
				firstBag = false;
			}
			final HashMap<String, Object> hashMap = new HashMap<>();
			hashMap.put("Source", "Impact_Tracking");
			hashMap.put("First_Bag", firstBag);
			Analytics.trackEvent(AnalyticsEvent.ACTION_SAVE_BAG, hashMap);
			// Opens the main screen on the Discover tab with the back stack cleared, after the
			// save-bag event is sent.
			final MainActivityNavigator launcher = new MainActivityNavigator(activity7);
			launcher.setTab(MainActivityNavigator.Tab.DISCOVER);
			launcher.setClearBackStack(true);
			launcher.start();
		}
		}
	}
}
