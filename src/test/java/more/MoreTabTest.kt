package more

import android.content.Intent
import app.morestuff.MoreStuffFragment
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmorestuff.co2esaved.Co2eSavedActivity
import com.app.tgtg.activities.tabmorestuff.telvarex.TelvaRexActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preferences.AppPreferences
import testing.ServerRule

@RunWith(RobolectricTestRunner::class)
class MoreTabTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun showsTheImpactFromTheServerAndOpensMoneyAndCo2eSaved() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra(MainActivity.EXTRA_TAB, "MORE")
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val more = activity.navigator.currentScreen() as MoreStuffFragment
        waitFor { more.binding.tvMagicBagNumber.text.toString() == "12" }
        assertEquals("54.5", more.binding.miTelvaRex.valueView.text.toString())
        assertEquals(12, AppPreferences.loadImpact().magicBagCount)

        more.binding.miTelvaRex.performClick()
        assertEquals(TelvaRexActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        more.binding.miDranoNia.performClick()
        assertEquals(Co2eSavedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
