package parcels

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import items.ManufacturerItemsFragment
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.startMain
import testing.waitFor

/** Starts the app and taps the parcels tab, which the seeded user's settings show. */
fun openParcels(): Pair<MainActivity, ManufacturerItemsFragment> {
    val main = startMain()
    val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!
    assertTrue(bar.menu.findItem(R.id.tabParcels).isVisible)
    bar.findViewById<View>(R.id.tabParcels)!!.performClick()
    return main to main.navigator.currentScreen() as ManufacturerItemsFragment
}

fun RecyclerView.layOut() {
    measure(0, 0)
    layout(0, 0, 1080, 1920)
}

/** From the parcels tab, taps the parcel in row [position] and opens the details screen it starts. */
fun openDetails(position: Int = 0): ManufacturerItemDetailsActivity = detailsScreen(position).get()

/** The same, as the controller that runs the details screen (to recreate it, as a rotation does). */
fun detailsScreen(position: Int = 0): ActivityController<ManufacturerItemDetailsActivity> {
    val (main, fragment) = openParcels()
    waitFor { fragment.adapter.itemCount > position }
    fragment.binding!!.rvItems.layOut()
    fragment.binding!!.rvItems.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.itemCard).performClick()
    val intent = shadowOf(main).nextStartedActivity
    return Robolectric.buildActivity(ManufacturerItemDetailsActivity::class.java, intent).setup()
}
