/*
 * Records a Paytm payment attempt without contacting Paytm. On creation the screen builds a
 * transaction whose status is always the unpaid answer, then passes it to the shared payment
 * presenter. The invoice is read as JSON from the invoice preferences, the vendor label from the
 * payment preferences, and the owners from the invoice's owners JSON array. Before the transaction
 * is returned, the built response payload and the transaction time are also written to the payment
 * preferences.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.impl.paytm

import android.os.Bundle
import android.util.Log

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.beltelin.panchayatseva.govt.ap.databinding.ActivityPaytmBinding
import com.beltelin.panchayatseva.govt.ap.exception.JsonUtilsException
import com.beltelin.panchayatseva.govt.ap.model.dao.invoice.CurrencyType
import com.beltelin.panchayatseva.govt.ap.model.dao.invoice.PgType
import com.beltelin.panchayatseva.govt.ap.model.dao.invoice.PgVendorType
import com.beltelin.panchayatseva.govt.ap.model.dto.PropertyOwner
import com.beltelin.panchayatseva.govt.ap.module.home.ui.BaseActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.PaymentGatewayContract
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.PaymentGatewayPresenter
import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.Invoice
import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.PaymentTransaction
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.InvoicePreferences
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.PaymentPreferences
import com.beltelin.panchayatseva.govt.ap.utils.AlertDialogUtils
import com.beltelin.panchayatseva.govt.ap.utils.AppUtils
import com.beltelin.panchayatseva.govt.ap.utils.DateUtils
import com.beltelin.panchayatseva.govt.ap.utils.FirebaseCrashlyticsUtils
import com.beltelin.panchayatseva.govt.ap.utils.WidgetUtils

import org.json.JSONObject

/**
 * Paytm screen. Paytm's SDK is a billing service and is not part of this app: this screen stands
 * in for it and always answers unpaid. The answer is recorded the way Pic2Pay records a polled
 * status and handed to [PaymentGatewayPresenter.uploadPaymentTransactionHelper], which uploads it,
 * saves it, updates the invoice and opens the failure screen.
 */
class PaytmActivity : BaseActivity() {

    companion object {
        private const val TAG = "PaytmActivity"

        /** The stand-in's only answer. */
        private const val PAYTM_STATUS_UNPAID = "PENDING"
    }

    private lateinit var binding: ActivityPaytmBinding
    private lateinit var gatewayPresenter: PaymentGatewayContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            binding = ActivityPaytmBinding.inflate(layoutInflater)
            setContentView(binding.root)
            // The presenter must exist before preparePaymentTransaction runs, because the
            // transaction's status comes from it.
            gatewayPresenter = PaymentGatewayPresenter(this)

            WidgetUtils.showLoading(this)
            gatewayPresenter.uploadPaymentTransactionHelper(preparePaymentTransaction())
        } catch (e: Exception) {
            AlertDialogUtils.exceptionCustomDialog(this, e)
            Log.e(TAG, e.message.toString())
            FirebaseCrashlyticsUtils.recordFirebaseException(e)
        }
    }

    /**
     * Builds the transaction from the stored invoice and the stand-in's answer, in the same
     * positional form as Pic2Pay's preparePaymentTransaction.
     */
    private fun preparePaymentTransaction(): PaymentTransaction {
        // A missing preferences instance or a missing key gives a null invoice, and the
        // transaction is then built with a null invoice id and amount. Text that is not valid
        // invoice JSON throws JsonUtilsException.
        val invoice = InvoicePreferences.getInstance()
            ?.getString(InvoicePreferences.Key.INVOICE_OBJECT_KEY)
            ?.let {
                try {
                    Gson().fromJson(it, Invoice::class.java)
                } catch (e: Exception) {
                    throw JsonUtilsException(e)
                }
            }
        val paymentPreferences = PaymentPreferences.getInstance()
        val pgVendorTypeString = paymentPreferences?.getString(PaymentPreferences.Key.PG_VENDOR_TYPE)
        // A null or blank owners string gives null owners, so the owner name and mobile become
        // empty strings. Only the first owner in the list is used.
        val owners: List<PropertyOwner>? = invoice?.owners?.takeIf { it.isNotBlank() }?.let {
            try {
                Gson().fromJson<List<PropertyOwner>>(it, object : TypeToken<List<PropertyOwner>>() {}.type)
            } catch (e: Exception) {
                throw JsonUtilsException(e)
            }
        }
        // This id is both the txnId in the response payload and the payment transaction id passed
        // below. The row's own id is a second, separate UUID.
        val paymentTransId = AppUtils.generateUUID()
        val paytmResponse = JSONObject().apply {
            put("invoiceId", invoice?.id)
            put("txnId", paymentTransId)
            put("status", PAYTM_STATUS_UNPAID)
        }.toString()
        // Formats today as dd-MM-yyyy and parses that back, so the value holds only the day and
        // not the time of day. The exact time is written to TRANSACTION_TIME below.
        val transactionDateMills = DateUtils.convertDateToMillis(
            DateUtils.getCurrentDateFormatted("dd-MM-yyyy"), "dd-MM-yyyy"
        ).toString()
        // These writes happen while the transaction is built, before the presenter is called. A
        // missing PaymentPreferences instance skips them.
        paymentPreferences?.put(PaymentPreferences.Key.PG_RESPONSE_PAYLOAD, paytmResponse)
        paymentPreferences?.put(PaymentPreferences.Key.TRANSACTION_TIME, System.currentTimeMillis())

        // The vendor label from preferences becomes the enum name, so "Paytm" becomes "PAYTM"; a
        // missing or unknown label gives null. The amount is the invoice's billedPropTax, and the
        // type is always ONLINE.
        return PaymentTransaction(
            AppUtils.generateUUID(),
            invoice?.id,
            invoice?.billedPropTax,
            CurrencyType.INR.name,
            PgType.ONLINE.name,
            pgVendorTypeString?.let { PgVendorType.getEnumByString(it) },
            paymentTransId,
            "",
            gatewayPresenter.getPaymentStatusValueByValue(PAYTM_STATUS_UNPAID),
            false,
            "",
            paytmResponse,
            "",
            "",
            transactionDateMills,
            owners?.firstOrNull()?.name ?: "",
            owners?.firstOrNull()?.mobile ?: "",
            ""
        )
    }
}
