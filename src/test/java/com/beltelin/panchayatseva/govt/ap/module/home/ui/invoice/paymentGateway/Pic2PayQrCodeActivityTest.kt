/*
 * Drives the Pic2Pay QR payment screen under Robolectric against StubServer, with the invoice and
 * the vendor label "Pic2Pay" stored before each test and the server stopped after it. Tests open
 * the activity, wait for the QR bitmap and decode it with ZXing to get the UPI link. They then
 * steer StubServer.gatewayPaymentState per payment id, so the screen's status polls get PAID or
 * PENDING. Results are read from started-activity intents, binding views, the latest dialog title,
 * and the Room rows for transactions and the invoice. The expiry tests advance the main looper's
 * clock instead of waiting real minutes.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.impl.pic2pay.Pic2PayQrCodeActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.impl.pic2pay.Pic2PayQrCodePresenter
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.impl.pic2pay.ReportPaymentActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.paymentSuccess.PaymentSuccessActivity
import com.beltelin.panchayatseva.govt.ap.stubserver.StubServer
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Pic2Pay against the server stand-in. The status is polled every 10 s of real time, so each test
 * waits for one or two polls. DateUtils is instrumented so that its System.currentTimeMillis() reads
 * Robolectric's clock: advancing the main looper then also advances the 5-minute polling window.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.beltelin.panchayatseva.govt.ap.utils.DateUtils"])
class Pic2PayQrCodeActivityTest : PaymentTestSupport() {

    /**
     * Stores the invoice in Room and preferences, then starts the server on a free port (start(0))
     * and points RetrofitBuilder.baseUrl at it, so the screen's requests reach it.
     */
    @Before
    fun setUp() = storeInvoiceAndStartServer("Pic2Pay")

    /**
     * Stops the server and closes the in-memory database, so each test's setUp starts with empty
     * tables and a new port.
     */
    @After
    fun tearDown() = stopServer()

    /** Opens the screen and scans the QR it shows; returns the UPI link. */
    private fun openAndScan(): Pair<Pic2PayQrCodeActivity, String> {
        // setup() takes the activity through create, start and resume, which sets off the QR
        // request in the background.
        val activity = Robolectric.buildActivity(Pic2PayQrCodeActivity::class.java).setup().get()
        val image = activity.binding.imgQrCodePic2pay
        // The image holds a BitmapDrawable only once the QR answer has arrived and been drawn.
        // waitUntil keeps idling the main looper so that work posted there can run.
        waitUntil { image.drawable is BitmapDrawable }
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        // getPixels writes one ARGB int per pixel, row by row, with a stride of bitmap.width,
        // which is the layout RGBLuminanceSource reads.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // PURE_BARCODE tells the reader the image holds only the code, so it does not search a
        // scene for it. decode throws if no QR is found, which fails the test.
        val link = QRCodeReader().decode(
            BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))),
            mapOf(DecodeHintType.PURE_BARCODE to true)
        ).text
        return activity to link
    }

    @Test
    fun theQrShowsTheInvoiceAndAPaidStatusOpensTheSuccessScreen() {
        val (activity, link) = openAndScan()
        // The amount shown is the invoice's billedPropTax (1236) with a rupee sign and a space. It
        // is not netTax (1200) and not a sum with cf and cfGst.
        assertEquals("\u20b9 1236", activity.binding.tvPaymentAmount.text.toString())
        assertTrue(link, link.startsWith("upi://pay?"))
        val paymentId = Regex("[?&]tr=([^&]+)").find(link)!!.groupValues[1]
        // From here on the server answers PAID only for this id and PENDING for any other. The
        // next 10 s poll sees it.
        StubServer.gatewayPaymentState = { if (it == paymentId) "PAID" else "PENDING" }

        // 15 s of real time covers at least one 10 s poll.
        assertEquals(PaymentSuccessActivity::class.java.name, awaitStartedActivity(15).component?.className)
        // single() also asserts that exactly one transaction row was stored for the invoice.
        val transaction = transactions().single()
        assertEquals("PAID", transaction.paymentState)
        assertEquals("PIC2PAY", transaction.pgVendorType)
        // storedInvoice reads the row again from Room on each call, so it shows what the screen
        // wrote.
        assertEquals("PAID", storedInvoice().paymentStatus)
        assertTrue(storedInvoice().txnSync)
    }

    @Test
    fun anUnpaidQrStaysPendingThenHidesAndExpires() {
        val (activity, _) = openAndScan()
        // The cast reaches paymentStatusString on the concrete presenter.
        val presenter = activity.presenter as Pic2PayQrCodePresenter
        // The server still reports PENDING, so this wait proves that at least one poll completed.
        waitUntil(15) { presenter.paymentStatusString == "PENDING" }
        // nextStartedActivity removes and returns the next recorded start. Null means the pending
        // poll launched no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        assertEquals(View.VISIBLE, activity.binding.imgQrCodePic2pay.visibility)

        // Past the 3-minute display time and the 5-minute polling window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6))
        assertEquals(View.GONE, activity.binding.imgQrCodePic2pay.visibility)
        assertEquals(View.VISIBLE, activity.binding.tvQrCodeRetryPic2payContent.visibility)

        // The actions layout appears only after a further poll runs in real time, hence the wait
        // instead of an immediate check.
        waitUntil(15) { activity.binding.llPic2payActionsLayout.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.qr_code_time_expired), latestDialogTitle())
        assertEquals(View.VISIBLE, activity.binding.llNoPaymentDetectedInfo.visibility)
        // An expired, unpaid QR leaves no transaction row and leaves the invoice's paymentStatus
        // unset.
        assertTrue(transactions().isEmpty())
        assertNull(storedInvoice().paymentStatus)

        // The report button opens ReportPaymentActivity, which awaitStartedActivity reads from the
        // recorded starts.
        activity.findViewById<View>(R.id.btn_report_payment).performClick()
        assertEquals(ReportPaymentActivity::class.java.name, awaitStartedActivity().component?.className)
        // Try-other-payment closes the screen, which isFinishing confirms.
        activity.findViewById<View>(R.id.btn_try_other_payment).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withTheServerUnreachableTheQrRequestShowsTheError() {
        // Stopping the server before the activity opens makes the QR request fail: baseUrl still
        // points at the now-closed port.
        StubServer.stop()
        val activity = Robolectric.buildActivity(Pic2PayQrCodeActivity::class.java).setup().get()

        // Waits for any title first, then compares it. A wrong dialog then shows up as a title
        // mismatch rather than a timeout.
        waitUntil(10) { latestDialogTitle() != null }
        assertEquals(activity.getString(R.string.common_error_title), latestDialogTitle())
    }

    @Test
    fun leavingTheScreenStopsItsQrTimer() {
        // The controller is kept so the same activity can be moved through pause, stop and
        // destroy.
        val controller = Robolectric.buildActivity(Pic2PayQrCodeActivity::class.java).setup()
        val image = controller.get().binding.imgQrCodePic2pay
        waitUntil { image.drawable is BitmapDrawable }
        // Destroying the activity is expected to end its QR timer.
        controller.pause().stop().destroy()

        // Past the 3-minute display time: the left screen is no longer changed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4))
        // The image reference was taken before destroy. In the expiry test the timer hides the
        // image after the display time, so a still-visible image shows the timer no longer acted.
        assertEquals(View.VISIBLE, image.visibility)
    }
}
