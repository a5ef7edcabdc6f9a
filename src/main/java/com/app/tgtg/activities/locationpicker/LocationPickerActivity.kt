package com.app.tgtg.activities.locationpicker

import android.os.Bundle
import app.locationpicker.BaseHiltActivity
import com.app.tgtg.R

/**
 * The location picker (extras IS_ONBOARDING: opened during first run, IS_NEW_USER): its layout
 * holds the picker fragment, app.locationpicker.LocationPickerFragment2.
 */
class LocationPickerActivity : BaseHiltActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.location_picker_activity)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.stay, R.anim.slide_out_from_top_to_bottom)
    }
}
