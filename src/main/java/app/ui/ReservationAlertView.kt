/*
 * Shows an alert row with icon, title and description, inflating and attaching its layout in
 * either constructor and hiding the badge for index 0. Given a URL, the second constructor fills
 * the description as a format string and swaps its links for ManufacturerLinkSpan. A tap on such a
 * link checks connectivity, opens the URL and logs an analytics event chosen by buyParcel.
 */
package app.ui

import android.app.Activity
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import app.analytics.Analytics
import app.analytics.AnalyticsEvent
import app.databinding.ItemReservationAlertBinding
import app.helpers.AppInfoUtils
import app.utils.ActivityUtils
import com.app.tgtg.R

class ReservationAlertView : LinearLayout {
    val activity: Activity
    var badgeIndex: Int? = null
    /**
     * Fixed at construction and false in the first constructor; it selects which analytics event a
     * link tap logs.
     */
    private val buyParcel: Boolean
    private val binding: ItemReservationAlertBinding

    constructor(activity: Activity, @DrawableRes labID: Int, title: String, description: String, badgeIndex: Int?) : super(activity) {
        this.activity = activity
        this.badgeIndex = badgeIndex
        buyParcel = false

        binding = ItemReservationAlertBinding.inflate(LayoutInflater.from(context), this, true)
        binding.icon.setImageResource(labID)
        binding.title.text = title
        binding.description.text = description

        if (this.badgeIndex != null && this.badgeIndex == 0) {
            binding.badge.visibility = View.GONE
        }
    }

    constructor(activity: Activity, @DrawableRes labID: Int, title: String, description: String, badgeIndex: Int?, url: String?, buyParcel: Boolean) : super(activity) {
        this.activity = activity
        this.badgeIndex = badgeIndex
        this.buyParcel = buyParcel

        binding = ItemReservationAlertBinding.inflate(LayoutInflater.from(context), this, true)
        binding.icon.setImageResource(labID)
        binding.title.text = title



        // For description "See %1$sallergens%2$s" and url u, htmlTxt becomes See <a
        // href='u'>allergens</a>, which gives one link over the word allergens.
        if (url != null) {
            // The description is the format string; it receives the opening and closing link tags
            val htmlTxt = String.format(description, "<a href='$url'>", "</a>")
            val styledText: Spanned
            // The overload of fromHtml that takes flags exists only from Android N.
            styledText = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(htmlTxt, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(htmlTxt)
            }

            // A mutable copy, so that spans can be removed and added.
            val spannable = SpannableString(styledText)

            binding.description.setLinkTextColor(ContextCompat.getColorStateList(context, R.color.brand_green_light))
            // Each URLSpan is replaced over the same range by a ManufacturerLinkSpan, which keeps
            // the link styling but runs the custom click.
            val urlSpans = spannable.getSpans(0, spannable.length, URLSpan::class.java)
            for (urlSpan in urlSpans) {
                val span = ManufacturerLinkSpan(urlSpan.url, activity)
                val start = spannable.getSpanStart(urlSpan)
                val end = spannable.getSpanEnd(urlSpan)
                spannable.removeSpan(urlSpan)
                spannable.setSpan(span, start, end, 0)
            }

            // Without LinkMovementMethod the spans would not receive taps.
            binding.description.movementMethod = LinkMovementMethod.getInstance()
            binding.description.setText(spannable)
        } else {
            // With no URL, the description is shown as given, without formatting.
            binding.description.text = description
        }

        if (this.badgeIndex != null && this.badgeIndex == 0) {
            binding.badge.visibility = View.GONE
        }
    }

    inner class ManufacturerLinkSpan(private val url: String, private val activity: Activity) : URLSpan(url) {
        override fun onClick(widget: View) {
            // An offline device and a malformed URL both lead to the same short connection-error
            // toast.
            if (AppInfoUtils.isConnected(context) && URLUtil.isValidUrl(url)) {
                ActivityUtils.openUrl(activity, "allergensManufacturer", url, R.string.item_view_description_tab_text, true)
                // When buyParcel is true, the manufacturer-allergens screen event is logged with
                // Source Buy_Parcel_Popup; otherwise the open-URL action is logged with Source
                // Embedded_Checkout_Screen.
                if (this@ReservationAlertView.buyParcel) {
                    Analytics.getInstance().trackEvent(AnalyticsEvent.SCREEN_MANUFACTURERS_ALLERGENS, "Source", "Buy_Parcel_Popup")
                } else {
                    Analytics.getInstance().trackEvent(AnalyticsEvent.ACTION_OPEN_ALLERGENS_INFO_URL, "Source", "Embedded_Checkout_Screen")
                }
            } else {
                Toast.makeText(context, context.getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later), Toast.LENGTH_SHORT).show()
            }
        }

    }
}
