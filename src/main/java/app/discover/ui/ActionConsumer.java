/*
 * Handles one accepted value in one of three ways, chosen by `which`: 0 passes store information
 * from a bucket card on to its store consumer, 1 reacts to text changes on an edit-data screen by
 * showing or hiding the toolbar action button, and any other value runs a confirm popup's positive
 * action. `first` and `second` hold the two captured objects, and their types depend on `which`.
 * They are cast only inside the matching branch, so a wrong pairing fails with a
 * ClassCastException when `accept` runs, not when the object is built.
 */
package app.discover.ui;

import android.text.Editable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;
import com.app.tgtg.model.remote.item.StoreInformation;

import app.discover.view.ItemConsumer;
import databinding.EditDataBinding;
import kotlin.jvm.functions.Function0;
import app.helpers.AppHelpers;
import app.helpers.AppInfoUtils;
import kotlin.Unit;
import app.ui.ConfirmPopup;
import profile.EditType;
import stores.StoreView;
import functional.Consumer;

public final class ActionConsumer implements Consumer {
    public final Object first;
    public final Object second;
    /**
     * Selects the branch in accept: 0 and 1 have their own cases, and every other value falls to
     * the popup branch.
     */
    public final int which;

    public ActionConsumer(Object first, Object second, int which) {
        this.which = which;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object value) {
        int editMode;
        boolean hideAction;
        switch (this.which) {
            case 0:
                BucketCardView bucketCardView = (BucketCardView) this.first;
                StoreView storeView = (StoreView) this.second;
                StoreInformation storeInformation = (StoreInformation) value;
                AppHelpers.checkParameterNotNull(bucketCardView, "this$0");
                AppHelpers.checkParameterNotNull(storeView, "$adapter");
                // A null store, or a card with no consumer set, is ignored without error.
                if (storeInformation != null) {
                    ItemConsumer<StoreInformation, StoreView> consumer = bucketCardView.storeConsumer;
                    if (consumer != null) {
                        consumer.accept(storeInformation, storeView);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                EditDataBinding binding = (EditDataBinding) this.first;
                EditDataActivity editDataActivity = (EditDataActivity) this.second;
                Editable editable = (Editable) value;
                int i2 = EditDataActivity.requestCode;
                AppHelpers.checkParameterNotNull(binding, "$this_with");
                AppHelpers.checkParameterNotNull(editDataActivity, "this$0");
                // Every text change hides the error view before the button is evaluated.
                binding.errorView.setVisibility(View.GONE);
                ImageButton imageButton = (ImageButton) binding.toolBar.ibAction;
                AppHelpers.requireNotNullNamed(imageButton, "toolBar.ibAction");
                String firstText = binding.firstInput.getText().toString();
                String firstValue = editDataActivity.getViewModel().firstValue;
                String secondText = binding.secondInput.getText().toString();
                String secondValue = editDataActivity.getViewModel().secondValue;
                // A null edit type maps to -1, and any other maps to its ordinal plus one, so the
                // first constant gives 1 and ordinal 2 gives 3.
                EditType editType = editDataActivity.getViewModel().getEditType();
                if (editType == null) {
                    editMode = -1;
                } else {
                    editMode = editType.ordinal() + 1;
                }
                // The action button stays hidden while the input is blank or unchanged
                if (editMode != 1) {
                    // Mode 3 compares two inputs: the button shows only if both are non-blank and
                    // at least one differs from its stored value, e.g. stored "a"/"b" with typed
                    // "a"/"c" shows it.
                    if (editMode != 3) {
                        // All other modes, including -1, show the button only for a non-blank
                        // first input that differs from the stored value.
                        if (!AppInfoUtils.isBlank(firstText)) {
                            if (!AppHelpers.equalsNullSafe(firstText, firstValue)) {
                                hideAction = false;
                                imageButton.setVisibility(!hideAction ? View.VISIBLE : View.GONE);
                                return;
                            }
                        }
                    } else if (!AppInfoUtils.isBlank(firstText) && !AppInfoUtils.isBlank(secondText)) {
                        if (!AppHelpers.equalsNullSafe(firstText, firstValue) || !AppHelpers.equalsNullSafe(secondText, secondValue)) {
                            hideAction = false;
                            imageButton.setVisibility(!hideAction ? View.VISIBLE : View.GONE);
                            return;
                        }
                    }
                    // Reached when an input is blank or nothing changed.
                    hideAction = true;
                    imageButton.setVisibility(!hideAction ? View.VISIBLE : View.GONE);
                    return;
                } else {
                    // Mode 1 ignores blankness: clearing stored "abc" to "" still differs and
                    // shows the button.
                    hideAction = AppHelpers.equalsNullSafe(firstText, firstValue);
                    imageButton.setVisibility(!hideAction ? View.VISIBLE : View.GONE);
                    return;
                }
            default:
                ConfirmPopup confirmPopup = (ConfirmPopup) this.first;
                PopupWindow popupWindow = (PopupWindow) this.second;
                View view = (View) value;
                AppHelpers.checkParameterNotNull(confirmPopup, "this$0");
                AppHelpers.checkParameterNotNull(popupWindow, "$popupWindow");
                // The positive action is optional, and the popup is dismissed only after it
                // returns; if the action throws, dismiss is not reached.
                Function0<Unit> action = confirmPopup.positiveAction;
                if (action != null) {
                    action.invoke();
                }
                popupWindow.dismiss();
                return;
        }
    }
}
