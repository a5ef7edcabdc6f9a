package com.app.tgtg.activities.filter

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.view.children
import androidx.lifecycle.MutableLiveData
import app.checkout.ActivityEventObserver
import com.app.tgtg.R
import com.app.tgtg.activities.BaseActivity
import filter.CollectionTimeRange
import filter.FilterSettings
import filter.ItemCategory

/**
 * The Browse filters: the categories, collection times and sold-out choice of the settings it is
 * opened with (extra [FilterSettings.EXTRA]); Apply sends the chosen settings back to the list that
 * opened it.
 */
class FilterActivity : BaseActivity() {
    /** The settings chosen with Apply (ActivityEventObserver 1 applies them). */
    val filter = MutableLiveData<FilterSettings>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.filters)
        val settings = intent.getSerializableExtra(FilterSettings.EXTRA) as? FilterSettings ?: FilterSettings()
        val categories = findViewById<ViewGroup>(R.id.categories)
        val times = findViewById<ViewGroup>(R.id.collectionTimes)
        val hideSoldOut = findViewById<CheckBox>(R.id.hideSoldOut)
        categories.tick(settings.categories.map { it.name })
        times.tick(settings.collectionTimes.map { it.name })
        hideSoldOut.isChecked = settings.hideSoldOut
        findViewById<View>(R.id.btnBack).setOnClickListener { finish() }
        findViewById<View>(R.id.btnApply).setOnClickListener {
            filter.value = settings.copy(
                categories = categories.checked().map { ItemCategory.valueOf(it) }.toSet(),
                collectionTimes = times.checked().map { CollectionTimeRange.valueOf(it) }.toSet(),
                hideSoldOut = hideSoldOut.isChecked
            )
        }
        filter.observe(this, ActivityEventObserver(this, 1))
    }

    fun applyFilter(settings: FilterSettings) {
        setResult(RESULT_OK, Intent().putExtra(FilterSettings.EXTRA, settings))
        finish()
    }
}

/** The check boxes of this group (filters layout). */
private fun ViewGroup.boxes() = children.filterIsInstance<CheckBox>()

/** Ticks the boxes of this group whose tags (value names) are among [names], and clears the others. */
fun ViewGroup.tick(names: Collection<String>) = boxes().forEach { it.isChecked = it.tag in names }

/** The tags (value names) of the ticked boxes in this group. */
fun ViewGroup.checked() = boxes().filter { it.isChecked }.map { it.tag as String }.toList()
