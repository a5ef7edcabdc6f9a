package app.ui

import android.widget.PopupWindow

/** Tells the confirm popup's dismiss listener that the popup closed. */
class PopupDismissListener(private val popup: ConfirmPopup) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        popup.dismissListener?.invoke()
    }
}
