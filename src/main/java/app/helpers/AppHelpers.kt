/*
 * Collects helpers that the rest of the app calls, most of them @JvmStatic members of the
 * companion so Java code sees them as static methods of AppHelpers. String parsers turn server
 * values into OrderState and PackagingOptions, using a fallback value instead of throwing. Sales
 * taxes round-trip between JSON and an ArrayList. The companion adds thin Google Maps
 * camera-update wrappers, view fade animations, view and NavController lookup, and biometric error
 * text. It also holds a family of null checks that build an exception, trim its stack trace
 * through sanitizeStackTrace and throw it. The class itself is a Glide ResourceTranscoder that
 * returns its input.
 */
package app.helpers

import android.content.Context
import android.view.Window
import android.app.Activity
import android.net.Uri
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

import app.userdata.UserDataManager

import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.ItemsSalesTax
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.order.OrderState
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

import java.util.Arrays

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * Uses Any for both resource types, and instances hold no fields, so the shared instances in the
 * companion can serve every caller.
 */
class AppHelpers : ResourceTranscoder<Any, Any> {

    /** Passes the resource through unchanged. */
    override fun transcode(toTranscode: Resource<Any>, options: Options): Resource<Any>? = toTranscode

    /**
     * Returns the variant of the first feature experiment whose name equals
     * HelperUtils.experimentName(2), or null when the current settings hold no experiment by that
     * name.
     */
    fun findExperimentVariant(): String? {
        val userData = UserDataManager.instance
        val experiments = userData.currentSettings.featureExperiments
        val exp = experiments.find { it.name == HelperUtils.experimentName(2) }
        return exp?.variant
    }

    /**
     * Given a string [value], return an [OrderState] enumeration value, falling back to
     * [OrderState.ACTIVE] if unrecognized.
     */
    fun parseOrderState(value: String): OrderState = when (value) {
        "ACTIVE" -> OrderState.ACTIVE
        "CANCELLED" -> OrderState.CANCELLED
        "FULLY_REFUNDED" -> OrderState.FULLY_REFUNDED
        "PARTIALLY_REFUNDED" -> OrderState.PARTIALLY_REFUNDED
        "REDEEMED" -> OrderState.REDEEMED
        "AUTHORIZATION_INITIATED" -> OrderState.AUTHORIZATION_INITIATED
        "AUTHORIZED" -> OrderState.AUTHORIZED
        "AUTHORIZATION_EXTENDED" -> OrderState.AUTHORIZATION_EXTENDED
        "CAPTURED" -> OrderState.CAPTURED
        "FAILED" -> OrderState.FAILED
        "CREATED" -> OrderState.CREATED
        "CAPTURE_INITIATED" -> OrderState.CAPTURE_INITIATED
        "ADDITIONAL_AUTHORIZATION_REQUIRED" -> OrderState.ADDITIONAL_AUTHORIZATION_REQUIRED
        "ADDITIONAL_AUTHORIZATION_INITIATED" -> OrderState.ADDITIONAL_AUTHORIZATION_INITIATED
        "EXTEND_AUTHORIZATION_INITIATED" -> OrderState.EXTEND_AUTHORIZATION_INITIATED
        "REAUTHORIZATION_REQUIRED" -> OrderState.REAUTHORIZATION_REQUIRED
        "CANCEL_INITIATED" -> OrderState.CANCEL_INITIATED
        "REFUNDED_OR_CANCELLED" -> OrderState.REFUNDED_OR_CANCELLED
        "FULL_REFUND_INITIATED" -> OrderState.FULL_REFUND_INITIATED
        "PARTIAL_REFUND_INITIATED" -> OrderState.PARTIAL_REFUND_INITIATED
        else -> OrderState.ACTIVE
    }

    /**
     * Given an [OrderState], return the enum name.
     */
    fun orderStateName(state: OrderState): String = state.name

    /**
     * Given a string [value], return a [PackagingOptions] enumeration value, falling back to
     * [PackagingOptions.UNKNOWN] if unrecognized.
     */
    fun parsePackagingOptions(value: String): PackagingOptions = when (value) {
        "CANT_BRING_ANYTHING" -> PackagingOptions.CANT_BRING_ANYTHING
        "BAG_ALLOWED" -> PackagingOptions.BAG_ALLOWED
        "MUST_BRING_BAG" -> PackagingOptions.MUST_BRING_BAG
        "MUST_BRING_PACKAGING" -> PackagingOptions.MUST_BRING_PACKAGING
        "ADDITIONAL_CHARGES_MAY_APPLY" -> PackagingOptions.ADDITIONAL_CHARGES_MAY_APPLY
        "ADDITIONAL_CHARGES_MANDATED" -> PackagingOptions.ADDITIONAL_CHARGES_MANDATED
        else -> PackagingOptions.UNKNOWN
    }

    /** Parses a JSON list of sales taxes; a null or unparsable string gives an empty list. */
    fun parseSalesTaxes(json: String?): ArrayList<ItemsSalesTax> = try {
        if (json != null) {
            // Wrapping the decoded List in a new ArrayList gives callers a list of their own that
            // they can modify.
            ArrayList(Json.decodeFromString(ListSerializer(ItemsSalesTax.serializer()), json))
        } else {
            ArrayList()
        }
    } catch (e: Throwable) {
        // Catching Throwable turns malformed JSON, a wrong shape or a missing required field into
        // an empty list. Because the input "[]" also gives an empty list, callers see a failure
        // and a list with no taxes the same way.
        ArrayList()
    }

    fun salesTaxesToJson(list: ArrayList<ItemsSalesTax>?): String {
        if (list == null) {
            // A null list writes "[]", which parseSalesTaxes reads back as an empty list, so null
            // and empty lists round-trip to the same result.
            return "[]"
        }
        return Json.encodeToString(ListSerializer(ItemsSalesTax.serializer()), list)
    }

    companion object {
        @JvmField
        val INSTANCE = AppHelpers()

        @JvmStatic
        fun setStatusBarColor(window: Window, activity: Activity, colorRes: Int) = AppInfoUtils.setStatusBarColor(window, activity, colorRes)

        @JvmStatic
        fun dp(value: Int): Int = AppInfoUtils.dpToPx(value)

        /** True while a screen reader explores the screen by touch, where swipe controls get a button instead. */
        @JvmStatic
        fun isAccessibilityEnabled(context: Context): Boolean =
            (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isTouchExplorationEnabled

        /**
         * A second, separate instance; since the class has no fields, it behaves the same as
         * INSTANCE.
         */
        @JvmField
        val ALTERNATE_INSTANCE = AppHelpers()

        /**
         * The sized form takes the map's width and height in pixels, so the update can be built
         * before the map has been laid out. The padding-only form below needs the map to already
         * have a size when the update is applied.
         */
        @JvmStatic
        fun newLatLngBoundsSized(bounds: LatLngBounds?, width: Int, height: Int, padding: Int): CameraUpdate =
            CameraUpdateFactory.newLatLngBounds(bounds, width, height, padding)

        @JvmStatic
        fun newLatLngZoom(latLng: LatLng?, zoom: Float): CameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoom)

        @JvmStatic
        fun newLatLngBounds(bounds: LatLngBounds?, padding: Int): CameraUpdate =
            CameraUpdateFactory.newLatLngBounds(bounds, padding)

        /** Drops every stack frame up to and including the last one of [className]. */
        @JvmStatic
        fun sanitizeStackTrace(throwable: Throwable, className: String): Throwable {
            val stackTrace = throwable.stackTrace
            val length = stackTrace.size
            // Stays -1 when no frame matches, so after the increment it becomes 0 and the whole
            // trace is kept.
            var lastIndex = -1
            // The scan goes on after a match so that the last matching frame wins. For example,
            // with frames [AppHelpers, X, AppHelpers, Caller] and className AppHelpers, lastIndex
            // ends at 2, becomes 3, and only [Caller] remains.
            for (index in 0 until length) {
                if (className == stackTrace[index].className) {
                    lastIndex = index
                }
            }
            lastIndex++
            throwable.stackTrace = Arrays.copyOfRange(stackTrace, lastIndex, length)
            // The same throwable comes back with its trace replaced in place, so callers can throw
            // it directly.
            return throwable
        }

        @JvmStatic
        fun concatenate(prefix: String?, value: Any?): String = HelperUtils.concat(prefix, value)

        /** [prefix] followed by [value], as [concatenate] joins them. */
        @JvmStatic
        fun formatMessage(prefix: String?, value: Any?): String = concatenate(prefix, value)

        /**
         * Builds the message Kotlin uses for an unset lateinit property. A null name prints as
         * "lateinit property null has not been initialized". The method always throws, even though
         * it returns Unit.
         */
        @JvmStatic
        fun throwUninitializedProperty(propertyName: String?) {
            val message = "lateinit property $propertyName has not been initialized"
            val exception = UninitializedPropertyAccessException(message)
            sanitizeStackTrace(exception, AppHelpers::class.java.name)
            throw exception
        }

        @JvmStatic
        fun fadeInViews(views: List<View>) {
            for (view in views) {
                // Alpha goes to zero before the view becomes visible, so the view never shows at
                // full opacity for a frame.
                view.alpha = 0.0f
                view.visibility = View.VISIBLE
                // view.animate() returns the same animator for a view each time. Clearing the
                // listener stops a callback left by fadeOut from firing when this fade-in ends.
                view.animate().alpha(1.0f).setDuration(500L).setListener(null)
            }
        }

        @JvmStatic
        fun fadeOut(view: View, onEnd: Runnable?) {
            // Only alpha is animated, so the view keeps its visibility and its layout space;
            // hiding it is left to onEnd. A null onEnd still gets a listener, which then does
            // nothing.
            val animator = view.animate().alpha(0.0f).setDuration(250L)
            val listener = AnimatorEndListener(null, 15)
            listener.onEnd = { onEnd?.run() }
            animator.setListener(listener)
        }

        /**
         * Each check below returns with no effect on a non-null value. On null it builds its
         * exception, trims frames up to the last one whose class name is exactly AppHelpers, then
         * throws. This variant raises IllegalStateException instead of NullPointerException.
         */
        @JvmStatic
        fun checkValueNotNull(value: Any?, expression: String?) {
            if (value == null) {
                val exception = IllegalStateException("$expression must not be null")
                sanitizeStackTrace(exception, AppHelpers::class.java.name)
                throw exception
            }
        }

        @JvmStatic
        fun checkNotNull(value: Any?) {
            if (value == null) {
                val exception = NullPointerException()
                sanitizeStackTrace(exception, AppHelpers::class.java.name)
                throw exception
            }
        }

        @JvmStatic
        fun checkNotNullWithMessage(value: Any?, message: String?) {
            if (value == null) {
                val exception = NullPointerException(message)
                sanitizeStackTrace(exception, AppHelpers::class.java.name)
                throw exception
            }
        }

        @JvmStatic
        fun checkExpressionNotNull(value: Any?, expression: String?) {
            if (value == null) {
                val exception = NullPointerException("$expression must not be null")
                sanitizeStackTrace(exception, AppHelpers::class.java.name)
                throw exception
            }
        }

        /**
         * The message names the method that parameterIsNullMessage finds, as in "Parameter
         * specified as non-null is null: method a.B.c, parameter id".
         */
        @JvmStatic
        fun checkParameterNotNull(value: Any?, parameterName: String?) {
            if (value == null) {
                val exception = NullPointerException(parameterIsNullMessage(parameterName))
                sanitizeStackTrace(exception, AppHelpers::class.java.name)
                throw exception
            }
        }

        @JvmStatic
        fun checkArgumentNotNull(value: Any?, parameterName: String?) {
            if (value == null) {
                // Uses the same message as checkParameterNotNull, but raises it as
                // IllegalArgumentException.
                val exception = IllegalArgumentException(parameterIsNullMessage(parameterName))
                sanitizeStackTrace(exception, AppHelpers::class.java.name)
                throw exception
            }
        }

        /** The null checks under the names the Java callers use for them. */
        @JvmStatic
        fun requireNotNull(value: Any?) = checkNotNull(value)

        /**
         * This one and the next two are three names for one check: each throws
         * NullPointerException with "<expression> must not be null".
         */
        @JvmStatic
        fun requireNotNullNamed(value: Any?, expression: String?) = checkExpressionNotNull(value, expression)

        @JvmStatic
        fun requireNotNullValue(value: Any?, expression: String?) = checkExpressionNotNull(value, expression)

        @JvmStatic
        fun checkNotNullExpressionValue(value: Any?, expression: String?) = checkExpressionNotNull(value, expression)

        /**
         * Both of these throw NullPointerException with the parameter message from
         * parameterIsNullMessage.
         */
        @JvmStatic
        fun checkNotNullParameter(value: Any?, parameterName: String?) = checkParameterNotNull(value, parameterName)

        @JvmStatic
        fun requireNotNullParameter(value: Any?, parameterName: String?) = checkParameterNotNull(value, parameterName)

        @JvmStatic
        fun equalsNullSafe(first: Any?, second: Any?): Boolean = areEqual(first, second)

        /** Names the method found four frames up the current stack. */
        @JvmStatic
        fun parameterIsNullMessage(parameterName: String?): String {
            // Index 4 counts from the top of the current thread's stack, which includes the
            // stack-walking call and this method. The method named therefore depends on how many
            // calls sit between the failing caller and here, and adding or removing a delegating
            // layer changes which method is reported.
            val element = Thread.currentThread().stackTrace[4]
            return "Parameter specified as non-null is null: method " + element.className + "." +
                element.methodName + ", parameter " + parameterName
        }

        /** Searches the direct children of [view] for a view with the given id. */
        @JvmStatic
        fun findViewInChildren(view: View?, id: Int): View? {
            // A view that is not a ViewGroup has no children to search, so it gives null even if
            // its own id matches.
            if (view !is ViewGroup) {
                return null
            }
            val childCount = view.childCount
            for (index in 0 until childCount) {
                // findViewById checks the child and all of its descendants, so the whole subtree
                // is searched in child order while view itself is never matched. The first hit
                // wins.
                val found = view.getChildAt(index).findViewById<View>(id)
                if (found != null) {
                    return found
                }
            }
            return null
        }

        @JvmStatic
        fun findNavController(fragment: Fragment): NavController {
            var current: Fragment? = fragment
            // At each level it accepts the fragment itself if it is a NavHostFragment, or else the
            // primary navigation fragment of the manager that holds it. It then moves up to the
            // parent fragment.
            while (current != null) {
                if (current is NavHostFragment) {
                    return current.navController
                }
                // parentFragmentManager throws IllegalStateException when current is not attached
                // to a fragment manager.
                val primaryNavigationFragment = current.parentFragmentManager.primaryNavigationFragment
                if (primaryNavigationFragment is NavHostFragment) {
                    return primaryNavigationFragment.navController
                }
                current = current.parentFragment
            }
            // Reached only when no ancestor yields a host. Navigation.findNavController searches
            // up the view tree and throws IllegalStateException if it finds no controller.
            val view = fragment.view
            if (view != null) {
                return Navigation.findNavController(view)
            }
            // Dialog fragments without a view fall back to the dialog's decor view.
            val dialogDecorView = (fragment as? DialogFragment)?.dialog?.window?.decorView
            if (dialogDecorView == null) {
                throw IllegalStateException(HelperUtils.wrap("Fragment ", fragment, " does not have a NavController set"))
            }
            return Navigation.findNavController(dialogDecorView)
        }

        @JvmStatic
        fun biometricErrorMessage(context: Context?, errorCode: Int): String {
            // A null context gives an empty string rather than a message.
            if (context == null) {
                return ""
            }
            return when (errorCode) {
                1 -> context.getString(R.string.fingerprint_error_hw_not_available)
                // Codes 7 and 9 share the lockout message.
                7, 9 -> context.getString(R.string.fingerprint_error_lockout)
                10 -> context.getString(R.string.fingerprint_error_user_canceled)
                11 -> context.getString(R.string.fingerprint_error_no_fingerprints)
                12 -> context.getString(R.string.fingerprint_error_hw_not_present)
                else -> {
                    // Any unmapped code, including 0 and negatives, is logged under the
                    // BiometricUtils tag and falls back to the generic error text.
                    Log.e("BiometricUtils", "Unknown error code: $errorCode")
                    context.getString(R.string.default_error_msg)
                }
            }
        }

        /**
         * Both tests are exact string comparisons, so a file URI or a content URI from any
         * provider other than the "media" authority used by MediaStore gives false.
         */
        @JvmStatic
        fun isMediaContentUri(uri: Uri?): Boolean =
            uri != null && "content" == uri.scheme && "media" == uri.authority

        /**
         * Two nulls compare equal. When first is null, equals is never called, so a null first
         * argument cannot throw here.
         */
        @JvmStatic
        fun areEqual(first: Any?, second: Any?): Boolean =
            if (first == null) second == null else first.equals(second)

        /**
         * Comparison, not subtraction, picks the sign, so extreme values cannot overflow. With
         * Int.MIN_VALUE and 1, the subtraction first - second wraps to Int.MAX_VALUE and would
         * give a positive answer, while this returns -1.
         */
        @JvmStatic
        fun compareInts(first: Int, second: Int): Int =
            if (first < second) -1 else if (first == second) 0 else 1

        /**
         * Applies the same -1/0/1 rule to Long, which also avoids overflow in Long subtraction.
         */
        @JvmStatic
        fun compareLongs(first: Long, second: Long): Int =
            if (first < second) -1 else if (first == second) 0 else 1

        /**
         * Every bit of source must be set in the event's source, not just one. For source 0x3 and
         * an event source of 0x1, 0x1 and 0x3 is 0x1, which differs from 0x3, so the result is
         * false.
         */
        @JvmStatic
        fun isFromSource(event: MotionEvent, source: Int): Boolean = (event.source and source) == source
    }
}
