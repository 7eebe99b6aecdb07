/*
 * Records a cash payment for the invoice kept in InvoicePreferences. onViewCreated loads that
 * invoice and the helpers, so it has to run before any click. Tapping proceed then takes one of
 * two paths. Online, it sends an encrypted transaction dto to the server and acts on the decrypted
 * reply. Offline, it builds a local PAID transaction and passes it, with the dto, straight to the
 * gateway presenter's updateInvoiceAndNavigate. The invoice, paymentTransaction and
 * paymentStatusDto fields are shared between these steps and keep their values from one call to
 * the next.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.impl.cash

import android.util.Log
import android.view.View

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.exception.ActivityException
import com.beltelin.panchayatseva.govt.ap.exception.JsonUtilsException
import com.beltelin.panchayatseva.govt.ap.exception.PresenterException
import com.beltelin.panchayatseva.govt.ap.model.dao.invoice.CurrencyType
import com.beltelin.panchayatseva.govt.ap.model.dao.invoice.InvoicePaymentStatus
import com.beltelin.panchayatseva.govt.ap.model.dao.invoice.PgType
import com.beltelin.panchayatseva.govt.ap.model.dto.invoice.InvoiceEncDto
import com.beltelin.panchayatseva.govt.ap.model.dto.invoice.PaymentTransactionApiDto
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.PaymentGatewayContract
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.PaymentGatewayPresenter
import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.Invoice
import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.PaymentTransaction
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.InvoicePreferences
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.PaymentPreferences
import com.beltelin.panchayatseva.govt.ap.api.network.ApiErrorResHandler
import com.beltelin.panchayatseva.govt.ap.api.network.ApiResponse
import com.beltelin.panchayatseva.govt.ap.utils.AlertDialogUtils
import com.beltelin.panchayatseva.govt.ap.utils.AppUtils
import com.beltelin.panchayatseva.govt.ap.utils.CryptoBlockUtils
import com.beltelin.panchayatseva.govt.ap.utils.DateUtils
import com.beltelin.panchayatseva.govt.ap.utils.FirebaseCrashlyticsUtils
import com.beltelin.panchayatseva.govt.ap.utils.NetworkUtils
import com.beltelin.panchayatseva.govt.ap.utils.ReadPhoneStateUtils
import com.beltelin.panchayatseva.govt.ap.utils.WidgetUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

/**
 * The activity provides the context and propertyOwnersList; the view only gets the loaded invoice,
 * from initializeUi.
 */
class CashPaymentPresenter(private val activity: CashPaymentActivity, private val view: CashPaymentContract.View) :
    CashPaymentContract.Presenter {
    /**
     * These names become the JSON keys of the offline request string that
     * preparePaymentTransactionObj builds.
     */
    companion object {
        private const val KEY_INVOICE_ID = "invoiceId"
        private const val KEY_INVOICE_AMOUNT = "invoiceAmount"
        private const val KEY_OWNER_MOBILE = "ownerMobile"
    }

    /**
     * Parsed from preferences in onViewCreated and parsed again in every
     * preparePaymentTransactionObj call; null when nothing is stored.
     */
    private var invoice: Invoice?=null
    private var invoicePreferences: InvoicePreferences?=null
    private var paymentPreferences: PaymentPreferences?=null
    private var interactor: CashPaymentContract.Interactor = CashPaymentInteractor(this)
    /**
     * Holds the record most recently built by preparePaymentTransactionObj; the Error branch of
     * the upload reuses it.
     */
    private var paymentTransaction: PaymentTransaction? = null
    private var gatewayPresenter: PaymentGatewayContract.Presenter?=null
    /**
     * Set only in the Success branch, so a later Error response can still see the value from an
     * earlier success.
     */
    private var paymentStatusDto: PaymentTransactionApiDto?=null

    /**
     * If no invoice JSON is stored, invoice stays null and null goes to initializeUi. Malformed
     * JSON becomes a JsonUtilsException, which is then wrapped in a PresenterException.
     */
    override fun onViewCreated() {
        try {
            invoicePreferences = InvoicePreferences.getInstance(activity)
            paymentPreferences = PaymentPreferences.getInstance()
            gatewayPresenter = PaymentGatewayPresenter(activity)

            val json = invoicePreferences?.getString(InvoicePreferences.Key.INVOICE_OBJECT_KEY)
            invoice = json?.let {
                try {
                    Gson().fromJson(it, Invoice::class.java)
                } catch (e: Exception) {
                    throw JsonUtilsException(e)
                }
            }
            view.initializeUi(invoice)
        } catch (exception: Exception) {
            throw PresenterException(exception)
        }
    }

    override fun eventListener(view: View?) {
        try {
            // A null view or any id other than btn_cash_proceed does nothing.
            if (view == null) return

            if (view.id == R.id.btn_cash_proceed) {
                handleCashProceedClick()
            }
        } catch (exception: Exception) {
            throw PresenterException(exception)
        }
    }

    private fun handleCashProceedClick() {
        try {
            CoroutineScope(Dispatchers.Main).launch {
                // When airplane mode is on, the only result is a dialog; no dto is built.
                if (!isAirplaneModeEnabled()) {
                    val currentDate = DateUtils.getFormattedDate()
                    // txnDate is the current formatted date converted to epoch millis, stored as a
                    // string. Both paths copy this value and the dto id into the transaction, so
                    // the local record and the dto match.
                    val currentTimeMillis = DateUtils.convertDateAndTimeToMillis(currentDate)
                    val dto = PaymentTransactionApiDto(
                        invoiceId = invoice?.id,
                        txnDate = currentTimeMillis.toString(),
                        id = AppUtils.generateUUID()
                    )
                    if (NetworkUtils.isNetworkConnected(activity)) {
                        // The loading indicator shown here is hidden by
                        // uploadCashPaymentTransaction, on success or on exception.
                        WidgetUtils.showLoading(activity)
                        withContext(Dispatchers.IO) {
                            // uploadCashPaymentTransaction starts its own Main coroutine and
                            // returns straight away, so this IO context only wraps that launch.
                            uploadCashPaymentTransaction(dto)
                        }
                    }else{
                        // No network: record the cash payment locally as paid
                        val offlineTransaction = preparePaymentTransactionObj()
                        offlineTransaction.transactionTime = dto.txnDate
                        offlineTransaction.paymentTxnId = dto.id
                        // Offline, the dto is marked PAID locally without any server reply and is
                        // used as the status for navigation.
                        dto.paymentState = InvoicePaymentStatus.PAID.name
                        withContext(Dispatchers.IO) {
                            gatewayPresenter?.updateInvoiceAndNavigate(offlineTransaction, dto)
                        }
                    }
                }else{
                    AlertDialogUtils.showOKDialog(
                        activity,
                        activity.getString(R.string.areaplane_mode_is_on_title),
                        activity.getString(R.string.areaplane_mode_is_on_msg)
                    )
                }

            }
        } catch (exception: Exception) {
            throw ActivityException(exception)
        }
    }

    override fun postPaymentDataToPg() {

    }

    override fun preparePaymentData() {

    }

    override suspend fun getPgPaymentStatus() {
    }

    /**
     * The dto is serialized, encrypted and wrapped as version 1. The interactor posts it on IO,
     * and the result is handled back on Main.
     */
    override suspend fun uploadCashPaymentTransaction(paymentTransactionApiDto: PaymentTransactionApiDto) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val invoiceDtoJsonObject = AppUtils.convertObjectToJson(paymentTransactionApiDto)
                val encryptedInvoiceString =
                    CryptoBlockUtils.encryptInvoiceDtoString(invoiceDtoJsonObject.toString())
                val invoiceEncDto = InvoiceEncDto(
                    encMethod = CryptoBlockUtils.invoiceEncMethod,
                    cipher = encryptedInvoiceString,
                    version = 1
                )
                when (val response =
                    withContext(Dispatchers.IO) { interactor.uploadCashPaymentTransaction(invoiceEncDto) }) {
                    is ApiResponse.Success -> {
                        WidgetUtils.hideLoading()
                        // A missing body gives empty strings here, and a reply that decrypts to an
                        // empty string ends the Success branch with no navigation.
                        val encMethod = response.data?.encMethod ?: ""
                        val cipher = response.data?.cipher ?: ""
                        val decryptedString = CryptoBlockUtils.decryptInvoiceString(encMethod, cipher)
                        if (decryptedString.isNotEmpty()) {
                            // A parse failure leaves paymentStatusDto null. The transaction below
                            // is still built, which updates the paymentTransaction field, but no
                            // navigation happens.
                            paymentStatusDto = try {
                                Gson().fromJson<PaymentTransactionApiDto>(
                                    decryptedString,
                                    object : TypeToken<PaymentTransactionApiDto>() {}.type
                                )
                            } catch (e: Exception) {
                                null
                            }
                            val offlineTransaction = preparePaymentTransactionObj()
                            // The time and txn id come from the request dto, not the response, so
                            // they equal what was sent.
                            offlineTransaction.transactionTime = paymentTransactionApiDto.txnDate
                            offlineTransaction.paymentTxnId = paymentTransactionApiDto.id
                            paymentStatusDto?.let {
                                gatewayPresenter?.updateInvoiceAndNavigate(offlineTransaction, it)
                            }
                        }
                    }
                    is ApiResponse.Error -> {
                        // This navigates only when both fields still hold values from an earlier
                        // call. On a first attempt both are null, so only the error handler runs.
                        paymentStatusDto?.let { statusDto ->
                            paymentTransaction?.let { transaction ->
                                gatewayPresenter?.updateInvoiceAndNavigate(transaction, statusDto)
                            }
                        }
                        ApiErrorResHandler.handleApiError(response, activity, null, null, false)
                    }
                }
            } catch (exception: Exception) {
                // Thrown inside the coroutine (no connection), so the caller's catch cannot show it.
                WidgetUtils.hideLoading()
                AlertDialogUtils.exceptionCustomDialog(activity, exception)
                Log.e("CashPaymentPresenter", exception.message.toString())
                FirebaseCrashlyticsUtils.recordFirebaseException(exception)
            }
        }
    }

    private fun isAirplaneModeEnabled(): Boolean {
        return ReadPhoneStateUtils.isAirplaneModeOn(activity)
    }

    /**
     * The invoice is re-read from preferences each time and overwrites the field, so a stored
     * invoice that changed since onViewCreated is used here.
     */
    private fun preparePaymentTransactionObj(): PaymentTransaction {
        try {
            invoice = invoicePreferences?.getString(InvoicePreferences.Key.INVOICE_OBJECT_KEY)
                ?.let {
                    try {
                        Gson().fromJson(it, Invoice::class.java)
                    } catch (e: Exception) {
                        throw JsonUtilsException(e)
                    }
                }
            // This UUID is separate from the one generated inside the constructor call below, so
            // the record gets two distinct ids.
            val txnId = AppUtils.generateUUID()
            val invoiceId = invoice?.id
            val invoiceAmount = invoice?.netTax
            val pgVendor = paymentPreferences?.getString(PaymentPreferences.Key.PG_VENDOR_TYPE)
            val ownerMobile: String
            val ownerName: String

            // The owner details are taken from the activity's list, not from invoice.owners.
            // Example: the invoice has owners but propertyOwnersList is null, so mobile and name
            // are both "".
            if (invoice?.owners.isNullOrEmpty()) {
                ownerMobile = ""
                ownerName = ""
            } else {
                ownerMobile = activity.propertyOwnersList?.firstOrNull()?.mobile ?: ""
                ownerName = activity.propertyOwnersList?.firstOrNull()?.name ?: ""
            }

            // The format has no time part, so paidTime has day precision only. Callers replace
            // transactionTime with the dto's txnDate afterwards.
            val paidDate = DateUtils.getCurrentDateFormatted("dd-MM-yyyy")
            val paidTime = DateUtils.convertDateToMillis(paidDate, "dd-MM-yyyy"
            ).toString()

            // The result looks like {"invoiceId":…,"invoiceAmount":…,"ownerMobile":…}. org.json
            // drops a key whose value is null, so a null invoiceId leaves that key out.
            val offlineInvoiceRequest = JSONObject().apply {
                put(CashPaymentPresenter.KEY_INVOICE_ID, invoiceId)
                put(CashPaymentPresenter.KEY_INVOICE_AMOUNT, invoiceAmount)
                put(CashPaymentPresenter.KEY_OWNER_MOBILE, ownerMobile)
            }.toString()

            // Online and offline paths both build the record as OFFLINE and PAID. It is stored in
            // the field so the upload's Error branch can reuse it.
            paymentTransaction = PaymentTransaction(
                AppUtils.generateUUID(),
                invoiceId,
                invoiceAmount,
                CurrencyType.INR.name,
                PgType.OFFLINE.name,
                pgVendor,
                txnId,
                "",
                InvoicePaymentStatus.PAID.name,
                false,
                "merchantId",
                offlineInvoiceRequest,
                "",
                "",
                paidTime,
                ownerName,
                ownerMobile,
                ""
            )
            // The field was assigned just above, so it is non-null at this point.
            return paymentTransaction!!
        } catch (exception: Exception) {
            // Any failure, including a JsonUtilsException, is rethrown as a PresenterException to
            // the caller inside its coroutine.
            throw PresenterException(exception)
        }
    }
}
