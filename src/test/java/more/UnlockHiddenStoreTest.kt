/*
 * Goes from the profile's hidden stores list to the unlock screen and back, the way the list
 * starts the screen for a result. A code the server does not know leaves the screen open with its
 * error text. A known code padded with spaces finishes the screen and adds store s-901 to user
 * 1001's unlocked stores. The result is then handed back to the list through the shadow, since
 * Robolectric does not deliver it itself, and the list reloads with one store and a snackbar.
 */
package more

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.unlock.UnlockHiddenStoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
    fun anUnknownCodeShowsTheErrorAndTheStaffCodeReturnsToTheListWithItsStore() {
        val stores = openFromProfile<HiddenStoresActivity>(R.id.hiddenStores)
        val list = stores.findViewById<LinearLayout>(R.id.storeList)!!
        stores.findViewById<View>(R.id.btnUnlock)!!.performClick()
        // Read from the for-result queue, so this same intent can be passed back unchanged to
        // receiveResult below.
        val request = shadowOf(stores).nextStartedActivityForResult.intent
        assertEquals(UnlockHiddenStoreActivity::class.java.name, request.component!!.className)
        val activity = Robolectric.buildActivity(UnlockHiddenStoreActivity::class.java, request).setup().get()
        shadowOf(activity).setIsTaskRoot(false)

        val code = activity.findViewById<EditText>(R.id.etCode)!!
        val error = activity.findViewById<TextView>(R.id.tvError)!!
        code.setText("NOPE")
        activity.findViewById<Button>(R.id.btnContinue)!!.performClick()
        waitFor { error.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.unlock_hidden_store_error), error.text.toString())
        assertFalse(activity.isFinishing)

        // The spaces around the code show that the screen trims the input before sending it.
        code.setText(" STAFF2026 ")
        activity.findViewById<Button>(R.id.btnContinue)!!.performClick()
        waitFor { activity.isFinishing }
        assertEquals(listOf("s-901"), rule.server.state.unlockedStores["1001"])
        // Back on the list, which the unlock's result reloads, with the success banner.
        shadowOf(stores).receiveResult(request, shadowOf(activity).resultCode, null)
        waitFor { list.childCount == 1 }
        assertEquals("Staff Canteen - Head Office", list.getChildAt(0).findViewById<TextView>(R.id.storeName).text.toString())
        val banner = stores.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
        assertEquals(stores.getString(R.string.hidden_stores_unlock_succes_message), banner.text.toString())
    }
}
