/*
 * Resolves the invoice for the payment success screen. onViewCreate reads the invoice JSON saved
 * in InvoicePreferences and keeps only its id. getInvoiceDetails then loads that row through the
 * interactor on the IO dispatcher and shows it on the main thread. Errors in the synchronous part
 * reach the caller as PresenterException, while errors inside the coroutine are handled there.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.paymentSuccess

import android.util.Log

import com.google.gson.Gson
import com.beltelin.panchayatseva.govt.ap.exception.JsonUtilsException
import com.beltelin.panchayatseva.govt.ap.exception.PresenterException
import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.Invoice
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.InvoicePreferences
import com.beltelin.panchayatseva.govt.ap.utils.AlertDialogUtils
import com.beltelin.panchayatseva.govt.ap.utils.FirebaseCrashlyticsUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the paid invoice. Only the invoice id is taken from the preference JSON: the payment
 * fields are written to the Room row alone, so the row is what is shown.
 */
class PaymentSuccessPresenter(
    private val activity: PaymentSuccessActivity,
    private val view: PaymentSuccessContract.View
) : PaymentSuccessContract.Presenter {

    companion object {
        private const val TAG = "PaymentSuccessPresenter"
    }

    private val interactor: PaymentSuccessContract.Interactor = PaymentSuccessInteractor(this)

    override fun onViewCreate() {
        try {
            // A missing preferences instance, a missing string or a JSON object without an id all
            // give a null id, and the screen is then shown with null details.
            val invoiceId = InvoicePreferences.getInstance()
                ?.getString(InvoicePreferences.Key.INVOICE_OBJECT_KEY)
                ?.let {
                    try {
                        Gson().fromJson(it, Invoice::class.java)?.id
                    } catch (e: Exception) {
                        // Marks a parse failure; the outer catch wraps it again, so the caller
                        // receives a PresenterException whose cause is this JsonUtilsException.
                        throw JsonUtilsException(e)
                    }
                }
            if (invoiceId == null) {
                view.showPaymentDetails(null)
            } else {
                getInvoiceDetails(invoiceId)
            }
        } catch (e: Exception) {
            throw PresenterException(e)
        }
    }

    override fun getInvoiceDetails(invoiceId: String) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // Only the Room read moves to IO; the launch itself is on Main, so
                // showPaymentDetails touches views on the main thread.
                val invoice = withContext(Dispatchers.IO) { interactor.getInvoiceById(invoiceId) }
                view.showPaymentDetails(invoice)
            } catch (e: Exception) {
                // Not on the Activity's call stack any more, so its catch cannot show this.
                AlertDialogUtils.exceptionCustomDialog(activity, e)
                Log.e(TAG, e.message.toString())
                FirebaseCrashlyticsUtils.recordFirebaseException(e)
            }
        }
    }
}
