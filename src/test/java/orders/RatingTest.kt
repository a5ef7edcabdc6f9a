/*
 * Rates a collected order through the rating bottom sheet, reached as a user would reach it: the
 * order history, the order card, then a star on the order screen's rating row. The sheet runs on a
 * 360 by 640 dp screen, so its taller steps must be scrolled. tap waits until a view is shown,
 * fully opaque and inside the window before clicking it. The stored rating is read back as JSON
 * through the stub server's own encoder, so names and field order are compared as the server holds
 * them. history and opened are kept in fields so a test can return the result to the list.
 */
package orders

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.RatingBottomSheet
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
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
import testing.texts
import java.time.Duration

/** A common phone, shorter than the 680dp the sheet's reasons step grows to. */
@Config(qualifiers = "w360dp-h640dp")
@RunWith(RobolectricTestRunner::class)
class RatingTest {
    @get:Rule
    val rule = ServerRule()

    /**
     * Advances the main looper clock by one second, so anything the sheet posts with a delay of up
     * to a second runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** The order history the rated order was opened from, and the order screen's intent. */
    private lateinit var history: OrderListActivity
    private lateinit var opened: Intent

    /** From the launcher: the order history, the collected order in it, then [stars] stars on its rating row. */
    private fun openSheet(stars: Int): Pair<OrderActivity, RatingBottomSheet> {
        rule.server.addOrder("r-1", OrderState.REDEEMED, canBeRated = true)
        history = openOrderHistory()
        val months = history.binding.rvOrders
        // The ?. chain and ?: 0 keep the wait polling while the month row or its cards do not
        // exist yet.
        waitUntil { (months.getChildAt(0)?.findViewById<RecyclerView>(R.id.rvOrders)?.childCount ?: 0) > 0 }
        months.getChildAt(0).findViewById<RecyclerView>(R.id.rvOrders).getChildAt(0).findViewById<View>(R.id.orderCard).performClick()
        opened = shadowOf(history).nextStartedActivity
        val activity = Robolectric.buildActivity(OrderActivity::class.java, opened).setup().get()
        val list = activity.findViewCached<RecyclerView>(R.id.rvOrder)
        waitUntil { "How was your order?" in rowTexts(list) }
        // Several rows contain a rowStars layout, and the visible one is the rating row.
        val row = (0 until list.childCount).map { list.getChildAt(it).findViewById<LinearLayout>(R.id.rowStars) }.first { it.visibility == View.VISIBLE }
        // Star n is child n minus 1, so stars = 2 taps the second child.
        row.getChildAt(stars - 1).performClick()
        idle()
        return activity to ShadowDialog.getLatestDialog() as RatingBottomSheet
    }

    /** Taps [view] once a user can: shown and inside the sheet's visible part (a reason scrolled to). */
    private fun tap(sheet: RatingBottomSheet, view: View) {
        // Reasons sit in reasonsList inside a scroll view, so scrolling to the tag's top brings it
        // into view on the short screen before the wait checks its position.
        if (view.parent == sheet.binding.reasonsList) sheet.binding.scrollViewForList.scrollTo(0, view.top)
        waitUntil {
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            // The bottom edge must fit the window: a view at y 600 px with a height of 48 px
            // passes only if the decor view is at least 648 px tall.
            view.isShown && view.alpha == 1f && at[1] + view.height <= sheet.window!!.decorView.height
        }
        view.performClick()
        idle()
    }

    private fun reason(sheet: RatingBottomSheet, index: Int) =
        sheet.binding.reasonsList.getChildAt(index).findViewById<TextView>(R.id.tagText).text.toString()

    /**
     * getValue throws when no rating for r-1 was stored, so this is read only after a send is
     * expected to have succeeded.
     */
    private fun sent() = StubServer.json.encodeToString(OrderRatingItem.serializer(), rule.server.state.ratings.getValue("r-1"))

    @Test
    fun twoStarsGoThroughContentReasonsServiceReasonsAndTheCommentAndAreSent() {
        val (activity, sheet) = openSheet(2)
        val b = sheet.binding
        assertEquals("Sorry it was not great", b.title.text.toString())
        tap(sheet, b.btnPositive)
        assertEquals("Not enough food", reason(sheet, 1))
        tap(sheet, b.reasonsList.getChildAt(1))
        tap(sheet, b.btnPositive)
        // The service score: Next comes back once it is given.
        tap(sheet, b.starThree)
        tap(sheet, b.btnPositive)
        assertEquals("I had to wait long", reason(sheet, 4))
        tap(sheet, b.reasonsList.getChildAt(4))
        tap(sheet, b.btnPositive)
        assertEquals("What did you get?", b.title.text.toString())
        b.editBagContents.setText("Two rolls")
        tap(sheet, b.btnPositive)
        waitUntil { shadowOf(activity).resultCode == 128 && !sheet.isShowing }
        // The service score of 3 is kept apart from the overall and content score of 2,
        // positive_reasons stays empty, and the chosen negative reasons do not appear in this
        // JSON.
        assertEquals("""{"overall":{"score":2},"content":{"score":2},"service":{"score":3},"bag_contents_description":"Two rolls","positive_reasons":[]}""", sent())
    }

    /** Opens the sheet with five stars and goes through it: a good reason, then the comment. */
    private fun rateFiveStars(beforeSending: () -> Unit = {}): OrderActivity {
        val (activity, sheet) = openSheet(5)
        val tag = sheet.findViewById<LinearLayout>(R.id.reasonsList)!!.getChildAt(0)
        // A good reason's tag shows its reason alone.
        assertEquals(listOf("Great value"), tag.texts())
        tag.performClick()
        sheet.findViewById<Button>(R.id.btnPositive)!!.performClick()
        idle()
        sheet.findViewById<EditText>(R.id.editBagContents)!!.setText("Bread and buns")
        // Runs after the comment is typed and before the final tap, so a caller can change server
        // state between the two.
        beforeSending()
        sheet.findViewById<Button>(R.id.btnPositive)!!.performClick()
        return activity
    }

    @Test
    fun fiveStarsSendStarsReasonsAndCommentAndTheListShowsThemOnComingBack() {
        val activity = rateFiveStars()
        waitUntil { shadowOf(activity).resultCode == 128 }
        assertEquals(
            """{"overall":{"score":5},"content":{"score":5},"service":{"score":5},"bag_contents_description":"Bread and buns","positive_reasons":["Great value"]}""",
            sent()
        )
        // The star count goes back to the history in the result intent's overallRating extra.
        assertEquals(5, shadowOf(activity).resultIntent.getIntExtra("overallRating", 0))

        activity.onBackPressed()
        // Delivered through the shadow, so the history's result handling redraws the card with
        // five selected stars.
        shadowOf(history).receiveResult(opened, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
        idle()
        val card = history.binding.rvOrders.getChildAt(0).findViewById<RecyclerView>(R.id.rvOrders).getChildAt(0)
        val stars = listOf(R.id.ivStar1, R.id.ivStar2, R.id.ivStar3, R.id.ivStar4, R.id.ivStar5)
            .map { shadowOf(card.findViewById<ImageView>(it).drawable).createdFromResId }
        assertEquals(List(5) { R.drawable.order_list_star_selected }, stars)
    }

    @Test
    fun aRefusedRatingIsNotTakenAsSent() {
        val activity = rateFiveStars {
            // The server no longer takes a rating for this order.
            synchronized(rule.server.state) {
                val orders = rule.server.state.orders.getValue("1001")
                // copy keeps the rest of the order and turns only canBeRated off, so the server
                // refuses the rating.
                orders[0] = orders[0].copy(canBeRated = false)
            }
        }
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.default_error_msg), ShadowToast.getTextOfLatestToast())
        // With nothing stored and a cancelled result, the history gets no rating back.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
        assertFalse(rule.server.state.ratings.containsKey("r-1"))
    }
}
