/*
 * Loads the invoice saved as JSON in invoice preferences, parses it with Gson and hands it to the
 * view when the screen is created. It then either launches the selected payment gateway or warns
 * about missing internet when the continue button is pressed. The parsed invoice is kept in a
 * field that getInvoice returns, so callers see null before onViewCreated has run. Every failure
 * is rethrown wrapped in PresenterException for the activity to handle.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.paymentOptions

import android.view.View

import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.exception.JsonUtilsException
import com.beltelin.panchayatseva.govt.ap.exception.PresenterException
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.PaymentGatewayFactory
import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.Invoice
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.InvoicePreferences
import com.beltelin.panchayatseva.govt.ap.utils.AlertDialogUtils
import com.beltelin.panchayatseva.govt.ap.utils.NetworkUtils

class PaymentOptionsPresenter(private val activity: PaymentOptionsActivity, private val view: PaymentOptionsContract.View) :
    PaymentOptionsContract.Presenter {
    /**
     * Stays null until onViewCreated runs, and also when no invoice JSON is stored.
     */
    private var invoice: Invoice? = null
    private var invoicePreferences: InvoicePreferences? = null

    override fun onViewCreated() {
        try {
            invoicePreferences = InvoicePreferences.getInstance(activity)
            val invoiceJson = invoicePreferences?.getString(InvoicePreferences.Key.INVOICE_OBJECT_KEY)
            // A null JSON string skips parsing, so the view receives a null invoice rather than an
            // error.
            invoice = invoiceJson?.let {
                try {
                    Gson().fromJson(it, Invoice::class.java)
                } catch (exception: Exception) {
                    // Parse errors become JsonUtilsException here, and the outer catch then wraps
                    // that again in PresenterException.
                    throw JsonUtilsException(exception)
                }
            }
            view.setPaymentDatOnUi(invoice)
        } catch(exception: Exception) {
            throw PresenterException(exception)
        }
    }

    override fun clickListener(view: View?) {
        try {
            // Only the continue button is handled. A null view has a null id, so it matches
            // nothing and is ignored.
            if (view?.id == R.id.btn_continue_payment) {
                handleContinuePaymentButtonClick()
            }
        } catch(exception: Exception) {
            throw PresenterException(exception)
        }
    }

    override fun getInvoice(): Invoice? = invoice

    private fun handleContinuePaymentButtonClick() {
        try {
            // The network check is skipped for "CASH". An offline user who picked cash still
            // reaches the gateway intent, while any other choice shows the no-internet dialog and
            // launches nothing.
            if (!NetworkUtils.isNetworkConnected(activity) && "CASH" != activity.selectedGatewayString) {
                AlertDialogUtils.showOKDialog(activity,
                    activity.resources.getString(R.string.no_internet),
                    activity.resources.getString(R.string.internet_connection_error),
                    ContextCompat.getDrawable(activity, R.drawable.alert_warning_dialog_fillrequired_rounder_top_corners)!!,
                    ContextCompat.getDrawable(activity, R.drawable.button_rounded_warning)!!,
                    R.drawable.ic_cloud_off
                )
            } else {
                // The factory turns the selected gateway string into the intent for that gateway's
                // screen.
                val intent = PaymentGatewayFactory.getPaymentIntent(activity, activity.selectedGatewayString)
                activity.startActivity(intent)
            }
        } catch (exception: Exception) {
            throw PresenterException(exception)
        }
    }
}
