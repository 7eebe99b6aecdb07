/*
 * Drives the payment screens end to end under Robolectric. Each test launches a screen from a
 * stored invoice, clicks through it and checks the next started activity, the stored invoice, the
 * transaction rows and any dialog shown. Online cases reach StubServer, or a local HttpServer
 * reached through RetrofitBuilder.baseUrl. Offline cases call goOffline first. setUp calls
 * storeInvoiceAndStartServer("Cash") and tearDown calls stopServer around every test.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.api.RetrofitBuilder
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.menu.InvoicePropertiesMenuActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.impl.cash.CashPaymentActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.impl.paytm.PaytmActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.paymentFailure.PaymentFailureActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.paymentOptions.PaymentOptionsActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.paymentSuccess.PaymentSuccessActivity
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.PaymentPreferences
import com.beltelin.panchayatseva.govt.ap.stubserver.StubServer
import com.beltelin.panchayatseva.govt.ap.utils.DateUtils
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetAddress
import java.net.InetSocketAddress

/** Payment options, cash, Paytm, success and failure, each driven from its screen. */
@RunWith(RobolectricTestRunner::class)
class PaymentScreensTest : PaymentTestSupport() {

    /**
     * Runs before every test, so each one starts with the Cash vendor; the Paytm tests overwrite
     * PG_VENDOR_TYPE themselves.
     */
    @Before
    fun setUp() = storeInvoiceAndStartServer("Cash")

    @After
    fun tearDown() = stopServer()

    @Test
    fun optionsShowTheInvoiceAndCashContinueOpensTheCashScreen() {
        val activity = Robolectric.buildActivity(PaymentOptionsActivity::class.java).setup().get()
        // The options screen shows the property type and the 1236 total with a "₹ " prefix, and
        // the PhonePe option is hidden.
        assertEquals("House", activity.findViewById<TextView>(R.id.tv_property_type_value).text.toString())
        assertEquals("\u20b9 1236", activity.findViewById<TextView>(R.id.tv_total_amount_value).text.toString())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rb_payment_mode_phonepe).visibility)

        // Picking Pic2Pay and then Cash checks that the last pick wins: the selected gateway is
        // CASH and the stored vendor is Cash.
        activity.findViewById<View>(R.id.rb_payment_mode_pic2pay).performClick()
        activity.findViewById<View>(R.id.rb_payment_mode_cash).performClick()
        activity.findViewById<View>(R.id.btn_continue_payment).performClick()

        assertEquals(CashPaymentActivity::class.java.name, awaitStartedActivity().component?.className)
        assertEquals("CASH", activity.selectedGatewayString)
        assertEquals("Cash", PaymentPreferences.getInstance()!!.getString(PaymentPreferences.Key.PG_VENDOR_TYPE))
    }

    @Test
    fun optionsOfflineWithANonCashPickShowTheNoInternetDialog() {
        // Offline, a non-cash choice must not move on: the no-internet dialog shows and no
        // activity starts, yet the picked vendor Pic2Pay is already saved.
        goOffline()
        val activity = Robolectric.buildActivity(PaymentOptionsActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.rb_payment_mode_pic2pay).performClick()
        activity.findViewById<View>(R.id.btn_continue_payment).performClick()
        idleMain()

        assertEquals(activity.getString(R.string.no_internet), latestDialogTitle())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals("Pic2Pay", PaymentPreferences.getInstance()!!.getString(PaymentPreferences.Key.PG_VENDOR_TYPE))
    }

    @Test
    fun offlineCashIsStoredUnsyncedAndTheSuccessScreenShowsTheNetTax() {
        // Cash proceeds offline. The cash screen shows the amount 1200 and the mode Offline, not
        // the 1236 total shown on the options screen.
        goOffline()
        val cash = Robolectric.buildActivity(CashPaymentActivity::class.java).setup().get()
        assertEquals("Ravi Kumar", cash.binding.tvPropertyOwnerNameValue.text.toString())
        assertEquals("\u20b9 1200", cash.binding.tvAmountValue.text.toString())
        assertEquals("Offline", cash.binding.tvPaymentModeValue.text.toString())

        cash.binding.btnCashProceed.performClick()
        val next = awaitStartedActivity()
        assertEquals(PaymentSuccessActivity::class.java.name, next.component?.className)

        // The offline payment is stored as PAID with pgtype OFFLINE and txnSync false. Exactly one
        // transaction row carries the invoice's txnId, which ties the two records together.
        val stored = storedInvoice()
        assertEquals("PAID", stored.paymentStatus)
        assertEquals("OFFLINE", stored.pgtype)
        assertFalse(stored.txnSync)
        val transaction = transactions().single()
        assertEquals("PAID", transaction.paymentState)
        assertEquals(stored.txnId, transaction.paymentTxnId)

        // The offline rule: no fee or GST rows, and the net tax is the amount paid.
        val success = Robolectric.buildActivity(PaymentSuccessActivity::class.java, next).setup().get()
        val refId = success.findViewById<TextView>(R.id.tv_payment_ref_id_value)
        // waitUntil runs the main looper until the reference id equals the stored txnId; the other
        // fields are read only after that.
        waitUntil { refId.text.toString() == stored.txnId }
        assertEquals("\u20b9 1200", success.findViewById<TextView>(R.id.tv_amount_value).text.toString())
        assertEquals("\u20b9 1200", success.findViewById<TextView>(R.id.tv_payment_amount).text.toString())
        assertEquals(View.GONE, success.findViewById<View>(R.id.convenience_fee_layout).visibility)
        assertEquals(View.GONE, success.findViewById<View>(R.id.gst_amount_layout).visibility)
        assertEquals("Offline", success.findViewById<TextView>(R.id.tv_payment_mode_value).text.toString())
        assertEquals("KDP-0042", success.findViewById<TextView>(R.id.tv_digital_door_number_value).text.toString())
        // The payment time shows a day-month-year date only, and it is matched against today in
        // the same pattern.
        assertEquals(
            DateUtils.getCurrentDateFormatted("dd-MM-yyyy"),
            success.findViewById<TextView>(R.id.tv_payment_time_value).text.toString()
        )

        success.findViewById<View>(R.id.btn_continue).performClick()
        val menu = awaitStartedActivity()
        assertEquals(InvoicePropertiesMenuActivity::class.java.name, menu.component?.className)
        // FLAG_ACTIVITY_CLEAR_TOP is tested as a bit mask, so other flags may be set alongside it.
        assertTrue(menu.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0)
        assertTrue(success.isFinishing)
    }

    @Test
    fun onlineCashGoesThroughTheServerStandIn() {
        // Without goOffline, the proceed click goes to the server, and the invoice ends synced,
        // unlike in the offline case.
        val cash = Robolectric.buildActivity(CashPaymentActivity::class.java).setup().get()
        cash.binding.btnCashProceed.performClick()

        assertEquals(PaymentSuccessActivity::class.java.name, awaitStartedActivity().component?.className)
        val stored = storedInvoice()
        // PAID came from the stand-in's decrypted answer; the payment is synced.
        assertEquals("PAID", stored.paymentStatus)
        assertTrue(stored.txnSync)
        // The single transaction row and the invoice share one txnId, so the row written for this
        // payment is the one the invoice points to.
        assertEquals(transactions().single().paymentTxnId, stored.txnId)
    }

    @Test
    fun onlineCashWithTheServerUnreachableShowsTheError() {
        // Stopping StubServer before launch makes the upload fail. The screen then shows the
        // common error dialog instead of moving on.
        StubServer.stop()
        val cash = Robolectric.buildActivity(CashPaymentActivity::class.java).setup().get()
        cash.binding.btnCashProceed.performClick()

        waitUntil(10) { latestDialogTitle() != null }
        assertEquals(cash.getString(R.string.common_error_title), latestDialogTitle())
    }

    @Test
    fun airplaneModeOnlyShowsADialog() {
        // Turns on the same global setting that ReadPhoneStateUtils reads. With it on, proceeding
        // only shows the airplane-mode dialog: no activity starts, the invoice status stays null
        // and no transaction is written.
        Settings.Global.putInt(app.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 1)
        val cash = Robolectric.buildActivity(CashPaymentActivity::class.java).setup().get()
        cash.binding.btnCashProceed.performClick()
        idleMain()

        assertEquals(cash.getString(R.string.areaplane_mode_is_on_title), latestDialogTitle())
        assertNull(shadowOf(cash).nextStartedActivity)
        assertNull(storedInvoice().paymentStatus)
        assertTrue(transactions().isEmpty())
    }

    @Test
    fun backOnTheCashScreenAsksBeforeLeaving() {
        val cash = Robolectric.buildActivity(CashPaymentActivity::class.java).setup().get()
        // Back goes through the OnBackPressedDispatcher. The activity must stay open until the
        // unsaved-changes dialog is confirmed.
        cash.onBackPressedDispatcher.onBackPressed()
        assertEquals(cash.getString(R.string.common_unsaved_changes_title), latestDialogTitle())
        assertFalse(cash.isFinishing)

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleMain()
        assertTrue(cash.isFinishing)
    }

    @Test
    fun paytmAnswersUnpaidAndEndsOnTheFailureScreen() {
        // The vendor is set before the activity is built, so the screen starts with Paytm rather
        // than the Cash stored in setUp.
        PaymentPreferences.getInstance()!!.put(PaymentPreferences.Key.PG_VENDOR_TYPE, "Paytm")
        Robolectric.buildActivity(PaytmActivity::class.java).setup()

        // No click is needed; the screen runs on launch and ends on the failure screen. It leaves
        // one PENDING PAYTM transaction for the full 1236, and the invoice is PENDING, of type
        // ONLINE, pointing to that transaction.
        val next = awaitStartedActivity()
        assertEquals(PaymentFailureActivity::class.java.name, next.component?.className)
        val transaction = transactions().single()
        assertEquals("PENDING", transaction.paymentState)
        assertEquals("PAYTM", transaction.pgVendorType)
        assertEquals("1236", transaction.amount)
        val stored = storedInvoice()
        assertEquals("PENDING", stored.paymentStatus)
        assertEquals("ONLINE", stored.pgtype)
        assertEquals(transaction.paymentTxnId, stored.txnId)

        // The failure screen shows its title, and back from it opens the invoice menu rather than
        // returning to the Paytm screen.
        val failure = Robolectric.buildActivity(PaymentFailureActivity::class.java, next).setup().get()
        assertEquals(
            failure.getString(R.string.payment_failure_title),
            failure.findViewById<TextView>(R.id.plain_screen_text).text.toString()
        )
        failure.onBackPressedDispatcher.onBackPressed()
        assertEquals(InvoicePropertiesMenuActivity::class.java.name, awaitStartedActivity().component?.className)
    }

    @Test
    fun paytmWithTheServerUnreachableShowsTheError() {
        PaymentPreferences.getInstance()!!.put(PaymentPreferences.Key.PG_VENDOR_TYPE, "Paytm")
        // As with cash, an unreachable server leads to the common error dialog.
        StubServer.stop()
        val paytm = Robolectric.buildActivity(PaytmActivity::class.java).setup().get()

        waitUntil(10) { latestDialogTitle() != null }
        assertEquals(paytm.getString(R.string.common_error_title), latestDialogTitle())
    }

    @Test
    fun paytmUploadAnsweredWithAnEmptyBodyIsStillStored() {
        PaymentPreferences.getInstance()!!.put(PaymentPreferences.Key.PG_VENDOR_TYPE, "Paytm")
        // Port 0 asks the OS for a free loopback port, which is read back through
        // server.address.port to build the base URL.
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") {
            // The content length of 2 matches the body "{}" exactly.
            it.sendResponseHeaders(200, 2)
            it.responseBody.use { body -> body.write("{}".toByteArray()) }
        }
        server.start()
        // Points RetrofitBuilder.baseUrl at the local server so the Paytm screen's calls reach it.
        // An empty JSON object still leads to the failure screen, with the transaction kept
        // PENDING.
        RetrofitBuilder.baseUrl = "http://127.0.0.1:${server.address.port}/"
        Robolectric.buildActivity(PaytmActivity::class.java).setup()

        val next = awaitStartedActivity(10)
        // The server is stopped only after the next activity is seen, so the request has already
        // been answered.
        server.stop(0)
        assertEquals(PaymentFailureActivity::class.java.name, next.component?.className)
        assertEquals("PENDING", transactions().single().paymentState)
    }

    @Test
    fun gatewayStatusesMapExactlyAndPaidCountsAsPaid() {
        // The presenter is built on a plain Activity, since only the status mapping is tested.
        val presenter = PaymentGatewayPresenter(Robolectric.buildActivity(Activity::class.java).get())
        assertEquals("PAID", presenter.getPaymentStatusValueByValue("PAID"))
        // SUCCESS maps to PAID and the other known names map to themselves. Matching is
        // case-sensitive, so lowercase "success" falls to PENDING.
        assertEquals("PAID", presenter.getPaymentStatusValueByValue("SUCCESS"))
        assertEquals("FAILED", presenter.getPaymentStatusValueByValue("FAILED"))
        assertEquals("PENDING", presenter.getPaymentStatusValueByValue("PENDING"))
        assertEquals("PENDING", presenter.getPaymentStatusValueByValue("success"))
    }
}
