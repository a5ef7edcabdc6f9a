/*
 * Opens Co2eSavedActivity for the rule's default user, whose figures are under "1001" in
 * rule.server.state.co2eSaved. The activity loads them asynchronously, so each test waits until
 * either the content or the empty layout is visible before asserting. The tests check the
 * formatted values, the impact value stored in AppPreferences, the info popup and the empty
 * state's way into Discover.
 */
package more

import android.view.View
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmorestuff.co2esaved.Co2eSavedActivity
import com.app.tgtg.model.remote.user.response.Co2eSavedResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import preferences.AppPreferences
import testing.ServerRule
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class Co2eSavedTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun showsTheFiguresFromTheServerInPounds() {
        val activity = Robolectric.buildActivity(Co2eSavedActivity::class.java).setup().get()
        val b = activity.binding
        // The content layout turns visible only after the server's figures have arrived.
        waitFor { b.contentLayout.visibility == View.VISIBLE }
        assertEquals("66 lb CO2e", b.summary.valueText.text.toString())
        assertEquals("75.0 kWh", b.electricityRow.valueText.text.toString())
        assertEquals("3,650", b.phoneChargesRow.valueText.text.toString())
        assertEquals("1 h 30 min", b.hotShowerRow.valueText.text.toString())
        // The shown text uses short units while the content description spells them out, so the
        // two are set separately.
        assertEquals("1 hour 30 minutes", b.hotShowerRow.valueText.contentDescription.toString())
        // Loading the screen also stores the impact, and dranoNia reads back as 30.
        assertEquals(30, AppPreferences.loadImpact().dranoNia)
        assertEquals(View.GONE, b.emptyLayout.visibility)

        // The toolbar's info button carries its word and opens the CO2e info popup; OK closes it.
        assertEquals(View.VISIBLE, b.toolbar.actionButton.visibility)
        // createdFromResId shows that the button's icon came from ic_impact_co2e_saved.
        assertEquals(R.drawable.ic_impact_co2e_saved, shadowOf(b.toolbar.actionButton.drawable).createdFromResId)
        b.toolbar.actionButton.performClick()
        // getLatestDialog returns the dialog shown most recently, which is the one the click
        // opened.
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        assertEquals(activity.getString(R.string.co2e_info_popup_title), popup.findViewById<TextView>(R.id.tvTitle).text.toString())
        popup.findViewById<View>(R.id.btnPositive).performClick()
        assertFalse(popup.isShowing)
    }

    @Test
    fun zeroImpactShowsTheEmptyStateWhoseButtonOpensDiscover() {
        // A response built only from defaults counts as zero impact and gives the empty state in
        // place of the content.
        rule.server.state.co2eSaved["1001"] = Co2eSavedResponse()
        val activity = Robolectric.buildActivity(Co2eSavedActivity::class.java).setup().get()
        waitFor { activity.binding.emptyLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.binding.contentLayout.visibility)

        activity.binding.btnEmptyAction.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The empty state's button asks MainActivity for the "DISCOVER" tab through EXTRA_TAB.
        assertEquals("DISCOVER", next.getStringExtra(MainActivity.EXTRA_TAB))
    }

    @Test
    fun figuresWithoutHotShowerDataStillShow() {
        // Copies the seeded response with savedHotShower set to null. The content still shows and
        // the summary is unchanged.
        rule.server.state.co2eSaved["1001"] = rule.server.state.co2eSaved.getValue("1001").copy(savedHotShower = null)
        val activity = Robolectric.buildActivity(Co2eSavedActivity::class.java).setup().get()
        waitFor { activity.binding.contentLayout.visibility == View.VISIBLE }
        assertEquals("66 lb CO2e", activity.binding.summary.valueText.text.toString())
    }
}
