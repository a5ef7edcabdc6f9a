/*
 * Walks the help centre. Each screen is started from the intent the screen before it started,
 * going from ChooseTopicActivity to ChooseQuestionActivity to AnswerActivity. From there the tests
 * go on to OrderListActivity, ContactUsActivity or StoreSignupActivity. start points an intent at
 * the reified activity class and sets that activity up with Robolectric, and tap clicks a view and
 * returns the intent the click started. Extras set by one screen therefore reach the next, and a
 * screen started without them must show an error.
 */
package helpcentre

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.ui.AnswerActivity
import com.app.tgtg.activities.helpdesk.ui.ChooseQuestionActivity
import com.app.tgtg.activities.helpdesk.ui.ChooseTopicActivity
import com.app.tgtg.activities.storesignup.StoreSignupActivity
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity
import com.app.tgtg.activities.tabmorestuff.orderList.OrderListActivity
import contactdata.ContactUsEntryData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.ServerRule

@RunWith(RobolectricTestRunner::class)
class HelpCentreTest {
    @get:Rule
    val rule = ServerRule()

    private inline fun <reified T : Activity> start(intent: Intent): T =
        Robolectric.buildActivity(T::class.java, intent.setClass(RuntimeEnvironment.getApplication(), T::class.java)).setup().get()

    /** Taps [view] on [from] and returns the intent it started. */
    private fun tap(from: Activity, view: View): Intent {
        view.performClick()
        // nextStartedActivity removes the intent it returns, so each tap reads only what its own
        // click started.
        return shadowOf(from).nextStartedActivity
    }

    @Test
    fun topicOpensQuestionsWhoseAnswersLeadToOrdersAndContactUs() {
        // The More tab's help entry starts the topic screen with a plain intent.
        val topics = start<ChooseTopicActivity>(Intent())
        val toQuestions = tap(topics, topics.binding.myOrderLayout)
        assertEquals(ChooseQuestionActivity::class.java.name, toQuestions.component!!.className)
        val questions = start<ChooseQuestionActivity>(toQuestions)
        // The question screen's title comes from the tapped topic.
        assertEquals("My order", questions.title)
        val list = questions.findViewById<RecyclerView>(R.id.rvQuestions)!!
        assertEquals(2, list.adapter!!.itemCount)

        val whereIsMyOrder = start<AnswerActivity>(tap(questions, list.findViewHolderForAdapterPosition(0)!!.itemView))
        assertEquals("Every order you placed is in your order list, newest first.", whereIsMyOrder.findViewById<android.widget.TextView>(R.id.tvAnswer)!!.text.toString())
        // The need-help link stays hidden on an answer that has its own button.
        assertEquals(View.GONE, whereIsMyOrder.findViewById<View>(R.id.layoutNeedHelp)!!.visibility)
        val toOrders = tap(whereIsMyOrder, whereIsMyOrder.findViewById(R.id.btnPositive)!!)
        assertEquals(OrderListActivity::class.java.name, toOrders.component!!.className)

        val wentWrong = start<AnswerActivity>(tap(questions, list.findViewHolderForAdapterPosition(1)!!.itemView))
        val toContact = tap(wentWrong, wentWrong.findViewById(R.id.btnPositive)!!)
        assertEquals(ContactUsActivity::class.java.name, toContact.component!!.className)
        // The contact screen must receive entryData, the same extra ContactUsTest passes.
        assertTrue(toContact.getParcelableExtra<ContactUsEntryData>("entryData") != null)
    }

    @Test
    fun joinOpensStoreSignupAndAnAnswerWithoutButtonOffersContactUs() {
        val topics = start<ChooseTopicActivity>(Intent())
        val join = start<ChooseQuestionActivity>(tap(topics, topics.binding.layoutJoin))
        val list = join.findViewById<RecyclerView>(R.id.rvQuestions)!!
        val signup = tap(join, list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertEquals(StoreSignupActivity::class.java.name, signup.component!!.className)
        // The signup intent must carry SKIP_INTRO as true; the false default makes a missing extra
        // fail.
        assertTrue(signup.getBooleanExtra("SKIP_INTRO", false))

        val other = start<ChooseQuestionActivity>(tap(topics, topics.binding.somethingElseLayout))
        val notListed = start<AnswerActivity>(tap(other, other.findViewById<RecyclerView>(R.id.rvQuestions)!!.findViewHolderForAdapterPosition(1)!!.itemView))
        // This answer has no positive button.
        assertEquals(View.GONE, notListed.findViewById<View>(R.id.btnPositive)!!.visibility)
        // With the positive button hidden, the need-help link is the way to contact us.
        val toContact = tap(notListed, notListed.findViewById(R.id.layoutNeedHelp)!!)
        assertEquals(ContactUsActivity::class.java.name, toContact.component!!.className)
    }

    @Test
    fun questionsWithoutFaqShowTheErrorAndClose() {
        // Without the extras a topic tap would carry, the question screen has no questions to
        // show.
        val questions = start<ChooseQuestionActivity>(Intent())
        assertEquals(questions.getString(R.string.generic_err_undefined_error), ShadowToast.getTextOfLatestToast())
        assertTrue(questions.isFinishing)
    }
}
