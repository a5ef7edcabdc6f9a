/*
 * Shows the discover screen's location picker: the place label, a matching icon and the search
 * radius, in one of two inflated layouts. The layout is picked in init from an XML attribute and
 * the Show_Search experiment variant, and every update method re-checks isShowSearch to decide
 * which binding to write to. The view is its own lifecycle owner, RESUMED on attach and DESTROYED
 * on detach, so the preference LiveData observed in init delivers label and radius changes only
 * while it is attached. loadSavedLocation pushes the same values straight from preferences.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.app.tgtg.R
import databinding.DiscoverLocationViewBinding
import databinding.DiscoverLocationViewExpBinding
import extensions.kmToDisplay
import extensions.setClickListener
import app.helpers.AppHelpers
import helpers.DoublePreferenceLiveData
import helpers.StringPreferenceLiveData
import app.ui.DiscoverLocationClickAction
import app.ui.DiscoverLocationTapAction
import preferences.AppPreferences
import repositories.DEFAULT_RADIUS_KM
import styling.ApplicationHelper
import units.DistanceUtils
import app.userdata.UserDataManager
import java.util.Locale

class DiscoverLocationView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs), LifecycleOwner {
    /**
     * Drives the LiveData observers registered in init; it stays INITIALIZED until attach, so
     * those observers get no values before then.
     */
    private val lifecycleRegistry = LifecycleRegistry(this)
    /**
     * Stays DEFAULT when the view is built without attributes.
     */
    private var layoutMode = LayoutMode.DEFAULT
    /**
     * Source of the experiment variant, which isShowSearch reads again on every call.
     */
    private var searchConfig = AppHelpers()

    /**
     * With attributes, exactly one of the two bindings is inflated in init; without attributes
     * both stay null and every update method does nothing.
     */
    private var binding: DiscoverLocationViewBinding? = null
    private var expBinding: DiscoverLocationViewExpBinding? = null

    var onChangeLocation: (() -> Unit)? = null
    override fun getLifecycle(): Lifecycle =
        lifecycleRegistry

    init {
        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, ApplicationHelper.discoverLocationViewAttrs)
            // Index 0 of the styled attributes is used as a LayoutMode ordinal: 0, also the
            // default when unset, is DEFAULT and 1 is ALTERNATE; any other value lies outside the
            // enum and throws.
            layoutMode = LayoutMode.values()[styledAttributes.getInt(0, 0)]
            styledAttributes.recycle()

            // The experiment layout is used only in DEFAULT mode with the Show_Search variant;
            // ALTERNATE mode always gets the plain layout.
            if (isShowSearch().not()) {
                binding = DiscoverLocationViewBinding.inflate(LayoutInflater.from(context), this, true)
            } else {
                expBinding = DiscoverLocationViewExpBinding.inflate(LayoutInflater.from(context), this, true)
            }

            // The click action type differs per layout; each one receives this view.
            if (isShowSearch().not()) {
                binding?.run {
                    discoverLocationPicker.setClickListener(DiscoverLocationClickAction(this@DiscoverLocationView))
                }
            } else {
                expBinding?.run {
                    discoverLocationPicker.setClickListener(DiscoverLocationTapAction(this@DiscoverLocationView))
                }
            }

            // The key is computed once here, from the user id at construction; a missing value
            // falls back to the localized your-location text.
            StringPreferenceLiveData(
                AppPreferences.usersettings,
                yourLocationKey,
                resources.getString(R.string.location_picker_your_location)
            ).observe(this) { updateLocationLabel(it) }

            // The default is the bit pattern of 0.0, so a missing radius reaches showDistance as
            // 0.0, which formatDistance shows as the default radius.
            DoublePreferenceLiveData(
                AppPreferences.usersettings,
                customRadiusKey,
                0.0.toBits()
            ).observe(this) { showDistance(it) }
        }
    }

    fun isShowSearch(): Boolean {
        // A null variant counts as not in the test, and the comparison ignores case, so
        // show_search or SHOW_SEARCH also match.
        val isInSearchTest =
            searchConfig.findExperimentVariant()?.lowercase(Locale.ROOT)?.equals("Show_Search".lowercase(Locale.ROOT)) ?: false
        return isInSearchTest && layoutMode == LayoutMode.DEFAULT
    }

    /**
     * The saved radius is in km and shows in the user's unit; 0.0 means no saved radius, so the
     * picker's default is used instead. For example, a non-metric 0.0 shows 6.2 mi.
     */
    fun formatDistance(savedDistance: Double): String {
        val distance = if (savedDistance == 0.0) {
            val defaultDistance = DEFAULT_RADIUS_KM.kmToDisplay()
            DistanceUtils.roundDistance(defaultDistance)
        } else {
            DistanceUtils.roundDistance(savedDistance.kmToDisplay())
        }
        return DistanceUtils.formatDistanceText(distance)
    }

    /**
     * Fills the views from preferences at once instead of waiting for the observers, which only
     * deliver once the view is attached.
     */
    fun loadSavedLocation() {
        // The key is built from the user id read now, as the companion keys are.
        showDistance(AppPreferences.getRadius())
        // Writing null removes a key, so a cleared entry comes back as the empty default and the
        // non-null assertion holds; updateLocationLabel then substitutes localized text.
        updateLocationLabel(
            AppPreferences.usersettings.getString(
                UserDataManager.instance.currentUser.userId + "_yourlocation",
                ""
            )!!
        )
    }

    /**
     * Makes the distance visible and substitutes formatDistance's result into the toolbar string's
     * format placeholder.
     */
    fun showDistance(savedDistance: Double) {
        if (isShowSearch().not()) {
            binding?.run {
                distance.isVisible = true
                distance.text =
                    context.getString(R.string.location_picker_distance_toolbar).format(
                        formatDistance(savedDistance)
                    )
            }
        } else {
            expBinding?.run {
                distance.isVisible = true
                distance.text =
                    context.getString(R.string.location_picker_distance_toolbar).format(
                        formatDistance(savedDistance)
                    )
            }
        }
    }

    /**
     * The branch comes from AppPreferences.getLocationName(), not from cityName; cityName only
     * fills the label, and an empty one is replaced by that mode's localized text. For example,
     * with Selected location and an empty cityName the label shows the chosen-location string with
     * the green marker. Any other stored name leaves the view unchanged.
     */
    fun updateLocationLabel(cityName: String) {
        var city = cityName

        if (isShowSearch().not()) {
            binding?.run {
                when (AppPreferences.getLocationName()) {
                    "No selected location" -> {
                        // Hides the picker and deletes the current user's saved label, since
                        // putting null removes the key; apply writes asynchronously.
                        discoverLocationPicker.isVisible = false
                        AppPreferences.usersettings
                            .edit()
                            .putString(
                                UserDataManager.instance.currentUser.userId + "_yourlocation",
                                null
                            ).apply()
                    }

                    "Your location" -> {
                        discoverLocationPicker.isVisible = true
                        city = city.ifEmpty {
                            resources.getString(
                                R.string.location_picker_your_location
                            )
                        }
                        tvLocation.text = city
                        setLocationIcon(R.drawable.ic_location_arrow_solid)
                    }

                    "Selected location" -> {
                        discoverLocationPicker.isVisible = true
                        city = city.ifEmpty {
                            resources.getString(
                                R.string.location_picker_chosen_location
                            )
                        }
                        tvLocation.text = city
                        setLocationIcon(R.drawable.ic_map_marker_green)
                    }
                }
            }
        } else {
            expBinding?.run {
                // Same three cases as the plain layout, writing to the experiment layout's label.
                when (AppPreferences.getLocationName()) {
                    "No selected location" -> {
                        discoverLocationPicker.isVisible = false
                        AppPreferences.usersettings
                            .edit()
                            .putString(
                                UserDataManager.instance.currentUser.userId + "_yourlocation",
                                null
                            ).apply()
                    }

                    "Your location" -> {
                        discoverLocationPicker.isVisible = true
                        city = city.ifEmpty {
                            resources.getString(
                                R.string.location_picker_your_location
                            )
                        }
                        tvLocationExp.text = city
                        setLocationIcon(R.drawable.ic_location_arrow_solid)
                    }

                    "Selected location" -> {
                        discoverLocationPicker.isVisible = true
                        city = city.ifEmpty {
                            resources.getString(
                                R.string.location_picker_chosen_location
                            )
                        }
                        tvLocationExp.text = city
                        setLocationIcon(R.drawable.ic_map_marker_green)
                    }
                }
            }
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Jumping straight to RESUMED activates the observers from init, which then receive the
        // current preference values.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // In DESTROYED, LiveData removes the observers that init added.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * Sets the drawable as the icon view's background, not its image, on whichever layout
     * isShowSearch selects.
     */
    fun setLocationIcon(
        @DrawableRes resid: Int
    ) {
        if (isShowSearch().not()) {
            binding?.run {
                locationIcon.background = ContextCompat.getDrawable(context, resid)
            }
        } else {
            expBinding?.run {
                locationIconExp.background = ContextCompat.getDrawable(context, resid)
            }
        }
    }

    // Layout variant chosen by the view's first XML attribute
    private enum class LayoutMode {
        /**
         * Ordinal 0, which the attribute value 0 maps to and which also applies when the attribute
         * is unset.
         */
        DEFAULT,
        ALTERNATE
    }

    companion object {
        /**
         * Built from the user id current at each read.
         */
        val yourLocationKey get() =
            UserDataManager.instance.currentUser.userId + "_yourlocation"
        /**
         * Holds the radius that init observes through DoublePreferenceLiveData, under the same
         * per-user prefix.
         */
        val customRadiusKey get() =
            UserDataManager.instance.currentUser.userId + "_customSelectedRadiusLong"
    }
}
