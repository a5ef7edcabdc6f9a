package com.app.tgtg.activities.filter

import android.content.Intent
import com.app.tgtg.activities.BaseActivity
import filter.FilterSettings

/** The Browse filters; the chosen settings go back to the list that opened it. */
class FilterActivity : BaseActivity() {
    fun applyFilter(settings: FilterSettings) {
        setResult(RESULT_OK, Intent().putExtra(FilterSettings.EXTRA, settings))
        finish()
    }
}
