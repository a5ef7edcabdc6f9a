/*
 * Drives the favourite prompt in SyleTraActivity under Robolectric against the data in
 * rule.server.state. It checks when the prompt appears, how picking an item enables Continue, and
 * which screen each way out opens. Each test first sets the size of the recommended list with
 * addRecommendedItems. It then builds the activity and finds its single SyleTraFragment. It runs
 * the main looper until the fragment's adapter has data before it touches any view, because the
 * items arrive asynchronously.
 */
package login

import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.activities.login.favouritePrompt.SyleTraActivity
import com.app.tgtg.activities.main.MainActivity
import favouritePrompt.SyleTraFragment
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

@RunWith(RobolectricTestRunner::class)
class FavouritePromptTest {
    @get:Rule
    val rule = ServerRule()

    /**
     * Copies the first seeded item count times, giving the copies the ids "r-0" up to
     * "r-(count-1)". The list grows while every other field stays as in the seeded item. Adding 9
     * is what these tests rely on to pass the prompt's threshold.
     */
    private fun addRecommendedItems(count: Int) {
        val item = rule.server.state.items[0]
        repeat(count) { rule.server.state.items += item.copy(information = item.information.copy(itemId = "r-$it")) }
    }

    @Test
    fun showsTenOrMoreItemsAndContinueKeepsThePickedOnesAsFavourites() {
        addRecommendedItems(9)
        val activity = Robolectric.buildActivity(SyleTraActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SyleTraFragment>().single()
        // The header comes first, then the recommended items (ten or more, or the prompt is left out).
        waitFor { (fragment.adapter?.itemCount ?: 0) > 10 }
        val list: RecyclerView = fragment.binding!!.itemsRecyclerView
        // Robolectric does not lay views out by itself. The list is measured and placed on a 1080
        // by 4000 area so that view holders exist for the lookup by adapter position below.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        // Continue starts disabled: nothing is picked yet.
        assertFalse(fragment.binding!!.btnContinueFavourite.isEnabled)

        // Position 0 is the header, so position 2 is the second recommended item; clicking its row
        // picks it.
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(fragment.binding!!.btnContinueFavourite.isEnabled)
        fragment.binding!!.btnContinueFavourite.performClick()

        // The saved favourites of user "1001" must be exactly the one picked id. It is read from
        // the adapter's list at the same position 2, so the list's indexes line up with adapter
        // positions, header included.
        waitFor { rule.server.state.favorites["1001"] == listOf(fragment.adapter!!.currentList[2].information.itemId) }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun fewerThanTenItemsLeaveThePromptOut() {
        // No items are added here, so the list stays below the threshold and the activity forwards
        // straight to MainActivity without user input.
        val activity = Robolectric.buildActivity(SyleTraActivity::class.java).setup().get()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun skipOpensDiscover() {
        addRecommendedItems(9)
        val activity = Robolectric.buildActivity(SyleTraActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<SyleTraFragment>().single()
        // Only the adapter has to exist before Skip is clicked; the number of items plays no part.
        waitFor { fragment.adapter != null }
        fragment.binding!!.btnSkip.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Skip forwards with the "ACTION" extra set to FORCE_SHOW_DISCOVER rather than opening
        // MainActivity plainly.
        assertEquals(app.helpers.HomeAction.FORCE_SHOW_DISCOVER, intent.getSerializableExtra("ACTION"))
    }
}
