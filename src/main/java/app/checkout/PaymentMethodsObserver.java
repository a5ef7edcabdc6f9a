/*
 * Observes view-model data for the pager fragment, with the handler chosen by mode. Mode 0 takes a
 * Pair of a success flag and an adapter position, and on success removes that payment method row
 * with an animated transition. Otherwise it shows an unknown-error toast. Any other mode takes a
 * Boolean: it opens a single manufacture dialog, selects and shows payment methods, or hides the
 * loading popup and cancels the payment.
 */
package app.checkout;

import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.app.tgtg.R;
import com.app.tgtg.model.remote.payment.PaymentMethods;

import adapters.PaymentMethodsAdapter;
import databinding.PaymentMethodsBinding;
import app.helpers.AppHelpers;
import app.ui.LoadingPopup;
import app.ui.ManufactureCheckoutDialog;
import androidx.transition.TransitionManager;
import kotlin.Pair;

import java.util.ArrayList;

public final class PaymentMethodsObserver
  implements Observer {
  /**
   * 0 means row removal; every other value means the Boolean selection handler.
   */
  public final int mode;
  public final PagerFragment fragment;

  public PaymentMethodsObserver(PagerFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object value) {
    switch(this.mode) {
      case 0:
        PagerFragment pagerFragment = this.fragment;
        Pair result = (Pair)value;
        AppHelpers.checkParameterNotNull(pagerFragment, "this$0");
        if (((Boolean)result.getFirst()).booleanValue()) {
          PaymentMethodsBinding binding = pagerFragment.binding;
          AppHelpers.requireNotNull(binding);
          // This animates the layout change that the removal below causes in the container.
          TransitionManager.beginDelayedTransition(binding.contentContainer);
          PaymentMethodsAdapter adapter = pagerFragment.adapter;
          if (adapter != null) {
            int position = ((Number)result.getSecond()).intValue();
            // A position of 1 or more removes only that row; position 0 may also take the
            // following row.
            if (position >= 1) {
              adapter.items.remove(position);
              adapter.notifyItemRemoved(position);
            } else if (adapter.items.size() > 1 && adapter.items.get(position + 1).getItemType() == 1) {
              // the first entry goes together with the item that follows it
              adapter.items.remove(1);
              // Index 1 is removed before index 0 so that it still points at the following item.
              // For example, [A, B(type 1), C] at position 0 becomes [C], and rows 0–1 are
              // reported as removed.
              adapter.items.remove(0);
              adapter.notifyItemRangeRemoved(0, 2);
            } else {
              adapter.items.remove(position);
              adapter.notifyItemRemoved(position);
            }
          }

          binding = pagerFragment.binding;
          AppHelpers.requireNotNull(binding);
          FrameLayout target = binding.contentContainer;
          // end the transitions still running on the container
          TransitionManager.endTransitions(target);
        } else {
          Toast.makeText(pagerFragment.requireContext(), pagerFragment.getString(R.string.payment_methods_toast_unknown_error), Toast.LENGTH_SHORT).show();
        }
        break;
      default:
        pagerFragment = this.fragment;
        Boolean it = (Boolean)value;
        AppHelpers.checkParameterNotNull(pagerFragment, "this$0");
        // Manufacture checkouts open one dialog only. While one is stored or shown (a rotation
        // recreates it), or when there is no activity, nothing happens.
        if (pagerFragment.getViewModel().isManufacture() && Boolean.TRUE.equals(it)) {
          FragmentActivity activity = pagerFragment.getActivity();
          if (activity != null && pagerFragment.manufactureDialog == null && activity.getSupportFragmentManager().findFragmentByTag("Manufacture") == null) {
            pagerFragment.manufactureDialog = new ManufactureCheckoutDialog(pagerFragment);
            ManufactureCheckoutDialog dialog = pagerFragment.manufactureDialog;
            dialog.show(activity.getSupportFragmentManager(), "Manufacture");
          }
        } else {
          // A manufacture checkout that gets false also lands here and cancels, the same as a
          // non-manufacture value.
          AppHelpers.requireNotNullNamed(it, "it");
          if (it.booleanValue()) {
            PaymentMethods selected = pagerFragment.getViewModel().selectedPaymentMethods;
            if (selected == null) {
              // With nothing selected, the first list entry is used, so the list must not be empty
              // here because get(0) throws on an empty list.
              selected = (PaymentMethods)pagerFragment.getViewModel().getPaymentMethodsList().get(0);
            }

            // Both branches record the current time in lastClickTime before acting.
            pagerFragment.lastClickTime = System.currentTimeMillis();
            pagerFragment.getViewModel().selectPaymentMethods(selected);
            pagerFragment.showPaymentMethods(selected);
          } else {
            LoadingPopup loadingPopup = pagerFragment.loadingPopup;
            if (loadingPopup != null) {
              loadingPopup.hide();
            }

            pagerFragment.lastClickTime = System.currentTimeMillis();
            pagerFragment.onPaymentCanceled();
          }
        }
        break;
    }
  }
}
