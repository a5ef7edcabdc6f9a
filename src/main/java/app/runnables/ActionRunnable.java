/*
 * Lets one Runnable class carry many unrelated UI actions by pairing a target object with an
 * integer kind. run() switches on kind, casts target to the type that branch expects and performs
 * the action once. Only the constructor's caller links kind to target type, so a target of the
 * wrong type throws ClassCastException when run. Several branches start view animations or post
 * delayed work, so run() belongs on the thread that owns those views.
 */
package app.runnables;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import animators.HeightUpdateListener;

import com.app.tgtg.R;
import com.app.tgtg.activities.orderview.OrderActivity;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity;
import com.app.tgtg.activities.tabmorestuff.contactus.autorefund.AutoRefundActivity;
import com.app.tgtg.customview.MessageBarView;

import databinding.PurchaseSuccessBinding;
import app.discover.ui.HowDoesItWorkCard;
import favoritespreview.FavoritesPreviewFragment;
import app.helpers.AppInfoUtils;
import items.ManufacturerItemsFragment;
import listeners.Listener;
import app.locationpicker.LocationPickerController;
import ratings.BuyAgainCardView;
import utils.ScaleInterpolator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Arrays;

// Runs one of several small actions on the target, selected by kind.
public final class ActionRunnable implements java.lang.Runnable {
	/**
	 * Selects the branch in run(). Values 0 to 13 have their own cases; any other value does
	 * nothing.
	 */
	public final int kind;

	/**
	 * Receiver of the action. It is held as Object and cast inside each case, so its type is not
	 * checked until run() executes.
	 */
	public final java.lang.Object target;

	@java.lang.Override()
	public final void run() {
		switch (kind) {
			case 0:
				{
					// Throws NullPointerException if the holder's listener was never assigned,
					// because ListenerHolder leaves it null by default.
					final Listener listener = ((ListenerHolder) this.target).listener;
					Collections.emptyList();
					listener.notifyChange();
					return;
				}
			case 1:
				{
					// Fades the view out while lifting it 40 px, starting 3000 ms after run() and
					// finishing at 3400 ms. The end action then sets GONE so the view stops taking
					// layout space instead of leaving an invisible gap.
					final android.view.View view = ((android.view.View) this.target);
					android.view.ViewPropertyAnimator animator = view.animate();
					animator.setDuration(400L);
					animator.alpha(0.0f);
					animator.translationY(-40.0f);
					animator.setStartDelay(3000L);
					animator.withEndAction(() -> view.setVisibility(android.view.View.GONE));
					animator.start();
					return;
				}
			case 2:
				{
					final LocationPickerController picker = ((LocationPickerController) this.target);
					final android.graphics.Rect inRect = new android.graphics.Rect();
					((android.widget.LinearLayout) picker.findCachedView(com.app.tgtg.R.id.bottomSheetBehaviorLayout)).getGlobalVisibleRect(inRect);
					return;
				}
			case 3:
				{
					// Same fade-and-hide sequence as case 1, with identical timing.
					final android.view.View view = ((android.view.View) this.target);
					android.view.ViewPropertyAnimator animator = view.animate();
					animator.setDuration(400L);
					animator.alpha(0.0f);
					animator.translationY(-40.0f);
					animator.setStartDelay(3000L);
					animator.withEndAction(() -> view.setVisibility(android.view.View.GONE));
					animator.start();
					return;
				}
			case 4:
				{
					final FavoritesPreviewFragment fragment = ((FavoritesPreviewFragment) this.target);
					// Reads the view model's favorites when the runnable executes, not when it was
					// created, so a posted runnable shows the latest value.
					fragment.showFavorites(fragment.getViewModel().getFavorites());
					return;
				}
			case 5:
				{
					final ManufacturerItemsFragment fragment = ((ManufacturerItemsFragment) this.target);
					fragment.showItems(fragment.getViewModel().getItems());
					return;
				}
			case 6:
				{
					((com.app.tgtg.activities.orderview.OrderActivity) this.target).collapseSheet();
					return;
				}
			case 7:
				{
					final BuyAgainCardView card = ((BuyAgainCardView) this.target);
					((android.widget.RelativeLayout) card.findCachedView(com.app.tgtg.R.id.wouldBuyAgainLayout)).animate().alpha(0.0f).setDuration(350L);
					// Heights are read when run() executes. Before the views are laid out,
					// getHeight() returns 0, which would lower the target height.
					final int cardHeight = ((androidx.cardview.widget.CardView) card.findCachedView(com.app.tgtg.R.id.cardView)).getHeight();
					final int nameHeight = ((android.widget.TextView) card.findCachedView(com.app.tgtg.R.id.cardName)).getHeight();
					final int textHeights = ((android.widget.TextView) card.findCachedView(com.app.tgtg.R.id.title)).getHeight() + nameHeight;
					// Animates from the current card height to dpToPx(114) plus the title and name
					// heights. For example, if dpToPx(114) returns 342 and the text heights are 48
					// and 60, the card moves to 450 px. If the card is currently shorter than
					// that, it grows instead.
					final android.animation.ValueAnimator valueAnimator = android.animation.ValueAnimator.ofInt(cardHeight, AppInfoUtils.dpToPx(114) + textHeights);
					// Each animated height value goes to HeightUpdateListener along with the card
					// and the constant 1.
					valueAnimator.addUpdateListener(new HeightUpdateListener(card, 1));
					valueAnimator.setStartDelay(500L);
					valueAnimator.setDuration(500L);
					valueAnimator.start();
					return;
				}
			case 8:
				{
					final com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity activity = ((com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity) this.target);
					activity.binding.animationView.playAnimation();
					final PurchaseSuccessBinding binding = activity.binding;
					binding.confetti.animate().alpha(1.0f).setDuration(200L);
					// Type 1 is Animation.RELATIVE_TO_SELF, so the pivot sits at the horizontal
					// centre of the bottom edge. The confetti grows from 60% width and 25% height
					// to full size over 800 ms, and fillAfter keeps the full size afterwards.
					android.view.animation.ScaleAnimation confettiAnim = new android.view.animation.ScaleAnimation(0.6f, 1.0f, 0.25f, 1.0f, 1, 0.5f, 1, 1.0f);
					confettiAnim.setDuration(800L);
					confettiAnim.setInterpolator(new ScaleInterpolator());
					confettiAnim.setFillAfter(true);
					binding.confetti.startAnimation(confettiAnim);
					android.view.animation.ScaleAnimation checkmarkSquash = new android.view.animation.ScaleAnimation(1.0f, 1.0f, 1.0f, 0.8f, 1, 0.5f, 1, 1.0f);
					checkmarkSquash.setDuration(300L);
					// The checkmark squashes to 0.8 height between 2500 and 2800 ms. The runnable
					// posted at 2800 ms (2500 + 300) plays checkmarkRestore right after, restoring
					// full height with overshoot.
					checkmarkSquash.setStartOffset(2500L);
					checkmarkSquash.setInterpolator(new android.view.animation.LinearInterpolator());
					binding.checkmark.startAnimation(checkmarkSquash);
					// Starts at 0.8 height so it continues where checkmarkSquash ends. Starting it
					// replaces the squash on the checkmark, so the 2800 ms delay must stay equal
					// to the squash's offset plus its duration, or the height jumps.
					android.view.animation.ScaleAnimation checkmarkRestore = new android.view.animation.ScaleAnimation(1.0f, 1.0f, 0.8f, 1.0f, 1, 0.5f, 1, 1.0f);
					checkmarkRestore.setDuration(300L);
					checkmarkRestore.setInterpolator(new android.view.animation.OvershootInterpolator());
					new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(() -> binding.checkmark.startAnimation(checkmarkRestore), 2800L);
					// Element i fades in starting at 800 + i*300 ms. Description, hashTag,
					// sharingLayout and btnNegative therefore begin at 800, 1100, 1400 and 1700
					// ms, and each fade takes 300 ms, so the last is fully visible at 2000 ms. The
					// order of this array sets the order of appearance.
					final android.view.View[] elements = new android.view.View[]{binding.description, binding.hashTag, binding.sharingLayout, binding.btnNegative};
					final ArrayList list = new ArrayList(Arrays.asList(elements));
					final int size = list.size();
					for (int i = 0; i < size; i++) {
						((android.view.View) list.get(i)).animate().alpha(1.0f).setDuration(300L)
								.setStartDelay((long) 800 + i * 300);
					}
					return;
				}
			case 9:
				{
					final com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel viewModel = ((com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel) this.target);
					viewModel.getLoadingState().postValue(Boolean.TRUE);
					return;
				}
			case 10:
				HowDoesItWorkCard.Companion.setup(((HowDoesItWorkCard) this.target));
				return;
			case 11:
				{
					final com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity activity = ((com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity) this.target);
					activity.getViewModel().reload();
					return;
				}
			case 12:
				{
					final com.app.tgtg.activities.tabmorestuff.contactus.autorefund.AutoRefundActivity activity = ((com.app.tgtg.activities.tabmorestuff.contactus.autorefund.AutoRefundActivity) this.target);
					activity.onBackPressed();
					return;
				}
			case 13:
				{
					final com.app.tgtg.customview.MessageBarView messageBar = ((com.app.tgtg.customview.MessageBarView) this.target);
					// INVISIBLE hides the bar but keeps its layout space, unlike the GONE used in
					// cases 1 and 3.
					messageBar.setVisibility(View.INVISIBLE);
					return;
				}
		}
	}

	public ActionRunnable(final java.lang.Object target, final int kind) {
		this.kind = kind;
		this.target = target;
	}
}
