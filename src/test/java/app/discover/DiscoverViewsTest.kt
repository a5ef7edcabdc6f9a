package app.discover

import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.discover.ui.LocationCard
import app.discover.ui.SearchCardView
import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabdiscover.model.buckets.LocationBucket
import helpers.Navigation
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import testing.ServerRule
import userdata.SearchTracker

@RunWith(RobolectricTestRunner::class)
class DiscoverViewsTest {
    @get:Rule
    val rule = ServerRule()

    private val activity by lazy { Robolectric.buildActivity(MainActivity::class.java).setup().get() }

    private fun <T : View> show(view: T): T = view.also { activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(it) }

    @Test
    fun searchOpensTheBrowseTabWithTheQuery() {
        val search = show(SearchCardView(activity)).findViewById<EditText>(R.id.searchText)!!
        search.setText("bread")
        search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(Navigation.Screen.BROWSE, activity.navigator.screen)
        assertEquals("bread", SearchTracker.instance.searchQuery)
    }

    @Test
    fun locationCardShowsTheLocationAndStartsItsChange() {
        AppPreferences.setLocationName("Selected location")
        val card = show(LocationCard(activity)).apply { setDiscoverRow(LocationBucket()) }
        assertEquals("Chosen location", card.findViewById<TextView>(R.id.tvLocation)!!.text.toString())
        card.findViewById<View>(R.id.discoverLocationPicker)!!.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LocationPickerActivity::class.java.name, started.intent.component!!.className)
        assertEquals(MainActivity.LOCATION_PICKER_REQUEST, started.requestCode)
    }
}
