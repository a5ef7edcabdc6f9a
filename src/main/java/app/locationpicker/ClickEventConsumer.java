/*
 * Routes one callback to one of ten handlers, chosen by kind. The handlers serve unrelated
 * screens: finishing a map location choice in the picker, revealing a browse-map layout, marking
 * an item's window as closed, hiding a success label, dropping a phone prompt, forwarding a
 * favourite click, going back or saving on account screens, confirming an unhide, and passing
 * edited text to a function. Kind 0 holds most of the logic. It saves the map centre and zoom,
 * then either shows the recent location or records the selection, calls one of three ConsentConfig
 * methods and finishes selection on the controller.
 */
package app.locationpicker;

import android.animation.Animator;
import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.tgtg.R;
import com.app.tgtg.activities.locationpicker.LocationPickerViewModel;
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity;
import com.app.tgtg.activities.postpurchase.phoneexplanation.PhoneExplanationActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity;
import com.app.tgtg.model.remote.item.LatLngInfo;
import com.app.tgtg.model.remote.item.response.Item;

import app.browse.map.BrowseMapFragment;
import app.consent.ConsentConfig;
import databinding.ManufacturerItemDetailsBinding;
import app.discover.ui.TopPicksView;
import app.helpers.AppInfoUtils;
import app.hiddenstores.RemovePopupListener;
import items.ItemHolder;
import app.map.MapAdapter;
import app.map.MapLatLng;
import preferences.AppPreferences;
import app.settings.PromptSettings;
import app.success.SuccessFragment;
import app.ui.ConfirmPopup;
import app.userdata.ItemApi;
import app.userdata.UserDataManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Objects;

/** Single-argument consumer whose behaviour is chosen by {@link #kind}, applied to {@link #target}. */
public final class ClickEventConsumer implements androidx.core.util.Consumer  {

  /** Selects which behaviour {@link #accept(Object)} runs. */
  public final int kind;

  /** The object the selected behaviour acts on. */
  public final Object target;

  /**
   * The target is stored uncast; its type is checked only by the cast in the branch of accept that
   * kind selects.
   */
  public ClickEventConsumer(Object target, int kind) {
    this.kind = kind; 
    this.target = target;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void accept(Object value) {
    // Each kind fixes the runtime types of target and the argument. The parameter is named value,
    // as in several kinds it is not a View.
    switch (kind) {
      case 0: {
        LocationPickerController picker =
          (LocationPickerController) target;
        value =
          (View) value;

        Intrinsics.checkNotNullParameter(picker, "this$0");

        // The whole branch is skipped while mapReady is false, so a click before the map is ready
        // saves nothing.
        if (picker.mapReady) {
            ItemApi itemApi = ItemApi.companion.getInstance(picker.getContext());
            MapAdapter mapAdapter = picker.mapAdapter;
            if (mapAdapter == null) {
              // A null mapAdapter throws UninitializedPropertyAccessException; the throw null
              // after it is never reached.
              Intrinsics.throwUninitializedPropertyAccessException("mapAdapter");
              throw null;
            }
            // The centre and last zoom are saved before any branching, so they persist even when
            // the click ends by showing the recent location.
            itemApi.getLocationStore().setLatLng(mapAdapter.getCenter());
            Double lastZoom = picker.lastZoom;
            if (lastZoom != null) {
                AppPreferences.saveZoom(lastZoom);
            }
            LocationPickerFragment2 viewFragment = picker.viewFragment;
            if (viewFragment == null) {
              Intrinsics.throwUninitializedPropertyAccessException("viewFragment");
              throw null;
            }
            MapAdapter centerAdapter = picker.mapAdapter;
            if (centerAdapter == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mapAdapter");
              throw null;
            }
            // showedRecent starts true and is cleared on every other path. It stays true only when
            // there is no selection, nothing is loading and the stored location name equals "Your
            // location".
            boolean showedRecent = true;
            MapLatLng center = centerAdapter.getCenter();
            LatLngInfo location = new LatLngInfo(center.lat, center.lng);
            if (!viewFragment.hasSelection && !viewFragment.isLoading) {
                // The view model is fetched here only so that a null one throws
                // NullPointerException before the name comparison.
                Objects.requireNonNull(viewFragment.getViewModel());
                if (Intrinsics.areEqual(AppPreferences.getLocationName(), "Your location")) {
                    viewFragment.showRecentLocation();
                } else {
                    showedRecent = false;
                }
            } else {
                showedRecent = false;
            }
            // In that case the click ends after showRecentLocation: no selection is stored, no
            // consent method runs and finishSelection is not called.
            if (showedRecent) {
                return;
            }
            LocationPickerViewModel model = viewFragment.getViewModel();
            LocationPickerController pickerView = viewFragment.view;
            if (pickerView == null) {
              Intrinsics.throwUninitializedPropertyAccessException("view");
              throw null;
            }
            // Zoom is stored under a per-user key. For user id 42, the key is "42_zoomlvl". apply
            // writes asynchronously, and a null usersettings throws instead.
            float zoom = pickerView.getZoomLevel();
            Objects.requireNonNull(model);
            StringBuilder zoomKey = new StringBuilder();
            zoomKey.append(UserDataManager.instance.getCurrentUser().getUserId());
            zoomKey.append("_zoomlvl");
            SharedPreferences sharedPreferences = AppPreferences.usersettings;
            if (sharedPreferences != null) {
                sharedPreferences.edit().putFloat(zoomKey.toString(), zoom).apply();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("usersettings");
                throw null;
            }
            Objects.requireNonNull(viewFragment.getViewModel());
            // The name becomes "Selected location". Then the centre captured above is set on the
            // view model, and pending is cleared with the current isLoading passed through.
            AppPreferences.setLocationName("Selected location");
            viewFragment.getViewModel().setSelectedLocation(location);
            viewFragment.getViewModel().setPending(false, viewFragment.isLoading);
            // From setup, showPrompt on and mode "Prompt" call showPrompt. From setup otherwise,
            // showConsent runs. Outside setup, showDefault runs. requireActivity throws
            // IllegalStateException if the fragment is detached.
            if (viewFragment.fromSetup) {
                if (viewFragment.showPrompt && Intrinsics.areEqual(PromptSettings.instance.getMode(), "Prompt")) {
                    ConsentConfig consentConfig = viewFragment.getConsentConfig();
                    FragmentActivity activity = viewFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    consentConfig.showPrompt(activity);
                } else {
                    ConsentConfig consentConfig = viewFragment.getConsentConfig();
                    FragmentActivity activity = viewFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    consentConfig.showConsent(activity);
                }
            } else {
                ConsentConfig consentConfig = viewFragment.getConsentConfig();
                FragmentActivity activity = viewFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                consentConfig.showDefault(activity);
            }
            LocationPickerController finishView = viewFragment.view;
            if (finishView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            // finishSelection runs last, after the consent call, on the controller held by the
            // fragment.
            finishView.finishSelection();
           
            return;
        }
        return;
      }
      case 1: {
        // Runs when an animation ends on the browse map.
        BrowseMapFragment mapFragment = (BrowseMapFragment) target;
        Animator animator = (Animator) value;
        int DEFAULT_INDEX = BrowseMapFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(mapFragment, "this$0");

        // The layout is made transparent before it becomes VISIBLE, so it takes its place in the
        // layout without being seen. Each step skips a null view.
        View locationLayout = 
        (RelativeLayout) mapFragment.findCachedView(R.id.locationLayout);
        if (locationLayout != null) {
            locationLayout.setAlpha(0f);
        }
        locationLayout = (RelativeLayout) mapFragment.findCachedView(R.id.locationLayout);
        if (locationLayout != null) {
            locationLayout.setVisibility(View.VISIBLE);
        }
        return;
      }
      case 2: {
        ManufacturerItemDetailsActivity detailsActivity = (ManufacturerItemDetailsActivity) this.target;
        Animator animator = (Animator) value;

        int REQUEST_CODE = ManufacturerItemDetailsActivity.REQUEST_CODE;
        
        Intrinsics.checkNotNullParameter(detailsActivity, "this$0");

        // The status label switches to the closed-window text and gray background, then fades to
        // alpha 1 over 500 ms. Padding is set after the background because setBackground can apply
        // the drawable's own padding.
        ManufacturerItemDetailsBinding binding = detailsActivity.binding;
        TextView textView;
        if (binding != null) {
            textView = binding.statusView;
            textView.setText(detailsActivity.getText(R.string.store_item_label_window_closed));
            textView.setBackground(
              detailsActivity.getDrawable(R.drawable.item_view_status_gray));
            textView.setPadding(
              AppInfoUtils.dpToPx(8),
              AppInfoUtils.dpToPx(4),
              AppInfoUtils.dpToPx(8),
              AppInfoUtils.dpToPx(4));
            textView.animate().alpha(1.0F).setDuration(500L).start();
        } else {
            // If binding was never set, this throws UninitializedPropertyAccessException and the
            // label is not changed.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return;
      }
      case 3: {
        SuccessFragment successFragment = (SuccessFragment) this.target;
        Editable editable = (Editable) value;
        
        // Any text change hides the label, whatever the Editable holds.
        successFragment.binding.labelView.setVisibility(View.GONE);
        return;
      }
      case 4: {
        PhoneExplanationActivity explanationActivity = (PhoneExplanationActivity) this.target;
        View clickedView =
          (View) value;

        int REQUEST_CODE = PhoneExplanationActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(explanationActivity, "this$0");
    
        // "PHONE_PROMPT" is removed from the pending prompts before finishWith(true). A null list
        // is skipped, and the activity still finishes.
        ArrayList<String> prompts = explanationActivity.prompts;
        if (prompts != null) {
            prompts.remove("PHONE_PROMPT");
        }
        explanationActivity.finishWith(true);
        return;
      }
      case 5: {
        TopPicksView topPicksView = (TopPicksView) target;
        ItemHolder itemHolder =
          (ItemHolder) value;

        int REQUEST_CODE = TopPicksView.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(topPicksView, "this$0");
        // The click on the item holder is forwarded only when a favourite consumer has been set;
        // otherwise it is dropped.
        androidx.core.util.Consumer<ItemHolder> consumer = topPicksView.favoriteClickConsumer;
        if (consumer != null) {
            consumer.accept(itemHolder);
        }
        return;
      }
      case 6: {
        AddVoucherActivity voucherActivity = (AddVoucherActivity) target;

        value = (View) value;
        int REQUEST_CODE = AddVoucherActivity.REQUEST_CODE;

        Intrinsics.checkNotNullParameter(voucherActivity, "this$0");

        // The click argument is only cast to View; the activity then acts as if back were pressed.
        voucherActivity.onBackPressed();
        return;
      }
      case 7: {        	
        EditDataActivity editActivity = (EditDataActivity) this.target;
        value = (View) value;
        int REQUEST_CODE = EditDataActivity.REQUEST_CODE;
        
        Intrinsics.checkNotNullParameter(editActivity, "this$0");

        // The click argument is only cast to View; the activity then saves its data.
        editActivity.saveData();
            
        return;
      }
      case 8: {
        HiddenStoresActivity storesActivity = (HiddenStoresActivity) this.target;
        Item item =
          (Item) value;

        int REQUEST_CODE = HiddenStoresActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(storesActivity, "this$0");

        // The item is checked for null before the popup is built, so a null item throws before any
        // dialog exists.
        Intrinsics.checkNotNullExpressionValue(item, "it");

        ConfirmPopup unhideAlertDialog = new ConfirmPopup(storesActivity);
        unhideAlertDialog.setTitle(R.string.hidden_stores_remove_popup);
        unhideAlertDialog.setPositiveText(R.string.hidden_stores_remove_popup_yes);
        unhideAlertDialog.useWarningButtonBackground();

        // RemovePopupListener receives this item as the positive action, and it is set before
        // buildPopup is called.
        unhideAlertDialog.positiveAction = new RemovePopupListener(storesActivity, item);

        unhideAlertDialog.setNegativeText(R.string.hidden_stores_remove_popup_no);

        unhideAlertDialog.buildPopup();
        
        return;
      }
      default: 
        Function1 
          onTextChanged = (Function1) this.target;
        Editable 
          text = (Editable) value;

        Intrinsics.checkNotNullParameter(onTextChanged, "$tmp0");
        // Every kind other than 0 to 8 treats target as a Kotlin Function1 and passes the Editable
        // to it unchanged.
        onTextChanged.invoke(text);

        return;
    }
  }
}
