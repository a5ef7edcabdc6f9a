package more

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock.UnlockHiddenStoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ServerRule
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class UnlockHiddenStoreTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun anUnknownCodeShowsTheErrorAndTheStaffCodeUnlocksItsStore() {
        val activity = Robolectric.buildActivity(UnlockHiddenStoreActivity::class.java).setup().get()
        val code = activity.findViewById<EditText>(R.id.etCode)!!
        val error = activity.findViewById<TextView>(R.id.tvError)!!
        code.setText("NOPE")
        activity.findViewById<Button>(R.id.btnContinue)!!.performClick()
        waitFor { error.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.unlock_hidden_store_error), error.text.toString())
        assertFalse(activity.isFinishing)

        code.setText(" STAFF2026 ")
        activity.findViewById<Button>(R.id.btnContinue)!!.performClick()
        waitFor { activity.isFinishing }
        assertEquals(listOf("s-901"), rule.server.state.unlockedStores["1001"])
        // Opened on its own, the screen goes on to the hidden stores list with the success.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HiddenStoresActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("SHOW_UNLOCK_SUCCESS", false))
    }
}
