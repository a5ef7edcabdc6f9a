/*
 * Builds a centered, dimmed confirmation PopupWindow from values set through chainable setters or
 * the public properties. The setters only store values, and string resources are resolved at once
 * through the activity, giving null when there is none. buildPopup then inflates a fresh layout,
 * fills or hides each view, and wires both buttons to run their action and then dismiss. It shows
 * the window over the anchor view or the activity's content root. In HTML mode each link in the
 * description becomes an AllergenLinkSpan, and a one-time layout listener hides the cover image
 * when the description overflows.
 */
package app.ui

import android.app.Activity
import android.graphics.Point
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.helpers.AppInfoUtils
import app.listeners.ViewClickListener
import app.utils.ActivityUtils
import com.app.tgtg.R
import com.app.tgtg.customview.BottomFadingScrollView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * A builder pattern class to create a popup which asks the user for confirmation
 */
class ConfirmPopup(val activity: Activity?) {
    /**
     * Null hides the title view, and the description then gets a 24 dp top margin instead.
     */
    @JvmField var title: String? = null
    var description: CharSequence? = null
    var positiveText: String? = null
    var negativeText: String? = null
    @JvmField var positiveAction: (() -> Unit)? = null
    @JvmField var negativeAction: (() -> Unit)? = null
    @JvmField var dismissListener: (() -> Unit)? = null
    var positiveBackgroundRes: Int? = null
    /**
     * -1 means no cover image; the image view is then hidden.
     */
    var imageResId = -1
    /**
     * Also sets outside-touch dismissal, so false leaves the popup open when the user taps outside
     * it.
     */
    var focusable = true
    var animated = false
    var negativeAllCaps = true
    var showCloseIcon = false
    var anchorView: View? = null
    /**
     * Only takes effect with a non-null description, which is then parsed as HTML and has its
     * links replaced.
     */
    var htmlDescription = false

    /**
     * Null hides the view with GONE, while an empty string still shows it. Views are never set
     * back to VISIBLE here; every build inflates fresh views, so none start hidden from an earlier
     * build.
     */
    fun setTextOrHide(textView: TextView, text: CharSequence?) {
        if (text != null) textView.text = text
        else textView.visibility = View.GONE
    }
    /** Builds and shows the popup (the map tab's name for [buildPopup]). */
    fun show(): PopupWindow? = buildPopup()

    /**
     * Returns null without showing anything when there is no activity. Each call inflates a new
     * layout and window, so the same builder can show the popup more than once.
     */
    fun buildPopup(): PopupWindow? {
        if (activity == null) return null
        val popupView = ConfirmPopupFrame(activity)
        val size = Point()
        activity.windowManager.defaultDisplay.getSize(size)
        // The width leaves 32 dp of total margin. For example, if dpToPx(32) gives 96 on a
        // 1080-pixel-wide display, the popup is 984 pixels wide.
        val popupWidth = size.x - AppInfoUtils.dpToPx(32)
        val maxHeight = size.y - AppInfoUtils.dpToPx(32)


        popupView.inflateWithMaxHeight(maxHeight, R.layout.confirm_popup)
        // Only the width is fixed; the height wraps the content.
        val popupWindow = PopupWindow(popupView, popupWidth, WindowManager.LayoutParams.WRAP_CONTENT)

        val title = popupView.findViewById<TextView>(R.id.tvTitle)
        val descText = popupView.findViewById<TextView>(R.id.tvDescription)
        val positiveBtn = popupView.findViewById<Button>(R.id.btnPositive)
        val negativeBtn = popupView.findViewById<Button>(R.id.btnNegative)
        val ivCover = popupView.findViewById<ImageView>(R.id.ivCover)
        val svDescription: BottomFadingScrollView = popupView.findViewById(R.id.svDescription)

        setTextOrHide(title, this.title)
        if (imageResId != -1) {
            ivCover.setImageResource(imageResId)
        } else {
            ivCover.visibility = View.GONE
        }
        // Adjust desc margins to adjust to the title visibility
        if (title.visibility == View.GONE) {
            // The cast requires the description's parent to give FrameLayout params; any other
            // parent throws ClassCastException.
            val layoutParams = descText.layoutParams
            val params = (layoutParams as FrameLayout.LayoutParams).apply {
                setMargins(0, AppInfoUtils.dpToPx(24), 0, 0)
            }
            descText.layoutParams = params
        }


        if (htmlDescription && description != null) {
            descText.setLinkTextColor(ContextCompat.getColor(activity, R.color.brand_green_light))
            descText.movementMethod = LinkMovementMethod.getInstance()
            var spanned: Spanned? = null

            // API 24 and up takes the mode flag; older versions only have the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                spanned = Html.fromHtml(description.toString(), Html.FROM_HTML_MODE_LEGACY)
            } else {
                spanned = Html.fromHtml(description.toString())
            }

            // A SpannableString copy is made so that spans can be removed and added; the Spanned
            // returned by fromHtml is not assumed to be mutable.
            val spannableString = SpannableString(spanned)
            val spans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
            // Each URLSpan is replaced by an AllergenLinkSpan over the same start and end, so a
            // tapped link runs that class's onClick. LinkMovementMethod, set above, is what
            // delivers those taps.
            for (urlSpan in spans) {
                val url = urlSpan.url
                val allergenLinkSpan = AllergenLinkSpan(url)
                val start = spannableString.getSpanStart(urlSpan)
                val end = spannableString.getSpanEnd(urlSpan)
                spannableString.removeSpan(urlSpan)
                spannableString.setSpan(allergenLinkSpan, start, end, 0)


            }


            descText.text = spannableString
        } else {
            setTextOrHide(descText, description)
        }

        // Null keeps the layout's own background; useWarningButtonBackground sets the warning
        // drawable.
        positiveBackgroundRes?.let { positiveBtn.background = activity.getDrawable(it) }

        // setup positive button
        setTextOrHide(positiveBtn, positiveText)
        // The action runs before dismiss, and dismiss then fires the dismiss listener registered
        // below.
        positiveBtn.setOnClickListener(ViewClickListener {
            positiveAction?.invoke()
            popupWindow.dismiss()
        })

        // setup negative button
        val lp = negativeBtn.layoutParams as LinearLayout.LayoutParams
        // Sets a 4 dp top margin; the cast requires the button's parent to give LinearLayout
        // params.
        lp.setMargins(0, AppInfoUtils.dpToPx(4), 0, 0)
        negativeBtn.layoutParams = lp
        negativeBtn.isAllCaps = negativeAllCaps
        setTextOrHide(negativeBtn, negativeText)
        negativeBtn.typeface = ResourcesCompat.getFont(activity, R.font.gilroy_bold)
        negativeBtn.setOnClickListener(ViewClickListener {
            negativeAction?.invoke()
            popupWindow.dismiss()
        })

        // Fires for button taps, which call dismiss, as well as for outside touches.
        popupWindow.setOnDismissListener(PopupDismissListener(this))
        popupWindow.setFocusable(focusable)
        popupWindow.setOutsideTouchable(focusable)
        if (animated) popupWindow.setAnimationStyle(R.style.ConfirmPopupAnimation)
        // Both branches center the popup with no offset, so the anchor or content view only
        // supplies the window to show in.
        anchorView?.let {
            popupWindow.showAtLocation(
                it,
                Gravity.CENTER,
                0,
                0
            )
        } ?: kotlin.run {
            activity.findViewById<View>(android.R.id.content).let {
                popupWindow.showAtLocation(
                    it,
                    Gravity.CENTER,
                    0,
                    0
                )
            }
        }


        // dim the background
        AppInfoUtils.dimBehind(popupWindow)

        // Hide the cover image if the description does not fit
        val viewTreeObserver = svDescription.viewTreeObserver
        // Adding a listener to a dead observer throws IllegalStateException, hence the isAlive
        // check. The listener removes itself after its first layout pass.
        viewTreeObserver.apply {
            if (isAlive) {
                addOnGlobalLayoutListener(ScrollFadeLayoutListener(svDescription,ivCover))
            }
        }

        // Returned already showing, so callers can dismiss it themselves.
        return popupWindow
    }

    /**
     * Listen to dismiss actions
     */
    fun setDismissListener(dismissListener: () -> Unit): ConfirmPopup {
        this.dismissListener = dismissListener
        return this
    }

    /**
     * Sets the description text for the confirm view
     */
    fun setDescription(@StringRes resId: Int): ConfirmPopup {
        // With no activity the description stays null and its view is hidden.
        description = activity?.resources?.getString(resId)
        return this
    }

    // Java callers set the description through the property's own setter.
    @JvmName("withDescription")
    fun setDescription(text: CharSequence): ConfirmPopup {
        // Keeps the CharSequence as passed, so styled text reaches the view unless htmlDescription
        // reparses it from toString().
        description = text
        return this
    }

    /** The view the popup is shown over. */
    fun setAnchor(view: View): ConfirmPopup {
        anchorView = view
        return this
    }

    fun setNegativeAction(negativeBtnAction: () -> Unit): ConfirmPopup {
        negativeAction = negativeBtnAction
        return this
    }

    fun setNegativeText(@StringRes resId: Int): ConfirmPopup {
        negativeText = activity?.resources?.getString(resId)
        return this
    }

    /**
     * Sets the action to be done if the positive action is clicked
     */
    fun setPositiveAction(positiveBtnAction: () -> Unit): ConfirmPopup {
        positiveAction = positiveBtnAction
        return this
    }

    /**
     * Changes the positive button background
     */
    fun useWarningButtonBackground(): ConfirmPopup {
        positiveBackgroundRes = R.drawable.button_primary_warning_bg_states
        return this
    }

    /**
     * Sets the positive button text for the confirm view
     */
    fun setPositiveText(@StringRes resId: Int): ConfirmPopup {
        positiveText = activity?.resources?.getString(resId)
        return this
    }

    /** The positive button's text, under the name the e-mail check's popups use. */
    fun setConfirmText(@StringRes resId: Int): ConfirmPopup = setPositiveText(resId)

    /**
     * Sets the title text for the confirm view
     */
    fun setTitle(@StringRes titleId: Int): ConfirmPopup {
        title = activity?.resources?.getString(titleId)
        return this
    }


    /**
     * An inner class, so the click can reach the popup's activity. When online, it opens the
     * span's URL in a web view and logs an analytics event. When offline, it shows a short
     * connection-error toast. With no activity it does nothing.
     */
    inner class AllergenLinkSpan(url: String) : URLSpan(url) {
        override fun onClick(widget: View) {
            activity?.apply {
                if (AppInfoUtils.isNetworkAvailable(this)) {
                    this@ConfirmPopup.activity?.let {
                        ActivityUtils.openWebView(
                            it,
                            "allergensCustomUrl",
                            url,
                            R.string.item_view_description_tab_text,
                            false
                        )
                        Analytics.trackEvent(AnalyticsEvent.ACTION_OPEN_ALLERGENS_INFO_URL, "Source", "Allergens_Screen_Popup")
                    }
                } else {
                    Toast.makeText(
                        this,
                        getString(
                            R.string.generic_error_unable_to_connect_to_internet_please_try_again_later
                        ),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
