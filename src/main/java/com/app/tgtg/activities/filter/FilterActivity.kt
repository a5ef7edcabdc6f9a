package com.app.tgtg.activities.filter

import com.app.tgtg.activities.BaseActivity
import filter.FilterSettings

/** The filter screen: shows the filter its view model last applied. */
class FilterActivity : BaseActivity() {
    var filterSettings: FilterSettings? = null
        private set

    fun applyFilter(settings: FilterSettings) {
        filterSettings = settings
    }
}
