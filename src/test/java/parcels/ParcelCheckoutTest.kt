/*
 * Runs the parcel checkout end to end against the server rule's stub, starting from the parcels
 * tab. `openSheet` and `addressForm` walk the screens in order: details screen, Buy, checkout
 * sheet, preferred button, then the address form inside the "Manufacture" dialog. They also store
 * the details controller and activity in `screen` and `host`, which later steps and
 * `leaveTheAddressForm` read. Each test then checks both the screens and the stub's state: orders,
 * saved addresses and requests. Those checks cover a completed purchase, a sold-out refusal,
 * validation errors, leaving the form, and a rotation.
 */
package parcels

import android.os.Looper
import android.view.View
import app.checkout.PagerFragment
import app.checkout.PaymentComponentFragment
import app.databinding.CheckoutAddressBinding
import app.ui.AddressFragment
import app.ui.ManufactureCheckoutDialog
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity
import com.braintreepayments.api.GooglePayClient
import helpers.Navigation
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.OrderState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import testing.ServerRule
import testing.startMain
import testing.waitFor

/**
 * Each test gets a fresh rule, and so a fresh stub server with the seeded user signed in.
 */
@RunWith(RobolectricTestRunner::class)
class ParcelCheckoutTest {
    /**
     * ServerRule signs in user "1001" by default, which is why `order()` reads the orders under
     * that key.
     */
    @get:Rule
    val rule = ServerRule()

    /**
     * Set by `openSheet` and kept so the rotation test can call `recreate()` on the same details
     * screen.
     */
    private lateinit var screen: ActivityController<ManufacturerItemDetailsActivity>
    /**
     * Reassigned after a recreate, because the old activity is destroyed; `leaveTheAddressForm`
     * reads whichever activity this holds.
     */
    private lateinit var host: ManufacturerItemDetailsActivity

    /**
     * The GooglePayClient fields are static and outlive a test, so each test starts with Google
     * Pay not ready and no nonce until it sets them.
     */
    @Before
    fun payAsUnpaid() {
        GooglePayClient.readyToPay = false
        GooglePayClient.nonce = null
    }

    /** Opens parcel p-201 from the parcels tab and taps its Buy button: the checkout sheet, ready to buy. */
    private fun openSheet(): PagerFragment {
        // Row 0 of the parcels list is expected to be parcel p-201.
        screen = detailsScreen(0)
        host = screen.get()
        // Buy is tapped only once the details view model holds the loaded item.
        waitFor { host.viewModel.item.value != null }
        host.binding.actionButton.performClick()
        // Waits for the preferred button to be visible, not just for the fragment to exist; the
        // safe calls cover the sheet or its binding still being null while it is added.
        waitFor { (host.supportFragmentManager.findFragmentByTag("CHECKOUT") as PagerFragment?)?.binding?.preferredButton?.visibility == View.VISIBLE }
        return host.supportFragmentManager.findFragmentByTag("CHECKOUT") as PagerFragment
    }

    /** Buys parcel p-201 from the checkout sheet up to its address form. */
    private fun addressForm(): AddressFragment {
        // Tapping the preferred button starts the purchase, which creates the order and shows the
        // "Manufacture" dialog.
        openSheet().binding!!.preferredButton.binding.buttonLayout.performClick()
        waitFor { host.supportFragmentManager.findFragmentByTag("Manufacture") != null }
        val dialog = host.supportFragmentManager.findFragmentByTag("Manufacture") as ManufactureCheckoutDialog
        // The dialog puts its form into `fragment_container` after it is shown, so the child
        // fragment's view is awaited before its binding is used.
        waitFor { dialog.childFragmentManager.findFragmentById(R.id.fragment_container)?.view != null }
        return dialog.childFragmentManager.findFragmentById(R.id.fragment_container) as AddressFragment
    }

    /**
     * Read afresh on each call, so state changes made during a test are seen; `getValue` throws if
     * user "1001" has no orders.
     */
    private fun order() = rule.server.state.orders.getValue("1001").first()

    @Test
    fun completeAddressIsSavedWithTheParcelOrderAndThePaymentFollows() {
        val form = addressForm().binding
        // Pairing state with type checks both in one assertion: the order already exists, unpaid,
        // before any address is entered.
        assertEquals(OrderState.CREATED to "MANUFACTURER", order().state to order().orderType)
        // The signed-in user's name and email are filled in.
        assertEquals("Ada Lovelace", form.etName.text.toString())
        // The typed "+45 (12) 34-56" is expected to be saved as "45 12 3456", with "45" in its own
        // field, as asserted below.
        form.etPhone.setText("+45 (12) 34-56")
        form.etCountryCode.setText("+45")
        form.etAddressOne.setText("Main Street 1")
        form.etPostalCode.setText("2100")
        form.etCity.setText("Copenhagen")
        form.btnContinue.performClick()

        // The payment fragment appearing is the sign that the form was accepted and the address
        // request finished.
        waitFor { host.supportFragmentManager.findFragmentByTag(PaymentComponentFragment.TAG) != null }
        // Saved addresses are keyed by order id; the second address line and the country were not
        // typed, and the test expects null and "DK" for them.
        val saved = rule.server.state.orderAddresses.getValue(order().orderId)
        assertEquals(listOf("Ada Lovelace", "ada@example.com", "45 12 3456", "45", "Main Street 1", null, "2100", "Copenhagen", "DK"),
            listOf(saved.name, saved.email, saved.phone, saved.phoneCountryCode, saved.address1, saved.address2, saved.postalCode, saved.city, saved.country))
        // The address dialog is gone once payment takes over.
        assertNull(host.supportFragmentManager.findFragmentByTag("Manufacture"))
        // The next parcel's form starts from this address.
        assertEquals("Main Street 1", preferences.AppPreferences.cachedUserAddress.address1)

        // Paid (Google Pay's nonce given here): the parcel's success screen, whose button goes back to the parcels.
        GooglePayClient.readyToPay = true
        // With a nonce set, pressing Pay can complete instead of stopping at Google Pay.
        GooglePayClient.nonce = "nonce-from-test"
        (host.supportFragmentManager.findFragmentByTag(PaymentComponentFragment.TAG) as PaymentComponentFragment).binding!!.btnPay.performClick()
        // `peekNextStartedActivity` leaves the intent in place; `nextStartedActivity` on the next
        // line consumes it to build the success screen.
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        val success = Robolectric.buildActivity(PurchaseSuccessActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        assertTrue(success.viewModel.isManufacture)
        // The button has its room on the screen, under the picture.
        val button = success.bindingManufacturer.btnBrowseParcels
        val at = IntArray(2).also { button.getLocationInWindow(it) }
        // The button's top in the window plus its height must not exceed the root's height, so the
        // whole button lies on the screen.
        assertTrue(button.isShown && button.height > 0 && at[1] + button.height <= success.bindingManufacturer.root.height)
        button.performClick()
        // The intent started by the button is run as the main screen, which must open on the
        // parcels.
        val main = startMain(shadowOf(success).nextStartedActivity)
        assertEquals(Navigation.Screen.PARCELS, main.navigator.screen)
    }

    /**
     * The server stops the purchase that the sheet still offers.
     */
    @Test
    fun aSoldOutParcelIsRefusedAndTheUserCanGoOn() {
        val sheet = openSheet()
        // Changed after the sheet opened, so the sheet still shows the parcel as buyable and only
        // the server refuses it.
        rule.server.state.items.replaceAll { if (it.information.itemId == "p-201") it.copy(itemsAvailable = 0) else it }
        sheet.binding!!.preferredButton.binding.buttonLayout.performClick()
        waitFor { sheet.binding!!.errorText.visibility == View.VISIBLE }
        assertEquals(host.getString(R.string.reservation_error_title_sold_out), sheet.binding!!.errorText.text)
        assertNull(host.supportFragmentManager.findFragmentByTag("Manufacture"))
        // The loading popup must not stay up after the refusal; a popup never created counts as
        // not showing.
        assertFalse(sheet.loadingPopup?.isShowing ?: false)
    }

    @Test
    fun emptyRequiredFieldsAndAWrongEmailAreRefused() {
        val form = addressForm().binding
        val required = host.getString(R.string.mnu_checkout_address_validation_content)
        form.etName.setText("")
        form.etEmail.setText("ada-at-example")
        form.btnContinue.performClick()
        // Runs the work the click posted to the main looper, so the error texts are set before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle()
        // The order of the expected errors matches the order of the layouts listed on the next
        // line.
        assertEquals(listOf(required, host.getString(R.string.mnu_checkout_address_validation_email), required, required, required),
            listOf(form.tilName, form.tilEmail, form.tilPostalCode, form.tilCityName, form.tilAddress).map { it.error?.toString() })
        // A refused form sends nothing, so no request path ends in "/setAddress".
        assertFalse(rule.server.requests.any { it.endsWith("/setAddress") })

        // Filling a field clears its error as it is typed.
        form.etName.setText("Ada")
        // No `idle()` is needed before this check, so the error is expected to clear as soon as
        // the text is set.
        assertNull(form.tilName.error)
    }

    @Test
    fun leavingTheAddressFormLeavesTheOrderUnpaidWithoutAnAddress() {
        // Uses the form as first shown, with no rotation.
        leaveTheAddressForm(addressForm().binding)
    }

    @Test
    fun theAddressFormOutlivesARotationAndCanStillBeLeft() {
        addressForm()
        // `recreate` destroys and restores the details activity, as a rotation would.
        host = screen.recreate().get()
        waitFor { host.supportFragmentManager.findFragmentByTag("Manufacture") != null }
        // The restored dialog must not be duplicated by a second one added after the rotation.
        assertEquals(1, host.supportFragmentManager.fragments.count { it.tag == "Manufacture" })
        val dialog = host.supportFragmentManager.findFragmentByTag("Manufacture") as ManufactureCheckoutDialog
        waitFor { dialog.childFragmentManager.findFragmentById(R.id.fragment_container)?.view != null }
        leaveTheAddressForm((dialog.childFragmentManager.findFragmentById(R.id.fragment_container) as AddressFragment).binding)
    }

    /**
     * Back from the address form must return to the checkout sheet with a not-completed message.
     * The order must stay CREATED, and no address may be stored for it.
     */
    private fun leaveTheAddressForm(form: CheckoutAddressBinding) {
        form.ibBack.performClick()
        // Lets the dismissal and the sheet's error update run before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = host.supportFragmentManager.findFragmentByTag("CHECKOUT") as PagerFragment
        assertEquals(host.getString(R.string.checkout_payment_not_completed), sheet.binding!!.errorText.text)
        assertEquals(OrderState.CREATED, order().state)
        assertFalse(rule.server.state.orderAddresses.containsKey(order().orderId))
    }
}
