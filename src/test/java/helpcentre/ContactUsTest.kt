/*
 * Tests ContactUsActivity opened about order o-301. One test picks a topic and receipt, attaches a
 * picture, confirms the email and sends a support case. Another shows that a file which is not a
 * picture is refused, and a third shows that a topic about an order needs a receipt chosen. The
 * local waitFor idles the main looper between checks and fails after ten seconds. pick answers the
 * picture request by writing bytes to a temporary file and returning its file URI as the result.
 */
package helpcentre

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity
import contactdata.ContactUsEntryData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.ServerRule

@RunWith(RobolectricTestRunner::class)
class ContactUsTest {
    @get:Rule
    val rule = ServerRule()

    @get:Rule
    val files = TemporaryFolder()

    /**
     * These bytes are written as the attached picture, and the server must later report exactly
     * png.size as its size.
     */
    private val png = byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10) + ByteArray(200)

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // check throws "timed out" once the ten-second deadline has passed.
            check(System.currentTimeMillis() < end) { "timed out" }
            // idle runs posted main-thread work, and the short sleep lets background work move on
            // between checks.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** Opens contact us about the user's order o-301, as the order screen does, with receipts loaded. */
    private fun open(): ContactUsActivity {
        val order = rule.server.state.orders.getValue("1001").first { it.orderId == "o-301" }
        val intent = Intent(RuntimeEnvironment.getApplication(), ContactUsActivity::class.java)
            .putExtra("entryData", ContactUsEntryData(order))
        val activity = Robolectric.buildActivity(ContactUsActivity::class.java, intent).setup().get()
        // The receipt radio buttons appear only after the receipts load, so a first child means
        // the screen is ready.
        waitFor { activity.binding.rgReceipts.childCount > 0 }
        return activity
    }

    private fun pick(activity: ContactUsActivity, bytes: ByteArray, name: String) {
        activity.binding.btnAddPicture.performClick()
        val file = files.newFile(name).apply { writeBytes(bytes) }
        // receiveResult is given the started request's own intent, so the result matches the
        // request the add-picture click made.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    }

    @Test
    fun sendsTheRequestWithTheReceiptAndAPicture() {
        val activity = open()
        activity.binding.topicList.getChildAt(0).performClick()
        // A receipt is already checked without any tap, and the test expects it to be the bakery's
        // order.
        val checked = activity.findViewById<RadioButton>(activity.binding.rgReceipts.checkedRadioButtonId)!!
        assertTrue(checked.text.startsWith("Corner Bakery"))
        activity.findViewById<EditText>(R.id.etMessage)!!.setText("The bag was empty")
        pick(activity, png, "bag.png")
        assertEquals("Pictures added: 1", activity.binding.tvPictures.text.toString())

        activity.binding.btnSend.performClick()
        // Send only opens the email popup; the submission starts when its confirm button is
        // clicked.
        val popup = activity.emailPopup.contentView
        assertEquals("ada@example.com", popup.findViewById<TextView>(R.id.emailField)!!.text.toString())
        popup.findViewById<TextView>(R.id.btnConfirmEmail)!!.performClick()
        waitFor { activity.isFinishing }

        assertEquals(ContactUsActivity.RESULT_SENT, shadowOf(activity).resultCode)
        // single() fails when no file or more than one file was uploaded.
        val picture = rule.server.state.supportFiles.single()
        // The server records the upload as supportPic0.png, not as bag.png.
        assertEquals(listOf("supportPic0.png", "image/png", png.size), listOf(picture.name, picture.contentType, picture.size))
        val request = rule.server.state.supportCases.single().request
        // fileIds must hold the uploaded picture's id, which ties the upload to the case.
        assertEquals(listOf("ORDER_PROBLEM", "o-301", "The bag was empty", listOf(picture.id)),
            listOf(request.topic, request.orderId, request.message, request.fileIds))
    }

    @Test
    fun aFileThatIsNoPictureIsRefusedAndNothingIsSent() {
        val activity = open()
        activity.binding.topicList.getChildAt(3).performClick()
        activity.binding.etMessage.setText("Hello")
        pick(activity, "just text".toByteArray(), "note.txt")
        activity.binding.btnSend.performClick()
        activity.emailPopup.contentView.findViewById<TextView>(R.id.btnConfirmEmail)!!.performClick()
        // Waits until the view model is no longer submitting, so the refusal has finished before
        // the checks.
        waitFor { !activity.viewModel.isSubmitting }

        assertEquals(activity.getString(R.string.contact_us_error_file_type), ShadowToast.getTextOfLatestToast())
        // Neither an upload nor a case may reach the server.
        assertTrue(rule.server.state.supportCases.isEmpty() && rule.server.state.supportFiles.isEmpty())
    }

    @Test
    fun aTopicAboutAnOrderNeedsOneChosen() {
        val activity = open()
        // Clears the receipt that is checked by default, so no order is chosen.
        activity.binding.rgReceipts.clearCheck()
        activity.binding.topicList.getChildAt(1).performClick()
        activity.binding.etMessage.setText("Charged twice")
        activity.binding.btnSend.performClick()
        assertEquals(activity.getString(R.string.contact_us_error_order), ShadowToast.getTextOfLatestToast())
        // The missing order is reported before the email popup, which stays closed.
        assertTrue(!activity.emailPopup.isShowing)
    }
}
