/*
 * Checks that HiddenStoresActivity, opened by openFromProfile with the hiddenStores entry, lists
 * the unlocked stores of user "1001" from rule.server.state. Removing a store takes effect only
 * after its popup is confirmed, and then updates the list on the server.
 */
package more

import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.hiddenstores.HiddenStoresActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.ServerRule
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class HiddenStoresTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun listsTheUnlockedStoresAndRemovingOneAsksFirst() {
        // One unlocked store. The name shown below comes from the server's data for "s-901".
        rule.server.state.unlockedStores["1001"] = mutableListOf("s-901")
        val activity = openFromProfile<HiddenStoresActivity>(R.id.hiddenStores)
        val list = activity.findViewById<LinearLayout>(R.id.storeList)!!
        waitFor { list.childCount == 1 }
        assertEquals("Staff Canteen - Head Office", list.getChildAt(0).findViewById<TextView>(R.id.storeName).text.toString())

        list.getChildAt(0).findViewById<Button>(R.id.btnRemove).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        // Clicking remove only opens the popup: the server's list is unchanged.
        assertEquals(listOf("s-901"), rule.server.state.unlockedStores["1001"])
        popup.contentView.findViewById<Button>(R.id.btnPositive)!!.performClick()
        waitFor { list.childCount == 0 }
        // After confirming, the entry for "1001" stays as an empty list rather than being removed.
        assertEquals(emptyList<String>(), rule.server.state.unlockedStores["1001"])
    }
}
