/*
 * Handles one callback, chosen by kind. Kind 0 sets up the location picker map from a camera
 * update and binds its search, list and button listeners. Kinds 1 to 3 react to an animation
 * ending: they hide a banner, hide a card container or mark an order tooltip as shown. Kind 4 acts
 * on an unlock result. Kind 5 dismisses a popup. Any other kind switches a checkout screen between
 * loading and pay states. Values are cast per kind, so the target and argument must match the kind
 * given to the constructor.
 */
package app.locationpicker;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.app.tgtg.R;
import com.app.tgtg.activities.orderview.OrderActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock.UnlockHiddenStoreActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction.PrivacyActionActivity;

import app.banner.AlertBannerFragment;
import app.camera.CameraUpdateWrapper;
import databinding.CardItemBinding;
import databinding.OverviewBinding;
import app.helpers.AppInfoUtils;
import app.helpers.FunctionAdapter;
import app.listeners.ClickListenerAdapter;
import app.listeners.TextWatcherAdapter;
import app.ui.ManufactureOverviewFragment;
import app.ui.OrderOverviewClickAction;

import kotlin.jvm.internal.Intrinsics;

/** Single-argument consumer whose behaviour is chosen by {@link #kind}, applied to {@link #target}. */
public final class ViewEventConsumer implements androidx.core.util.Consumer {

  /** Selects which behaviour {@link #accept(Object)} runs. */
  public final int kind;

  /** The object the selected behaviour acts on. */
  public final Object target; 

  /**
   * Kind is stored as given; no range is checked, and unknown values reach the default checkout
   * branch.
   */
  public ViewEventConsumer(Object target, int kind) {
    this.kind = kind; 
    this.target = target;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void accept(Object value) {
    // Every branch casts the argument first, so a value of the wrong type throws
    // ClassCastException before any view changes.
    switch (kind) {
      case 0: {
        LocationPickerFragment2 viewFragment = 
        (LocationPickerFragment2) target;

        CameraUpdateWrapper cameraUpdateWrapper = 
        (CameraUpdateWrapper) value;

        int REQUEST_CODE =
        LocationPickerFragment2.REQUEST_CODE;

        Intrinsics.checkNotNullParameter(viewFragment, "this$0");
        Intrinsics.checkNotNullParameter(cameraUpdateWrapper, "cameraUpdateWrapper");

        // The fragment's controller is read and null-checked twice. setupMap always runs before
        // any listener is bound.
        LocationPickerController view = viewFragment.view;

        if (view == null) {
          Intrinsics.throwUninitializedPropertyAccessException("view");
          throw null;
        }
        view.setupMap(cameraUpdateWrapper);
        LocationPickerController pickerView = viewFragment.view;

        if (pickerView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("view");
          throw null;
        }

        // The search text listeners are attached only once.
        if (!pickerView.listenersAttached) {
          ((EditText) pickerView.findCachedView(R.id.searchField))
          .addTextChangedListener(new FunctionAdapter(new androidx.fragment.app.AfterTextChangedFunction(pickerView, 1))); 
          ((EditText) pickerView.findCachedView(R.id.searchField)) 
          .addTextChangedListener(new TextWatcherAdapter(new androidx.fragment.app.TextChangedFunction(pickerView, 1))); 
          // The flag is set only after both watchers are added, so later camera updates add no
          // duplicate watchers. The setOn listeners below replace earlier ones, so rebinding them
          // on each call is harmless.
          pickerView.listenersAttached = true;
        }
        ((ImageView) pickerView.findCachedView(R.id.btnHideBottomSheet))
        .setOnClickListener(new ClickListenerAdapter(new androidx.fragment.app.ViewClickFunction(pickerView, 2)));
        ((ListView) pickerView.findCachedView(R.id.locationList))
        .setOnItemClickListener(new com.adyen.checkout.card.ui.ItemClickDispatcher(pickerView, 1));

        ((EditText) pickerView.findCachedView(R.id.searchField))
        .setOnFocusChangeListener(new com.adyen.checkout.card.ui.FocusDispatcher(pickerView, 1));

        ((Button) pickerView.findCachedView(R.id.tvUseCurrentLocationBtn))
        .setOnClickListener(new ClickListenerAdapter(new UseCurrentLocationAction(pickerView, 1)));

        ((ImageButton) pickerView.findCachedView(R.id.ibClose))
        .setOnClickListener(new com.adyen.checkout.card.ClickDispatcher(pickerView, 3));

        // Each listener above wraps the same controller, each paired with its own integer.
        return;
      }
      case 1: {
        AlertBannerFragment bannerFragment = (AlertBannerFragment) target;
        Animator animator = (Animator) value;

        Intrinsics.checkNotNullParameter(bannerFragment, "this$0");

        // The banner is set GONE once the animation ends, which removes it from layout, not just
        // from view.
        bannerFragment.findCachedView(R.id.alertBanner)
            .setVisibility(View.GONE);
        return;
      }

      case 2: {
        CardItemBinding binding = (CardItemBinding) this.target;
        Animator animator = (Animator) value;
        Intrinsics.checkNotNullParameter(binding, "$this_with");

        // The card container is set GONE, so it no longer takes up space in its parent.
        binding.container.setVisibility(View.GONE);
        return;
      }
      case 3: {
        OrderActivity orderActivity = (OrderActivity) this.target;
        Animator animator = (Animator) value;
        int REQUEST_CODE = OrderActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(orderActivity, "this$0");

        // This only records that the tooltip has been shown; no view changes here.
        orderActivity.setTooltipShown(true);
        return;
      }
      case 4: {
        UnlockHiddenStoreActivity unlockActivity = (UnlockHiddenStoreActivity) this.target;
        Boolean unlocked = (Boolean) value;
        int REQUEST_CODE = UnlockHiddenStoreActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(unlockActivity, "this$0");
        // checkNotNull throws on a null result, so only true or false reach the branch below.
        Intrinsics.checkNotNull(unlocked);
        if (unlocked) {
            // As task root, the activity has nothing below it in the task to receive a result, so
            // it opens the hidden-stores screen with SHOW_UNLOCK_SUCCESS set. Otherwise it returns
            // RESULT_OK to its caller.
            if (unlockActivity.isTaskRoot()) {
                Intent intent = new Intent(unlockActivity, 
                    HiddenStoresActivity.class);
                intent.putExtra("SHOW_UNLOCK_SUCCESS", true);
                unlockActivity.startActivity(intent);
                unlockActivity.overridePendingTransition(R.anim.slide_in_from_right_to_left, 
                    R.anim.slide_out_from_right_to_left);
            } else {
                unlockActivity.setResult(Activity.RESULT_OK);
            }
            
            // Both success paths then set the left-to-right transition, hide the keyboard and
            // finish. On failure, the activity stays open and shows the error string.
            unlockActivity.overridePendingTransition(R.anim.slide_in_from_left_to_right, 
                R.anim.slide_out_from_left_to_right);
            AppInfoUtils.hideKeyboard(unlockActivity);
            unlockActivity.finish();
        } else {
            unlockActivity.showError(R.string.unlock_hidden_store_error);
        }
        return;
      }
      case 5: {
        PopupWindow popupWindow = (PopupWindow) this.target;
        View clickedView = (View) value;
        int REQUEST_CODE = PrivacyActionActivity.REQUEST_CODE;

        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");

        // Any click dismisses the popup; the clicked view is not consulted.
        popupWindow.dismiss();
        return;
      }
      default: {
        ManufactureOverviewFragment checkoutFragment = (ManufactureOverviewFragment) this.target;
        Boolean loading = (Boolean) value;
        Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");

        Intrinsics.checkNotNullExpressionValue(loading, "it");
        // The pay button is made INVISIBLE, not GONE, so it keeps its space and the layout does
        // not shift. It is also made unclickable, and the second button's root is shown in its
        // place.
        if (loading) {
            checkoutFragment.setLoading(true);
            checkoutFragment.setPayVisible(false);

            // The binding is re-read and null-checked before each use; an unset binding throws
            // UninitializedPropertyAccessException.
            OverviewBinding payBinding = checkoutFragment.binding;
            if (payBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            payBinding.payButton.setVisibility(View.INVISIBLE);
            OverviewBinding binding = checkoutFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.payButton.setClickable(false);
            binding = checkoutFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.googlePayBlack.getRoot().setVisibility(View.VISIBLE);
            binding = checkoutFragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            View root = binding.googlePayBlack.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.btnGooglePayBlack.root");
            OrderOverviewClickAction action = new OrderOverviewClickAction(checkoutFragment);
            // The method reference adapts OrderOverviewClickAction to an OnClickListener. Each
            // loading update installs a new listener, replacing the previous one.
            root.setOnClickListener(action::invoke);
        } else {
            // The false branch works only through the fragment's setters: it restores pay
            // visibility, clears loading and resets the pay text from resources.
            checkoutFragment.setPayVisible(true);
            checkoutFragment.setLoading(false);
            String payString = checkoutFragment.getString(R.string.mnu_checkout_overview_pay_btn);
            Intrinsics.checkNotNullExpressionValue(payString, "getString(R.string.mnu_checkout_overview_pay_btn)");
            checkoutFragment.setPayText(payString);
        }
        return;
      }
      
    }
  }
}
