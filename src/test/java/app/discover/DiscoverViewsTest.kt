/*
 * Robolectric tests of single Discover views, each added into MainActivity's content view and then
 * driven by taps. They cover the search card opening the Browse tab, the location card's text and
 * picker request, store and "discover more" rows opening BrowseBucketActivity, and the donation
 * row opening DonationActivity with the server's copy of the item. Screens started by a tap are
 * built by hand from the intent that the activity's shadow recorded.
 */
package app.discover

import testing.startMain
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.discover.ui.BucketCardView
import app.discover.ui.DonationRowView
import app.discover.ui.LocationCard
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import items.ItemListItem
import com.app.tgtg.activities.tabdiscover.model.buckets.DonationRow
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemInformation
import app.discover.ui.SearchCardView
import app.discover.view.TopPicksMoreView
import androidx.recyclerview.widget.RecyclerView
import app.browse.map.BrowseMapFragment
import browse.FragmentBrowse
import itemlist.ItemAdapter
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import discoveritems.BucketItemHolder
import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabdiscover.model.buckets.LocationBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.StoreItem
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.item.StoreInformation
import app.userdata.UserDataManager
import bucketlist.HeaderListItem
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
import testing.waitFor

@RunWith(RobolectricTestRunner::class)
class DiscoverViewsTest {
    @get:Rule
    val rule = ServerRule()

    /**
     * Lazy, so each test can set AppPreferences before the first use starts MainActivity.
     */
    private val activity by lazy { startMain() }

    /**
     * The view is attached under android.R.id.content, so it has a window and an activity context
     * while the test drives it.
     */
    private fun <T : View> show(view: T): T = view.also { activity.findViewById<ViewGroup>(android.R.id.content)!!.addView(it) }

    @Test
    fun searchOpensTheBrowseTabWithTheItemsThatMatch() {
        AppPreferences.setLocationName("Selected location")
        AppPreferences.setLocation(55.676, 12.568)
        val search = show(SearchCardView(activity)).findViewById<EditText>(R.id.searchText)!!
        search.setText("croissant")
        // The search is sent with the done action, as the keyboard would send it.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(Navigation.Screen.BROWSE, activity.navigator.screen)
        val tab = activity.navigator.currentScreen() as FragmentBrowse
        waitFor { tab.childFragmentManager.fragments.isNotEmpty() }
        val map = tab.childFragmentManager.fragments[0] as BrowseMapFragment
        // The map's items must be present and its loading flag false before the list shows the
        // filtered result.
        waitFor { map.items.isNotEmpty() && map.viewModel.mapLoading.value == false }
        // The adapter holds items in groups, which are flattened to compare names.
        val shown = (map.requireView().findViewById<RecyclerView>(R.id.itemList).adapter as ItemAdapter).groups
        assertEquals(listOf("Croissant bag"), shown.flatten().map { it.information.name })
    }

    @Test
    fun locationCardShowsTheLocationAndStartsItsChange() {
        AppPreferences.setLocationName("Selected location")
        val card = show(LocationCard(activity)).apply { setDiscoverRow(LocationBucket()) }
        // The seeded user is in the search experiment: the card is the one beside the search box.
        assertEquals("Chosen location", card.findViewById<TextView>(R.id.tvLocationExp)!!.text.toString())
        // This row is what the location card listens on to open the picker.
        card.findViewById<View>(R.id.discoverLocationPicker)!!.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(LocationPickerActivity::class.java.name, started.intent.component!!.className)
        assertEquals(MainActivity.LOCATION_PICKER_REQUEST, started.requestCode)
    }

    @Test
    fun locationCardShowsThePlaceOfTheUserNowSignedIn() {
        AppPreferences.setLocationName("Selected location")
        // Per-user place names are written with commit() so they are stored before the cards read
        // them.
        AppPreferences.usersettings.edit().putString("1001_yourlocation", "Nyhavn").putString("1002_yourlocation", "Aarhus").commit()
        // The first card is bound while user 1001 is signed in.
        show(LocationCard(activity)).setDiscoverRow(LocationBucket())
        // Switching to user 1002 here means any card bound from now on must show that user's
        // place.
        UserDataManager.instance.setUserData(UserData(userId = "1002"))
        // bound before it is attached, as in the feed's list
        val card = LocationCard(activity).apply { setDiscoverRow(LocationBucket()) }
        show(card)
        // Idles once so the card's attach-time work runs.
        waitFor { true }
        assertEquals("Aarhus", card.findViewById<TextView>(R.id.tvLocationExp)!!.text.toString())
    }

    @Test
    fun aStoreRowsTitleOpensItsStoresUnderTheBucketsDescription() {
        val bucket = DiscoverBucket("STORE", "LOGO_ONLY", title = "Shops", description = "Shops near you", stores = arrayListOf(StoreInformation(storeName = "Green Grocer")))
        // The title row of a STORE bucket is tapped to open its store list.
        show(BucketCardView(activity)).apply { setDiscoverRow(StoreItem(bucket)) }.findViewById<View>(R.id.rowTitle)!!.performClick()
        val screen = Robolectric.buildActivity(BrowseBucketActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rvView)!!.adapter as FastItemAdapter<*>
        // Two rows: the description heading and the one store.
        assertEquals(2, list.itemCount)
        assertEquals("Shops near you", (list.getAdapterItem(0) as HeaderListItem).text)
    }

    @Test
    fun discoverMoreOpensTheBucketWithItsItemsFromTheServer() {
        AppPreferences.setLocationName("Selected location")
        AppPreferences.setLocation(55.676, 12.568)
        val more = show(TopPicksMoreView(activity))
        // The holder names the NearBy bucket. Its items come from the server, not from this
        // holder.
        more.setItem(BucketItemHolder(DiscoverBucket("ITEM", "CLASSIC", "NearBy", bucketTitle = "Save before it's too late")))
        more.findViewById<View>(R.id.btnDiscoverMore)!!.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        val bucketScreen = Robolectric.buildActivity(BrowseBucketActivity::class.java, intent).setup().get()
        val list = bucketScreen.findViewById<RecyclerView>(R.id.rvView)!!
        // Polls up to 200 × 20 ms for the bucket screen's list to fill from the server.
        for (i in 0 until 200) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) > 0) break
            Thread.sleep(20)
        }
        assertEquals("Save before it's too late", bucketScreen.findViewById<TextView>(R.id.titleText)!!.text.toString())
        // the heading, the four items within reach and the quick tip
        assertEquals(6, list.adapter!!.itemCount)
        // A tapped item row opens that item.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        // The list is laid out by hand so that position 1 has a view holder to click.
        list.layout(0, 0, 1080, 4000)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val opened = shadowOf(bucketScreen).nextStartedActivity
        assertEquals(ItemViewActivity::class.java.name, opened.component!!.className)
        // The opened item must be the one the adapter holds at position 1.
        assertEquals(((list.adapter as FastItemAdapter<*>).getAdapterItem(1) as ItemListItem).item!!.information.itemId, opened.getStringExtra("item_id"))
    }

    @Test
    fun donationRowOpensTheDonationAsTheServerHasIt() {
        // The row is given a stale name, so the screen's text changing proves it loaded the
        // server's copy.
        val donation = Item(information = ItemInformation(itemId = "i-101", name = "Old name"))
        val row = show(DonationRowView(activity))
        row.setDiscoverRow(DonationRow(DiscoverBucket("ACTION", "DONATION", title = "Give a bag", button = "Donate", donation = donation)))
        row.performClick()
        val screen = Robolectric.buildActivity(DonationActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val name = screen.findViewById<TextView>(R.id.donationName)!!
        for (i in 0 until 200) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // Polls until the donation screen replaces the stale name.
            if (name.text.toString() != "Old name") break
            Thread.sleep(20)
        }
        // i-101 on the server is "Bakery bag" from Corner Bakery.
        assertEquals("Bakery bag", name.text.toString())
        assertEquals("Corner Bakery", screen.findViewById<TextView>(R.id.donationStore)!!.text.toString())
    }
}
