/*
 * Covers the screen with a non-focusable popup that shows a loading animation and dims the window
 * behind it. show(rootView) displays it only for an attached view whose activity is not finishing,
 * then adds the dim flag to the popup's container window. hide dismisses the popup, and isShowing
 * reports the showing flag that show sets and hide clears.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.app.tgtg.R
import com.app.tgtg.customview.TGTGLoadingView

class LoadingPopup(val mContext: Context?) : PopupWindow(mContext) {
    @JvmField var showing = false
    val loadingView: TGTGLoadingView

    init {
        val inflater = LayoutInflater.from(mContext)
        val loadingView = inflater.inflate(R.layout.loading_modal_view, null)
        contentView = loadingView
        this.loadingView = contentView.findViewById(R.id.loadingAnimation) as TGTGLoadingView
        height = LinearLayout.LayoutParams.MATCH_PARENT
        width = LinearLayout.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        isFocusable = false
        isOutsideTouchable = false
        elevation = 20f

        // This transparent drawable replaces the white one set above, so it is the background that
        // is kept.
        setBackgroundDrawable(ColorDrawable(0x00000000))
    }

    fun hide() {
        dismiss()
        showing = false
    }

    /** Shows the popup over its activity's whole window. */
    fun show() = show((mContext as? Activity)?.window?.decorView)

    /**
     * Returns without showing, and showing stays false, when rootView is null, its activity is
     * finishing, it has no window token yet, or mContext is null.
     */
    fun show(rootView: View?) {
        if (rootView != null && rootView.context != null) {
            if (rootView.context is Activity) {
                val parentActivity = rootView.context as Activity
                if (parentActivity.isFinishing) {
                    return
                }
            }
            if (rootView.windowToken != null && mContext != null) {
                showAtLocation(rootView, Gravity.CENTER, 0, 0)
                val container: View?
                container = if (Build.VERSION.SDK_INT > 22) {
                    contentView.parent.parent as View
                } else {
                    contentView.parent as View
                }
                // Note: this is needed to dim the entire screen
                val windowManager =
                    mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val params = container.layoutParams as WindowManager.LayoutParams
                params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                params.dimAmount = 0.6f
                windowManager.updateViewLayout(container, params)
                loadingView.visibility = View.VISIBLE
                showing = true
            }
        }
    }

    /**
     * Reports the flag rather than the window, and only hide clears it.
     */
    override fun isShowing(): Boolean = showing
}
