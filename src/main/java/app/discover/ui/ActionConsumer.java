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

/**
 * One consumer for three callbacks chosen by which: 0 forwards a store tap, 1 reacts to edited
 * text in EditDataActivity, and any other value confirms a popup.
 */
public final class ActionConsumer implements Consumer {
    public final Object first;
    public final Object second;
    public final int which;

    public ActionConsumer(Object obj, Object obj2, int i) {
        this.which = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void accept(Object obj) {
        int i;
        boolean z;
        switch (this.which) {
            case 0:
                BucketCardView bucketCardView = (BucketCardView) this.first;
                StoreView storeView = (StoreView) this.second;
                StoreInformation storeInformation = (StoreInformation) obj;
                AppHelpers.checkParameterNotNull(bucketCardView, "this$0");
                AppHelpers.checkParameterNotNull(storeView, "$adapter");
                // A null store or an unset storeConsumer drops the event silently.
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
                Editable editable = (Editable) obj;
                int i2 = EditDataActivity.requestCode;
                AppHelpers.checkParameterNotNull(binding, "$this_with");
                AppHelpers.checkParameterNotNull(editDataActivity, "this$0");
                // Every text change first hides the error view (8 is View.GONE).
                binding.errorView.setVisibility(8);
                ImageButton imageButton = (ImageButton) binding.toolBar.ibAction;
                AppHelpers.requireNotNullNamed(imageButton, "toolBar.ibAction");
                String obj2 = binding.firstInput.getText().toString();
                String str = editDataActivity.getViewModel().firstValue;
                String obj3 = binding.secondInput.getText().toString();
                String str2 = editDataActivity.getViewModel().secondValue;
                EditType p = editDataActivity.getViewModel().getEditType();
                // A missing edit type maps to -1 and falls under the single-field rule below.
                if (p == null) {
                    i = -1;
                } else {
                    i = p.ordinal() + 1;
                }
                // The action button stays hidden while the input is blank or unchanged
                if (i != 1) {
                    // Mapping 3 needs both fields non-blank and at least one changed, so editing
                    // only the second field still shows the button. Every other mapping needs a
                    // non-blank first field that differs from firstValue.
                    if (i != 3) {
                        if (!AppInfoUtils.isBlank(obj2)) {
                            if (!AppHelpers.equalsNullSafe(obj2, str)) {
                                z = false;
                                imageButton.setVisibility(!z ? 0 : 8);
                                return;
                            }
                        }
                    } else if (!AppInfoUtils.isBlank(obj2) && !AppInfoUtils.isBlank(obj3)) {
                        if (!AppHelpers.equalsNullSafe(obj2, str) || !AppHelpers.equalsNullSafe(obj3, str2)) {
                            z = false;
                            imageButton.setVisibility(!z ? 0 : 8);
                            return;
                        }
                    }
                    z = true;
                    imageButton.setVisibility(!z ? 0 : 8);
                    return;
                } else {
                    z = AppHelpers.equalsNullSafe(obj2, str);
                    imageButton.setVisibility(!z ? 0 : 8);
                    return;
                }
            default:
                ConfirmPopup confirmPopup = (ConfirmPopup) this.first;
                PopupWindow popupWindow = (PopupWindow) this.second;
                View view = (View) obj;
                AppHelpers.checkParameterNotNull(confirmPopup, "this$0");
                AppHelpers.checkParameterNotNull(popupWindow, "$popupWindow");
                // onConfirm runs before the dismiss; with no action set, the popup is still
                // dismissed.
                Function0<Unit> action = confirmPopup.positiveAction;
                if (action != null) {
                    action.invoke();
                }
                popupWindow.dismiss();
                return;
        }
    }
}
