package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.room.Room
import com.beltelin.panchayatseva.govt.ap.api.RetrofitBuilder
import com.beltelin.panchayatseva.govt.ap.persistance.AppDatabase
import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.Invoice
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.InvoicePreferences
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.PaymentPreferences
import com.beltelin.panchayatseva.govt.ap.stubserver.StubServer
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * What the payment tests share: an invoice stored as the invoice screen stores it (JSON under
 * INVOICE_OBJECT_KEY and its Room row), the server stand-in, and waiting for background work.
 */
abstract class PaymentTestSupport {

    protected val app: Context get() = RuntimeEnvironment.getApplication()
    protected lateinit var db: AppDatabase

    protected val invoice = Invoice(
        id = "INV-2024-0042",
        propertyType = "HOUSE",
        propertyName = "Lakshmi Nilayam",
        owners = """[{"name":"Ravi Kumar","mobile":"9876543210"}]""",
        netTax = "1200",
        billedPropTax = "1236",
        cf = "30",
        cfGst = "6",
        propertyCode = "KDP-0042",
    )

    protected fun storeInvoiceAndStartServer(vendorLabel: String) {
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java).allowMainThreadQueries().build()
        DatabaseProvider.appDatabase = db
        runBlocking { db.invoiceDao().insertInvoice(invoice) }
        InvoicePreferences.getInstance()!!.put(InvoicePreferences.Key.INVOICE_OBJECT_KEY, Gson().toJson(invoice))
        PaymentPreferences.getInstance()!!.put(PaymentPreferences.Key.PG_VENDOR_TYPE, vendorLabel)
        RetrofitBuilder.baseUrl = "http://127.0.0.1:${StubServer.start(0)}/"
    }

    protected fun stopServer() {
        StubServer.stop()
        db.close()
    }

    protected fun goOffline() {
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
    }

    protected fun storedInvoice(): Invoice = runBlocking { db.invoiceDao().fetchInvoiceById(invoice.id) }

    protected fun transactions() = runBlocking { db.paymentTransactionDao().getPaymentTransactionsByInvoiceId(invoice.id) }

    /** The title of the last dialog shown (the app's dialogs are AppCompat AlertDialogs). */
    protected fun latestDialogTitle(): String? =
        (ShadowDialog.getLatestDialog() as? AlertDialog)
            ?.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString()

    protected fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper while IO work goes on, until [condition] holds (at most about [seconds]). */
    protected fun waitUntil(seconds: Int = 30, condition: () -> Boolean) {
        repeat(seconds * 20) {
            idleMain()
            if (condition()) return
            Thread.sleep(50)
        }
        fail("Condition not reached in $seconds s")
    }

    /** The next Activity the app started, waiting for it if needed. */
    protected fun awaitStartedActivity(seconds: Int = 30): Intent {
        var started: Intent? = null
        waitUntil(seconds) { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.also { started = it } != null }
        return started!!
    }
}
