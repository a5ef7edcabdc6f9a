package orders

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.ui.RatingBottomSheet
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import testing.ServerRule
import java.time.Duration

/** A phone's height: the sheet grows to 540dp and, on a shorter screen, its animation restarts for ever. */
@Config(qualifiers = "w400dp-h850dp")
@RunWith(RobolectricTestRunner::class)
class RatingTest {
    @get:Rule
    val rule = ServerRule()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Opens the collected order, taps five stars and goes through the sheet: a good reason, then the comment. */
    private fun rateFiveStars(beforeSending: () -> Unit = {}): OrderActivity {
        rule.server.addOrder("r-1", OrderState.REDEEMED, canBeRated = true)
        val intent = Intent(ApplicationProvider.getApplicationContext(), OrderActivity::class.java).putExtra("ORDERID", "r-1")
        val activity = Robolectric.buildActivity(OrderActivity::class.java, intent).setup().get()
        val list = activity.findViewCached<RecyclerView>(R.id.rvOrder)
        waitUntil { "How was your order?" in rowTexts(list) }
        val stars = (0 until list.childCount).map { list.getChildAt(it).findViewById<LinearLayout>(R.id.rowStars) }.first { it.visibility == View.VISIBLE }
        stars.getChildAt(4).performClick()

        val sheet = ShadowDialog.getLatestDialog() as RatingBottomSheet
        idle()
        sheet.findViewById<LinearLayout>(R.id.reasonsList)!!.getChildAt(0).performClick()
        sheet.findViewById<Button>(R.id.btnPositive)!!.performClick()
        idle()
        sheet.findViewById<EditText>(R.id.editBagContents)!!.setText("Bread and buns")
        beforeSending()
        sheet.findViewById<Button>(R.id.btnPositive)!!.performClick()
        return activity
    }

    @Test
    fun theSheetSendsStarsReasonsAndComment() {
        val activity = rateFiveStars()
        waitUntil { shadowOf(activity).resultCode == 128 }
        val sent = StubServer.json.encodeToString(OrderRatingItem.serializer(), rule.server.state.ratings.getValue("r-1"))
        assertEquals(
            """{"overall":{"score":5},"content":{"score":5},"service":{"score":5},"bag_contents_description":"Bread and buns","positive_reasons":["Great value"]}""",
            sent
        )
        assertEquals(5, shadowOf(activity).resultIntent.getIntExtra("overallRating", 0))
    }

    @Test
    fun aRefusedRatingIsNotTakenAsSent() {
        val activity = rateFiveStars {
            // The server no longer takes a rating for this order.
            synchronized(rule.server.state) {
                val orders = rule.server.state.orders.getValue("1001")
                orders[0] = orders[0].copy(canBeRated = false)
            }
        }
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.default_error_msg), ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertFalse(rule.server.state.ratings.containsKey("r-1"))
    }
}
