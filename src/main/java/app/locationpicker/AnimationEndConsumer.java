/*
 * Runs one of six callback bodies, chosen by kind. Kind 0 stores a picked location on a view model
 * and forwards a camera update for it. Kinds 1 and 3 put a status icon in place and fade it up.
 * Kind 2 sets up the order-redeem screen. Kind 4 chains the success screen's fade and scale
 * animations. Any other kind waits for a rating sheet's layout. The constructor only stores target
 * and extra; accept casts them and its argument to the types the kind expects, so a kind paired
 * with the wrong objects throws ClassCastException.
 */
package app.locationpicker;

import android.animation.Animator;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.tgtg.R;
import com.app.tgtg.activities.locationpicker.LocationPickerViewModel;
import com.app.tgtg.activities.orderview.OrderActivity;
import com.app.tgtg.activities.orderview.OrderRedeemer;
import com.app.tgtg.model.remote.item.LatLngInfo;

import app.camera.CameraUpdateWrapper;
import app.helpers.AnimationListener;
import app.progress.ProgressFragment;
import app.redeem.BackClickAction;
import app.redeem.RedeemClickAction;
import app.redeem.RedeemLayoutListener;
import status.StatusFragment;
import app.success.ScaleEndAction;
import app.success.SuccessFragment;
import app.ui.RatingBottomSheet;
import app.ui.SheetHeightListener;
import extensions.ClickActions;

import kotlin.jvm.internal.Intrinsics;

/** Single-argument consumer whose behaviour is chosen by {@link #kind}, applied to {@link #target}
 * together with {@link #extra}. */
public final class AnimationEndConsumer implements androidx.core.util.Consumer {

  /** Selects which behaviour {@link #accept(Object)} runs. */
  public final int kind;

  /** The object the selected behaviour acts on. */
  public final Object target; 

  /** A second captured value used by the selected behaviour. */
  public final Object extra; 

  /**
   * Kind comes last in the parameter list. The values are stored unchecked, and their types are
   * tested only by the casts inside accept.
   */
  public AnimationEndConsumer(Object target, Object extra, int kind) {
    this.kind = kind; 
    this.target = target;
    this.extra = extra;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void accept(Object value) {
    // Any kind outside 0 to 4, negative ones included, falls to the default rating-sheet branch.
    switch (kind) {
      case 0: {
        LocationPickerViewModel viewModel =  
          (LocationPickerViewModel) target;

        androidx.core.util.Consumer cameraUpdateConsumer = 
          (androidx.core.util.Consumer) extra;

        LatLngInfo location =
          (LatLngInfo) value;

        // These checks throw NullPointerException, carrying the given name, before any state
        // changes, so a null location leaves both the view model and the camera untouched.
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(cameraUpdateConsumer, "$cameraUpdateConsumer");
        Intrinsics.checkNotNullParameter(location, "location");

        // The selection is stored before the camera update is sent. The consumer receives the same
        // LatLngInfo, wrapped with three null arguments and the constant 14.
        viewModel.setSelectedLocation(location);

        cameraUpdateConsumer.accept(new CameraUpdateWrapper(location, null, null, null, 14));

        return;
      }
      case 1: {
        StatusFragment statusFragment = (StatusFragment) target;
        Drawable statusIcon = (Drawable) extra;

        Animator animator = (Animator) value;
        int DURATION = StatusFragment.DURATION;
        // Only the fragment is null-checked. The icon is set on imStatus first, and the same view
        // is then animated to alpha 1 from whatever alpha it already had.
        Intrinsics.checkNotNullParameter(statusFragment, "this$0");

        ((ImageView) statusFragment.findCachedView(R.id.imStatus)).setImageDrawable(statusIcon);
        ((ImageView) statusFragment.findCachedView(R.id.imStatus)).animate().alpha(1f);
        return;
      }
      case 2: {
        OrderActivity orderActivity = (OrderActivity) this.target;
        String text = (String) extra;

        int REQUEST_CODE = OrderActivity.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(orderActivity, "this$0");

        Intrinsics.checkNotNullParameter(text, "$text");

        ImageView imClose = (ImageView) orderActivity.findViewCached(R.id.imClose);
        Intrinsics.checkNotNullExpressionValue(imClose, "imClose");
        // Both click actions are bound while text still holds the full order id, so
        // RedeemClickAction keeps the whole id even though text is shortened below.
        ClickActions.setClickAction(imClose, new BackClickAction(orderActivity));

        TextView redeemId = (TextView) orderActivity.findViewCached(R.id.bigOrderIdRedeem);
        Intrinsics.checkNotNullExpressionValue(redeemId, "bigOrderIdRedeem");
        ClickActions.setClickAction(redeemId, new RedeemClickAction(text, orderActivity));

        ((LinearLayout) orderActivity.findViewCached(R.id.tapToCollectView)).setVisibility(View.GONE);

        // This is the same bigOrderIdRedeem view fetched again; only its displayed text changes.
        TextView shortIdView = (TextView) orderActivity.findViewCached(R.id.bigOrderIdRedeem);
        // Only the last four characters of the order id are shown.
        if (text.length() > 4) {
            // Example: for "ABC12345" (length 8), substring(4) gives "2345". Ids of four or fewer
            // characters are shown whole.
            text = text.substring(text.length() - 4);
            Intrinsics.checkNotNullExpressionValue(text, "this as java.lang.String).substring(startIndex)");
        }

        shortIdView.setText(text);

        RelativeLayout relativeLayout = (RelativeLayout) orderActivity.findViewCached(R.id.orderInfoView);
        // Each view is set to alpha 0 before it becomes VISIBLE, so it never draws at full opacity
        // before the 250 ms fade to 1 begins.
        relativeLayout.setAlpha(0f);
        relativeLayout.setVisibility(View.VISIBLE);
        relativeLayout.animate().alpha(1f).setDuration(250L).start();

        View view = (OrderRedeemer) orderActivity.findViewCached(R.id.orderRedeemer);
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(250L).start();

        view = (OrderRedeemer) orderActivity.findViewCached(R.id.orderRedeemer);
        Intrinsics.checkNotNullExpressionValue(view, "orderRedeemer");
        // The listener is registered only after the redeemer is visible, so RedeemLayoutListener
        // sees it on the next global layout pass along with the activity.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new RedeemLayoutListener(view, orderActivity));
       
        return;
      }
      case 3: {
        // This mirrors kind 1 on a ProgressFragment: the drawable goes into its imStatus view,
        // which is then animated to alpha 1.
        ProgressFragment progressFragment = (ProgressFragment) target;
        Drawable statusIcon = (Drawable) extra;

        Animator animator = (Animator) value;
        int DURATION = ProgressFragment.DURATION;
        Intrinsics.checkNotNullParameter(progressFragment, "this$0");

        ((ImageView) progressFragment.findCachedView(R.id.imStatus)).setImageDrawable(statusIcon);
        ((ImageView) progressFragment.findCachedView(R.id.imStatus)).animate().alpha(1f);
        return;
      }
      case 4: {
        final SuccessFragment fragment =
          (SuccessFragment) target;
        final AnimationListener listener =
          (AnimationListener) extra;

        Animator animator = (Animator) value;

        // Title, subtitle and check view fade in together over 800 ms after an 800 ms delay. The
        // icon fades over 200 ms after 200 ms, so it is fully shown before the texts start.
        fragment.binding.titleView.animate().alpha(1.0F).setDuration(800L).setStartDelay(800L).start();
        fragment.binding.subtitleView.animate().alpha(1.0F).setDuration(800L).setStartDelay(800L).start();
        fragment.binding.checkView.animate().alpha(1.0F).setDuration(800L).setStartDelay(800L).start();
        fragment.binding.progressView.setMaxProgress((float) 0.5);
        final AnimationListener scaleListener = new AnimationListener();
        fragment.binding.iconView.animate().alpha(1.0F).setDuration(200L).setStartDelay(200L).start();
        // The scale animator gets a fresh listener, and its endAction holds that same listener.
        // endAction must be assigned before start so it is in place when the scale ends.
        ViewPropertyAnimator scaleAnimator = fragment.binding.iconView.animate().scaleX(1.0f).setDuration(400L);
        scaleListener.endAction = new ScaleEndAction(fragment, scaleListener);
        scaleAnimator.setListener((Animator.AnimatorListener) scaleListener).start();
        // The captured listener is detached from the animator that just ended, so a later run of
        // that animator does not call it again.
        animator.removeListener((Animator.AnimatorListener) listener);
        return;
      }    
      default: {
        RatingBottomSheet bottomSheet = (RatingBottomSheet) this.target;
        kotlin.jvm.functions.Function0 onEnd = (kotlin.jvm.functions.Function0) this.extra;
        
        final Animator animator = (Animator) value;

        int DEFAULT_STEP = RatingBottomSheet.DEFAULT_STEP;
        Intrinsics.checkNotNullParameter(bottomSheet, "this$0");

        Intrinsics.checkNotNullParameter(onEnd, "$onEnd");

        // onEnd is not invoked here. It is handed to SheetHeightListener along with the root view
        // and the sheet, and runs from there once a global layout pass happens.
        View view = bottomSheet.binding.root;
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");
        view.getViewTreeObserver().addOnGlobalLayoutListener(
            new SheetHeightListener(view, bottomSheet, onEnd));
        return;
      }
    }
  }
}
