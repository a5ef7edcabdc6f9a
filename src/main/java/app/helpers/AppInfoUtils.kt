package app.helpers

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Build
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import com.app.tgtg.R
import com.app.tgtg.model.remote.Country
import java.io.IOException
import java.util.Locale

/** Small helpers the screens share: sizes, the keyboard, images, connectivity and error logging. */
object AppInfoUtils {

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).toInt()

    /** The activity behind [context] (through its wrappers), if any. */
    @JvmStatic
    fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }

    @JvmStatic
    fun pxFromDp(dp: Int): Int = dpToPx(dp)

    /** The same check as [isNetworkAvailable]. */
    @JvmStatic
    fun isConnected(context: Context): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: View(activity)
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(activity: Activity, view: View) {
        view.requestFocus()
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun setStatusBarColor(window: Window, context: Context, colorRes: Int) {
        if (Build.VERSION.SDK_INT >= 21) window.statusBarColor = ContextCompat.getColor(context, colorRes)
    }

    /** Readies a screen to close: the keyboard goes away with it. */
    @JvmStatic
    fun prepareToFinish(activity: Activity) = hideKeyboard(activity)

    /** Colours the window's background and its status bar alike. */
    @JvmStatic
    fun setWindowColor(window: Window, context: Context, colorRes: Int) {
        window.setBackgroundDrawableResource(colorRes)
        setStatusBarColor(window, context, colorRes)
    }

    /** Dims the screen behind a shown popup to 60%. */
    @JvmStatic
    fun dimBehind(popup: PopupWindow) {
        val container = popup.contentView.rootView
        val params = container.layoutParams as WindowManager.LayoutParams
        params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        params.dimAmount = 0.6f
        val windowManager = popup.contentView.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.updateViewLayout(container, params)
    }

    @JvmStatic
    fun loadImage(context: Context, url: String?, view: ImageView) {
        Glide.with(context).load(url).into(view)
    }

    /** Loads [url] into [view] for as long as [fragment] lives. */
    @JvmStatic
    fun loadImage(fragment: Fragment, url: String?, view: ImageView) {
        Glide.with(fragment).load(url).into(view)
    }

    @JvmStatic
    fun clearImage(view: ImageView) {
        Glide.with(view).clear(view)
        view.setImageDrawable(null)
    }

    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()

    /** True for null, empty or whitespace-only text. */
    @JvmStatic
    fun isBlank(value: CharSequence?): Boolean = value.isNullOrBlank()

    @JvmStatic
    fun loadStoreCover(activity: Activity, currentUrl: String?, ivStoreCover: ImageView) = loadImage(activity, currentUrl, ivStoreCover)

    /** True while the item has bags left to buy. */
    @JvmStatic
    fun isItemAvailable(item: com.app.tgtg.model.remote.item.response.Item): Boolean =
        item.itemState == com.app.tgtg.model.remote.item.response.ItemState.AVAILABLE && item.itemsAvailable > 0

    /** The item's own name, else the store's display name. */
    @JvmStatic
    fun getItemSubtitle(context: Context, item: com.app.tgtg.model.remote.item.response.Item): String =
        item.information.name ?: item.displayName.orEmpty()

    /** The price, after the regular value when [withPriceReduction] and one is known. */
    @JvmStatic
    fun getPriceText(context: Context, item: com.app.tgtg.model.remote.item.response.Item, withPriceReduction: Boolean): String {
        val price = formatting.DisplayFormatter.formatPrice(item.information.displayPrice, 2)
        val value = item.information.displayValue?.takeIf { withPriceReduction && it.minorUnits != 0 } ?: return price
        return formatting.DisplayFormatter.formatPrice(value, 2) + " " + price
    }

    /** Reports [throwable] and tells the user, on the main thread, that something went wrong. */
    @JvmStatic
    fun handleError(context: Context, throwable: Throwable) {
        reportException(throwable)
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            android.widget.Toast.makeText(context, com.app.tgtg.R.string.default_error_msg, android.widget.Toast.LENGTH_SHORT).show()
        }
    }

    /** Signs the user out after the server refused the session (HTTP 401). */
    @JvmStatic
    fun logoutUser(context: Context) {
        app.userdata.UserDataManager.instance.removeUser()
        app.userdata.UserDataManager.instance.logoutCallback?.invoke()
    }

    /** The generic error handler's name for [reportException]. */
    @JvmStatic
    fun logError(throwable: Throwable) = reportException(throwable)

    /** Logs [throwable] and reports it as a non-fatal error. */
    @JvmStatic
    fun reportException(throwable: Throwable) {
        logException(throwable)
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /** The map tab's name for [reportException]. */
    @JvmStatic
    fun reportError(throwable: Throwable) = reportException(throwable)

    @JvmStatic
    fun logException(throwable: Throwable) {
        Log.e("AppInfoUtils", throwable.message, throwable)
    }

    /** The app and device, as the consent screen reports them. */
    @JvmStatic
    fun getAppInfo(context: Context): String {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return "${context.packageName} ${packageInfo.versionName} Android ${Build.VERSION.RELEASE} ${Build.MODEL}"
    }

    /** The countries' names, in the language of [context]'s locale where the country code is known. */
    @JvmStatic
    fun toItems(context: Context, countries: List<Country>): List<String> {
        val locale = context.resources.configuration.locales[0]
        return countries.map { country ->
            country.isoCode?.let { Locale("", it).getDisplayCountry(locale) } ?: country.displayName
        }
    }

    /** The country of [context]'s locale when it is among [countries], else the first one (null when none). */
    @JvmStatic
    fun findDefaultCountry(context: Context, countries: List<Country>): Country? {
        val code = context.resources.configuration.locales[0].country
        return countries.firstOrNull { it.isoCode.equals(code, ignoreCase = true) } ?: countries.firstOrNull()
    }

    /** Tells the user that a request failed: no connection, or any other error. */
    @JvmStatic
    fun showError(context: Context, throwable: Throwable) {
        logException(throwable)
        val message = if (throwable is IOException) {
            R.string.generic_error_unable_to_connect_to_internet_please_try_again_later
        } else {
            R.string.default_error_msg
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** Scrolls [pager] to its next page. */
    @JvmStatic
    fun moveToNextPage(pager: ViewPager2) {
        pager.currentItem = pager.currentItem + 1
    }

    /** The summed heights of [views]. */
    @JvmStatic
    fun totalHeight(views: List<View>): Int = views.sumOf { it.height }

    /** Shows [views] (VISIBLE), as the rating sheet does once a height animation ends. */
    @JvmStatic
    fun showViews(views: List<View>) = views.forEach { it.visibility = View.VISIBLE }
    /**
     * True when the landing shows its fruit background still: on low-memory devices and when the
     * system's animations are off.
     */
    @JvmStatic
    fun shouldShowFruitBackground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
        val scale = android.provider.Settings.Global.getFloat(context.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 1f)
        return manager.isLowRamDevice || scale == 0f
    }

    /** Mail services whose addresses last only minutes; the app refuses them for an account. */
    private val disposableEmailDomains = setOf(
        "mailinator.com", "yopmail.com", "10minutemail.com", "guerrillamail.com", "trashmail.com", "tempmail.com",
    )

    @JvmStatic
    fun isDisposableEmail(email: String): Boolean =
        email.substringAfterLast('@', "").lowercase() in disposableEmailDomains

    @JvmStatic
    fun loadCoverImage(activity: Activity, url: String?, view: ImageView) {
        Glide.with(activity).load(url).centerCrop().into(view)
    }

    @JvmStatic
    fun loadLogoImage(activity: Activity, currentUrl: String?, ivStoreLogo: ImageView) {
        Glide.with(activity).load(currentUrl).circleCrop().into(ivStoreLogo)
    }
    /** The item's name as the parcel rows show it. */
    @JvmStatic
    fun getItemName(context: Context, item: com.app.tgtg.model.remote.item.response.Item): String = getItemSubtitle(context, item)

    @JvmStatic
    fun isAvailable(item: com.app.tgtg.model.remote.item.response.Item): Boolean = isItemAvailable(item)

    /** "3 left", or "Sold out" (with its time when known); [forVoiceOver] reads the same. */
    @JvmStatic
    fun getAvailabilityText(context: Context, item: com.app.tgtg.model.remote.item.response.Item, forVoiceOver: Boolean): String = when {
        isItemAvailable(item) -> context.getString(R.string.item_availability_left, item.itemsAvailable)
        !item.soldOutAt.isNullOrEmpty() -> context.getString(R.string.item_availability_sold_out_at, item.soldOutAt)
        else -> context.getString(R.string.item_availability_sold_out)
    }

    /** A veil over an item's picture: clear when it can be bought, grey when not; corners of [radiusDp]. */
    @JvmStatic
    fun getStateBackground(context: Context, item: com.app.tgtg.model.remote.item.response.Item, radiusDp: Int): android.graphics.drawable.Drawable =
        android.graphics.drawable.GradientDrawable().apply {
            cornerRadius = dpToPx(radiusDp).toFloat()
            setColor(if (isItemAvailable(item)) android.graphics.Color.TRANSPARENT else 0x66FFFFFF)
        }

    /** The buy button's label: "Buy" while the item can be bought, else why not. */
    @JvmStatic
    fun getButtonText(context: Context, item: com.app.tgtg.model.remote.item.response.Item, withState: Boolean): String =
        if (isItemAvailable(item) || !withState) context.getString(R.string.item_view_buy_button)
        else getAvailabilityText(context, item, false)

    @JvmStatic
    fun applyWindowColor(window: Window, context: Context, colorRes: Int) = setStatusBarColor(window, context, colorRes)

    /** Shows the page before the current one. */
    @JvmStatic
    fun previousPage(pager: ViewPager2) {
        pager.currentItem = pager.currentItem - 1
    }
    @JvmStatic
    fun getPriceText(context: Context, item: com.app.tgtg.model.remote.item.response.Item): String = getPriceText(context, item, false)

    /** The item's availability label ([forVoiceOver] reads the same). */
    @JvmStatic
    fun getStatusText(context: Context, item: com.app.tgtg.model.remote.item.response.Item, forVoiceOver: Boolean): String =
        getAvailabilityText(context, item, forVoiceOver)

    /** The availability label's pill: green while the item can be bought, grey when not; corners of [radiusDp]. */
    @JvmStatic
    fun getStatusBackground(context: Context, item: com.app.tgtg.model.remote.item.response.Item, radiusDp: Int): android.graphics.drawable.Drawable =
        android.graphics.drawable.GradientDrawable().apply {
            cornerRadius = dpToPx(radiusDp).toFloat()
            setColor(ContextCompat.getColor(context, if (isItemAvailable(item)) R.color.brand_green_light else R.color.button_disabled))
        }

    @JvmStatic
    fun loadCircleImage(context: Context, url: String?, view: ImageView) {
        Glide.with(context).load(url).circleCrop().into(view)
    }

    /** An item that can be bought shows its buy bar, which the details keep clear of. */
    @JvmStatic
    fun shouldAdjustBottomNav(item: com.app.tgtg.model.remote.item.response.Item): Boolean = isItemAvailable(item)
}
