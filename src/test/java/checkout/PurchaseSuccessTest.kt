package checkout

import android.content.Intent
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import com.app.tgtg.model.remote.user.response.Impact
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
class PurchaseSuccessTest {
    @get:Rule
    val rule = ServerRule()

    @Test
    fun countsTheBoughtBagsOffersSharingAndContinuesToDiscover() {
        AppPreferences.saveImpact(Impact(magicBagCount = 5))
        val intent = Intent(RuntimeEnvironment.getApplication(), PurchaseSuccessActivity::class.java)
            .putExtra("QUANTITY", 2).putExtra("RECEIPT_ID", "o-301").putExtra("DESTINATIONS", arrayListOf("DISCOVER"))
            .putExtra("SHARING_URL", "https://share.example/o-301")
        val activity = Robolectric.buildActivity(PurchaseSuccessActivity::class.java, intent).setup().get()
        assertEquals(7, AppPreferences.loadImpact().magicBagCount)
        // No sharing app is installed: the generic share button is there on its own.
        assertEquals(1, activity.binding.sharingLayout.childCount)
        activity.binding.sharingLayout.getChildAt(0).performClick()
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(123, chooser.requestCode)
        val shared = chooser.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://share.example/o-301"))

        activity.binding.btnPositive.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("DISCOVER", next.getStringExtra(MainActivity.EXTRA_TAB))
        assertEquals("o-301", next.getStringExtra("RECEIPT_ID"))
        assertTrue(activity.isFinishing)
    }
}
