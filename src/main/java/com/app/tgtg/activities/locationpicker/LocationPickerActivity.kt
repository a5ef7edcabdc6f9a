package com.app.tgtg.activities.locationpicker

import com.app.tgtg.activities.BaseActivity

/**
 * The location picker (extras IS_ONBOARDING and IS_NEW_USER). Its screen belongs to the Browse
 * tab's work; until that lands it opens empty.
 */
class LocationPickerActivity : BaseActivity()
