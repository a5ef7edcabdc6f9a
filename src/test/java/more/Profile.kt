package more

import testing.startMain
import android.app.Activity
import android.view.View
import app.morestuff.MoreStuffFragment
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.AccountDetailsActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.waitFor

/** Starts the screen that [from] opened last, after checking it is a [T]. */
inline fun <reified T : Activity> opened(from: Activity): T {
    val intent = shadowOf(from).nextStartedActivity
    assertEquals(T::class.java.name, intent.component!!.className)
    return Robolectric.buildActivity(T::class.java, intent).setup().get()
}

/** The app started as its users start it, then the More tab and "Your profile" tapped. */
fun openProfile(): AccountDetailsActivity {
    val main = startMain()
    main.findViewById<View>(R.id.tabMore)!!.performClick()
    (main.navigator.currentScreen() as MoreStuffFragment).binding.miProfile.performClick()
    return opened(main)
}

/** The profile's entry [id] tapped, and the screen it opens started. */
inline fun <reified T : Activity> openFromProfile(id: Int): T {
    val profile = openProfile()
    profile.findViewById<View>(id)!!.performClick()
    return opened(profile)
}
