package app.discover

import testing.startMain
import android.Manifest
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.FeedbackBottomSheet
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.feedback.FeedbackContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import testing.ServerRule

@RunWith(RobolectricTestRunner::class)
class DiscoverCycleTest {
    @get:Rule
    val rule = ServerRule()

    private fun waitFor(done: () -> Boolean) {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun discoverTabShowsTheServersBucketsWithTheirItems() {
        AppPreferences.setLocationName("Selected location")
        AppPreferences.setLocation(55.676, 12.568)
        val activity = startMain()
        val list = activity.findViewById<RecyclerView>(R.id.bucketListRecyclerView)!!
        val fragment = activity.navigator.currentScreen() as DiscoverFragment
        waitFor { fragment.adapter.rows.any { it is DiscoverBucket } }
        assertEquals(listOf("Save before it's too late", "Collect now"),
            fragment.adapter.rows.filterIsInstance<DiscoverBucket>().map { it.title })
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        waitFor { true }
        val titles = (0 until list.childCount).flatMap { i -> list.getChildAt(i).findAllTexts() }
        assertTrue(titles.contains("Save before it's too late"))
        assertTrue(titles.any { it.startsWith("Corner Bakery") })
        // A tapped card opens that item.
        var card: View = list.findText("Corner Bakery - Main Street")!!
        while (!card.isClickable) card = card.parent as View
        card.performClick()
        assertEquals("i-101", shadowOf(activity).nextStartedActivity.getStringExtra("item_id"))
    }

    private fun View.findText(text: String): View? = when (this) {
        is TextView -> takeIf { this.text.toString() == text }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
        else -> null
    }

    @Test
    fun noSelectedLocationShowsTheErrorState() {
        AppPreferences.setLocationName("No selected location")
        val activity = startMain()
        waitFor { false }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.errorView)!!.visibility)
        assertTrue(rule.server.requests.none { it.contains("discover") })
    }

    @Test
    fun withoutLocationPermissionTheErrorButtonAsksForItThenOffersTheSettings() {
        AppPreferences.setLocationName("Your location")
        val activity = startMain()
        val button = activity.findViewById<View>(R.id.errorAction)!!
        waitFor { button.isShown }
        button.performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, "201"), asked.requestedPermissions.toList() + "${asked.requestCode}")
        // refused without a rationale to show: the button now leads to the app's settings
        button.performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<View>(R.id.btnPositive)!!.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun feedbackSheetSendsTheChosenRating() {
        val activity = startMain()
        val sheet = FeedbackBottomSheet(activity, FeedbackContext.DISCOVER, "B").apply { show() }
        sheet.binding.thirdRatingView.binding.root.performClick()
        sheet.binding.comment.setText("Nice")
        sheet.binding.submitButton.performClick()
        waitFor { rule.server.state.feedback.isNotEmpty() }
        val sent = rule.server.state.feedback.single()
        assertEquals(listOf("1001", "HAPPY", "DISCOVER", "B", "Nice"), listOf(sent.userId, sent.rating, sent.context, sent.experiment, sent.comment))
        waitFor { AppPreferences.usersettings.getString("1001_sentFeedback", "") != "" }
        assertEquals("DISCOVER_B", AppPreferences.usersettings.getString("1001_sentFeedback", ""))
    }

    private fun View.findAllTexts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is android.view.ViewGroup -> (0 until childCount).flatMap { getChildAt(it).findAllTexts() }
        else -> emptyList()
    }
}
