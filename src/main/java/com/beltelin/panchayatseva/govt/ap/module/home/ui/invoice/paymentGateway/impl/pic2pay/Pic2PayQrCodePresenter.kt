/*
 * Runs the screen that pays an invoice by UPI QR code and then watches for the payment.
 * onViewCreated must run first: it builds the interactor, router and gateway presenter, loads the
 * invoice from preferences, encrypts a request holding the invoice id and asks the server for a QR
 * code, whose id and URL it keeps. handleCheckPaymentStatus then starts a display timeout and a
 * loop that asks for the status every 10 seconds. Each check hands its answer back through a fresh
 * CompletableDeferred. A PAID or FAILED answer is turned into a PaymentTransaction and passed to
 * the gateway presenter. Every coroutine runs under one SupervisorJob, which onDestroy cancels.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.impl.pic2pay

import android.util.Log
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.api.network.ApiErrorResHandler
import com.beltelin.panchayatseva.govt.ap.api.network.ApiErrorResponseHandler
import com.beltelin.panchayatseva.govt.ap.api.network.ApiResponse
import com.beltelin.panchayatseva.govt.ap.exception.JsonUtilsException
import com.beltelin.panchayatseva.govt.ap.exception.PresenterException
import com.beltelin.panchayatseva.govt.ap.foregroundService.ForegroundServiceUtils
import com.beltelin.panchayatseva.govt.ap.model.dao.invoice.CurrencyType
import com.beltelin.panchayatseva.govt.ap.model.dao.invoice.InvoicePaymentStatus
import com.beltelin.panchayatseva.govt.ap.model.dao.invoice.PgType
import com.beltelin.panchayatseva.govt.ap.model.dao.invoice.PgVendorType
import com.beltelin.panchayatseva.govt.ap.model.dto.PropertyOwner
import com.beltelin.panchayatseva.govt.ap.model.dto.invoice.EncChunkDto
import com.beltelin.panchayatseva.govt.ap.model.dto.invoice.PaymentTransactionApiDto
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.PaymentGatewayContract
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.PaymentGatewayPresenter
import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.Invoice
import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.PaymentTransaction
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.InvoicePreferences
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.PaymentPreferences
import com.beltelin.panchayatseva.govt.ap.utils.AlertDialogUtils
import com.beltelin.panchayatseva.govt.ap.utils.AppUtils
import com.beltelin.panchayatseva.govt.ap.utils.CryptoBlockUtils
import com.beltelin.panchayatseva.govt.ap.utils.DateUtils
import com.beltelin.panchayatseva.govt.ap.utils.FirebaseCrashlyticsUtils
import com.beltelin.panchayatseva.govt.ap.utils.ImageUtils
import com.beltelin.panchayatseva.govt.ap.utils.InvoiceUtils
import com.beltelin.panchayatseva.govt.ap.utils.NetworkUtils
import com.beltelin.panchayatseva.govt.ap.utils.WidgetUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps the invoice, the QR payment id and the latest status answer as mutable fields shared by
 * the generation, polling and result steps, so these steps depend on the order in which they run.
 */
class Pic2PayQrCodePresenter(private val activity: Pic2PayQrCodeActivity, private val view: Pic2PayQrCodeContract.View) : Pic2PayQrCodeContract.Presenter {
    private var interactor: Pic2PayQrCodeContract.Interactor? = null
    private var router: Pic2PayQrCodeContract.Router? = null
    private var gatewayPresenter: PaymentGatewayContract.Presenter? = null

    private var paymentPreferences: PaymentPreferences? = null

    private var invoicePreferences: InvoicePreferences? = null


    private var invoice: Invoice? = null

    private var encChunkDto: EncChunkDto? = null
    /**
     * Holds the last state returned by a status check, such as PAID, FAILED or PENDING. It is read
     * after polling ends and mapped into the saved transaction.
     */
    var paymentStatusString: String = ""
    /**
     * Replaced before every status request, because a completed deferred stays completed and
     * awaiting it again would return the previous answer at once.
     */
    private var paymentStatusDeferred: CompletableDeferred<String> = CompletableDeferred()
    private var pic2payNavigatorResponse: String? = null
    private var paymentGatewayType: String? = null
    private var propertyOwnersList: List<PropertyOwner>? = null
    /**
     * Holds the decrypted JSON of the latest status reply. It is saved as the gateway response
     * payload in preparePaymentTransaction.
     */
    private var pic2payResponseBody: String? = null
    private var payload: String? = null
    private var payloadBase64: String? = null
    /**
     * Set from the QR generation reply and sent with every status request, so polling only makes
     * sense after a QR code has been generated.
     */
    private var qrPaymentId: String? = null
    private var paymentTransaction: PaymentTransaction? = null
    private var billIdValue: String? = null
    private var mTxnIdValue: String? = null
    private var qrUrl: String? = null
    companion object {
        /**
         * 180000 ms is 3 minutes of QR display, and 300000 ms below is 5 minutes of status
         * polling. The QR image is therefore hidden two minutes before polling stops.
         */
        private const val QR_DISPLAY_TIME : Long = 180000
        private const val STATUS_CHECK_TIME: Long = 300000
        private const val BILL_ID_KEY = "billId"
        private const val M_TXN_ID_KEY = "mTxnId"
        private const val AMOUNT_KEY = "amount"
        private const val QR = "qr"
        private const val STATUS = "status"
    }

    override fun onViewCreated() {
        try {
            ForegroundServiceUtils.startDownloadService(activity)
            this.interactor = Pic2PayQrCodeInteractor(this)
            this.router = Pic2PayQrCodeRouter(activity)
            this.gatewayPresenter = PaymentGatewayPresenter(activity)
            this.invoicePreferences = InvoicePreferences.getInstance()
            this.paymentPreferences = PaymentPreferences.getInstance()
            // The invoice must be loaded before preparePaymentData, because the request built
            // there carries invoice?.id.
            setInvoiceData()
            preparePaymentData()
        }catch (e: Exception){
            throw PresenterException(e)
        }
    }

    private fun setInvoiceData() {
        try {
            val jsonObjectString =
                invoicePreferences?.getString(InvoicePreferences.Key.INVOICE_OBJECT_KEY)
            // If no invoice JSON is stored, the invoice stays null and later requests carry a null
            // id. Malformed JSON raises JsonUtilsException, which the outer catch wraps in
            // PresenterException.
            this.invoice = if (jsonObjectString != null) {
                try {
                    Gson().fromJson(jsonObjectString, Invoice::class.java)
                } catch (e: Exception) {
                    throw JsonUtilsException(e)
                }
            } else {
                null
            }
            // With a null invoice, a null amount is passed on for formatting.
            activity.binding.tvPaymentAmount.text =  InvoiceUtils.getAmountWithRupeeSymbol(invoice?.billedPropTax)
        }catch (e: Exception){
            throw PresenterException(e)
        }
    }

    override fun eventListener(view: View?) {
        try {
            // A null view gives a null id, which matches no branch, so nothing happens.
            when (view?.id) {
                R.id.btn_generate_pic2pay_qr -> {
                    // Hides the "no payment detected" panel shown after a timeout, so a
                    // regenerated QR starts from a clean layout.
                    activity.binding.llNoPaymentDetectedInfo.visibility = View.GONE
                    postPaymentDataToPg()
                }
                R.id.btn_report_payment -> {
                    router?.gotoReportPaymentScreen()
                }
                R.id.btn_try_other_payment -> {
                    activity.finish()
                }

            }
        }catch (e: Exception){
            throw PresenterException(e)
        }
    }

    /**
     * Encrypts the generation request once and keeps it in encChunkDto. That chunk is reused on
     * every press of the generate button, and the first QR request is sent straight away.
     */
    override fun preparePaymentData() {
        try {
            // When offline, it returns before encChunkDto is set, so later generate presses send
            // nothing until this step runs again.
            if (!NetworkUtils.isNetworkConnected(activity)) {
                AlertDialogUtils.showNoInternetDialog(activity)
                return
            }
            val paymentTransactionApiDto = PaymentTransactionApiDto(
                invoice?.id
            )

            // Convert them to JsonObject
            val requestJson = AppUtils.convertObjectToJson(paymentTransactionApiDto)
            val requestBody = requestJson.toString()
            val enc = CryptoBlockUtils.encryptInvoiceDtoString(requestBody)
            encChunkDto = EncChunkDto(CryptoBlockUtils.invoiceEncMethod, enc, 1)
            postPaymentDataToPg()




        }catch (e: Exception){
            throw PresenterException(e)
        }
    }

    /**
     * Called both from preparePaymentData and from the generate button. The request runs under
     * job, so leaving the screen cancels it.
     */
    override fun postPaymentDataToPg() {
        CoroutineScope(Dispatchers.Main + job).launch {
            try {
                WidgetUtils.showLoading(activity)
                if (!NetworkUtils.isNetworkConnected(activity)) {
                    AlertDialogUtils.showNoInternetDialog(activity)
                    WidgetUtils.hideLoading()
                    return@launch
                }
                // The generate button reuses the chunk encrypted in preparePaymentData. If that
                // step was skipped while offline, the loader is hidden and no request is sent.
                val encChunk = encChunkDto ?: run { WidgetUtils.hideLoading(); return@launch }
                val response = interactor?.generatePic2PayQrApi(encChunk)
                if (response is ApiResponse.Success) {
                    val encMethod = response.data?.encMethod.toString()
                    val cipher = response.data?.cipher.toString()


                    // The reply is decrypted and parsed only when both fields are non-empty. A
                    // parse failure gives null, which leaves qrPaymentId null and passes a null
                    // URL to the view.
                    if (encMethod.isNotEmpty() && cipher.isNotEmpty()) {
                        val decryptedString = CryptoBlockUtils.decryptInvoiceString(encMethod, cipher)
                        val pic2payGenerateQrResponse = try {
                            Gson().fromJson<PaymentTransactionApiDto>(
                                decryptedString,
                                object : TypeToken<PaymentTransactionApiDto>() {}.type
                            )
                        } catch (e: Exception) {
                            null
                        }
                        // Kept for getPgPaymentStatus, which sends this id to ask about this
                        // specific QR payment.
                        qrPaymentId = pic2payGenerateQrResponse?.id
                        WidgetUtils.hideLoading()
                        view.displayPaymentQrCode(pic2payGenerateQrResponse?.upiQrUrl)
                    }
                } else if(response is ApiResponse.Error) {
                    WidgetUtils.hideLoading()
                    ApiErrorResHandler.handleApiError(response, activity, null, null, false)
                }
                else{
                    WidgetUtils.hideLoading()
                    // Handle Unknown Error response
                    Log.i("Unknown Error", "Unknown Error")

                }
            } catch (e: CancellationException) {
                // Rethrown so that cancelling job ends the coroutine instead of showing an error
                // dialog.
                throw e
            } catch (e: Exception) {
                // Thrown inside the coroutine (no connection), so the activity's catch cannot
                // show it.
                WidgetUtils.hideLoading()
                AlertDialogUtils.exceptionCustomDialog(activity, e)
                Log.e("Pic2pay QR activity", e.message.toString())
                FirebaseCrashlyticsUtils.recordFirebaseException(e)
            }
        }
    }


    /**
     * Starts the display timeout and the polling at the same moment. Both use the same start time,
     * so the QR hides at 3 minutes while checks continue until 5 minutes.
     */
    override fun handleCheckPaymentStatus() {
        try {
            CoroutineScope(Dispatchers.Main + job).launch {
                var startTime: Long = DateUtils.getCurrentTime()
                launchQrDisplayTimeoutHandler()

                // Polling blocks in delay and await, so it is moved to the IO dispatcher. The
                // dialog below switches back to Main because it touches views.
                withContext(Dispatchers.IO) {
                    val paymentStatus = pollPaymentStatus(startTime)

                    // The timeout dialog appears only when polling gave up and the last answer was
                    // PENDING. A FAILED result returns true, and another unmatched state at
                    // timeout shows nothing.
                    if (!paymentStatus && paymentStatusString == "PENDING") {
                        withContext(Dispatchers.Main) {
                            showQrTimeoutDialog()
                        }
                    }
                }

            }
        } catch (e: Exception) {
            throw PresenterException(e)
        }
    }
    /**
     * Used only by getPgPaymentStatus. Its requests share job with the Main-dispatcher coroutines,
     * so onDestroy cancels them all.
     */
    private val coroutineScope: CoroutineScope

    private val job = SupervisorJob()
    /**
     * Property initializers and init blocks run in the order they are written, so this block must
     * stay below job's declaration.
     */
    init {
        coroutineScope = CoroutineScope(Dispatchers.IO + job)
    }
    /**
     * Replaces the timer and retry text with the action buttons and the "no payment detected"
     * panel, so the user can generate again or choose another path.
     */
    private fun showQrTimeoutDialog() {
        try {
            AlertDialogUtils.showOKDialog(
                activity,
                activity.getString(R.string.qr_code_time_expired),
                activity.getString(R.string.time_expired)
            )
            activity.binding.tvQrCodeRetryPic2payContent.visibility = View.GONE
            activity.binding.llPic2payActionsLayout.visibility = View.VISIBLE
            activity.binding.llPic2payTimer.visibility = View.GONE
            activity.binding.llNoPaymentDetectedInfo.visibility = View.VISIBLE
        } catch (e: Exception) {
            throw PresenterException(e)
        }
    }

    /**
     * Runs apart from polling. After 180000 ms it hides the QR image and amount and shows the
     * retry text, but polling goes on.
     */
    private fun launchQrDisplayTimeoutHandler() {
        CoroutineScope(Dispatchers.Main + job).launch {
             delay(QR_DISPLAY_TIME)
             activity.binding.imgQrCodePic2pay .visibility = View.GONE
            activity.binding.paymentAmountLayout.visibility = View.GONE
            activity.binding.tvQrCodeRetryPic2payContent.visibility = View.VISIBLE

        }
    }

    // Polls the payment status every 10 seconds until it is paid, failed or the check time runs out
    private suspend fun pollPaymentStatus(startTime: Long): Boolean {
        if (startTime - startTime >= STATUS_CHECK_TIME) {
            return false
        }
        delay(10000)
        var currentTime: Long = DateUtils.getCurrentTime()

        // Timing trace: the first check happens after 10 s. After each check the elapsed time is
        // compared with 300000 ms. Checks near 10, 20, … 300 s give about 30 requests, plus the
        // time each request takes.
        do {
            paymentStatusString = getFinalPaymentStatusString()
            Log.e("Pic2pay QR activity", "returned paymentStatusString : $paymentStatusString")


            // FAILED leaves the loop through break and reaches the final return true. PAID returns
            // true directly.
            if (paymentStatusString == "FAILED") {
                handlePaymentFailure()
                break
            }

            if (paymentStatusString == InvoicePaymentStatus.PAID.name) {
                handlePaymentSuccess()
                return true
            }

            if ((currentTime - startTime) >= STATUS_CHECK_TIME) {
                return false
            }
            delay(10000)
            currentTime = DateUtils.getCurrentTime()

        } while (true)
        return true
    }

    /**
     * If the status reply could not be parsed, paymentStatusDto is null and the method returns
     * without navigating.
     */
    private suspend fun handlePaymentFailure() {
        withContext(Dispatchers.Main) {
            // preparePaymentTransaction also marks the in-memory invoice paid and writes
            // preferences before the null check below.
            val paymentTransaction =  preparePaymentTransaction(pic2payResponseBody)
            val gatewayResponseDto = paymentStatusDto ?: return@withContext
            gatewayPresenter?.updateInvoiceAndNavigate(paymentTransaction, gatewayResponseDto)
        }
    }

    private suspend fun handlePaymentSuccess() {
        withContext(Dispatchers.Main) {
            payloadBase64 = payload?.let { ImageUtils.stringToBase64(it) }
            val paymentTransaction =  preparePaymentTransaction(pic2payResponseBody)
            val gatewayResponseDto = paymentStatusDto ?: return@withContext
            gatewayPresenter?.updateInvoiceAndNavigate(paymentTransaction, gatewayResponseDto)

        }
    }
    /**
     * Set by each successful status reply, and set to null when that reply cannot be parsed. An
     * Error reply leaves it unchanged, so the value from an earlier check can remain.
     */
    private var paymentStatusDto: PaymentTransactionApiDto? = null



    /**
     * Starts one status request and suspends until its coroutine completes the deferred. It
     * returns the state string, or "FAILED" on an API error, an unknown reply or an exception.
     */
    private suspend fun getFinalPaymentStatusString(): String {
        try {
            paymentStatusDeferred = CompletableDeferred()
            getPgPaymentStatus()
        } catch (e: Exception) {
            throw PresenterException(e)
        }
        return try {
            paymentStatusDeferred.await()
        } catch (e: CancellationException) {
            // The screen was left: the poll ends with its job instead of failing.
            throw e
        } catch (e: Exception) {
            throw PresenterException(e)
        }
    }



    /**
     * Returns as soon as the request coroutine is launched. The result arrives only through
     * paymentStatusDeferred, which every branch completes, so the awaiting caller is always
     * released unless the job is cancelled.
     */
    override suspend fun getPgPaymentStatus() {
        coroutineScope.launch {
            try {
                // Only the invoice id and qrPaymentId are filled in. The nulls between them fill
                // the constructor's other positions.
                val paymentTransactionApiDto = PaymentTransactionApiDto(
                    invoice?.id,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    qrPaymentId
                )

                // Convert them to JsonObject
                val requestJson = AppUtils.convertObjectToJson(paymentTransactionApiDto)
                val requestBody = requestJson.toString()
                val enc = CryptoBlockUtils.encryptInvoiceDtoString(requestBody)
                val encChunk =  EncChunkDto(CryptoBlockUtils.invoiceEncMethod, enc, 1)
                val response = interactor?.checkPic2PayPaymentStatusApi(encChunkDto = encChunk)


                when (response) {
                    is ApiResponse.Success -> {

                        WidgetUtils.hideLoading()
                        // Missing encMethod or cipher are passed as empty strings rather than
                        // null.
                        val statusContentDec = CryptoBlockUtils.decryptInvoiceString(response.data?.encMethod?: "", response.data?.cipher?: "")

                        println("==============================================")
                        println("==============================================")
                        paymentStatusDto = try {
                            Gson().fromJson<PaymentTransactionApiDto>(
                                statusContentDec,
                                object : TypeToken<PaymentTransactionApiDto>() {}.type
                            )
                        } catch (e: Exception) {
                            null
                        }
                            pic2payResponseBody = statusContentDec
                            // A parse failure or a missing paymentState counts as FAILED. This
                            // makes the loop stop and run the failure path.
                            pic2payNavigatorResponse = paymentStatusDto?.paymentState ?: "FAILED"
                            paymentStatusDeferred.complete(pic2payNavigatorResponse!!)
                            Log.d(
                                "pic2payNavigatorResponse",
                                "pic2payNavigatorResponse navigator : $pic2payNavigatorResponse"
                            )

                    }

                    is ApiResponse.Error -> {
                        // The deferred is completed before the error dialog is shown, so polling
                        // continues while the dialog is up.
                        paymentStatusDeferred.complete("FAILED")
                        withContext(Dispatchers.Main) {
                            ApiErrorResponseHandler.handleApiError(response, activity)
                        }
                    }

                    else -> {
                        paymentStatusDeferred.complete("FAILED")
                    }
                }

            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // A request that throws (no connection) ends the wait like an API error.
                paymentStatusDeferred.complete("FAILED")
                withContext(Dispatchers.Main) {
                    AlertDialogUtils.exceptionCustomDialog(activity, e)
                }
                Log.e("Pic2pay QR activity", e.message.toString())
                FirebaseCrashlyticsUtils.recordFirebaseException(e)
            }
        }
    }
    /**
     * Builds the transaction record from the invoice, the stored vendor type and the status reply.
     * For example, a stored vendor string "Cash" gives PgType OFFLINE, and any other value, or
     * none, gives ONLINE.
     */
    fun preparePaymentTransaction( checkStatusResponse: String?): PaymentTransaction {
        try {
            val paymentTransId = AppUtils.generateUUID()
            val invoiceId = invoice?.id
            val billedTaxValue = invoice?.billedPropTax
            val pgVendorTypeString =
                paymentPreferences?.getString(PaymentPreferences.Key.PG_VENDOR_TYPE)
            val pgVendorType = pgVendorTypeString?.let { PgVendorType.getEnumByString(it) }
            paymentGatewayType =
                if (pgVendorTypeString == "Cash") PgType.OFFLINE.name else PgType.ONLINE.name
            var ownerNumber = ""
            var ownerName = ""
            // An invoice with null or empty owners gives empty name and number. Otherwise owners
            // is parsed as a JSON list, and the first owner's mobile and name are used.
            if (invoice?.owners.isNullOrEmpty()) {
                ownerName = ""
                ownerNumber = ""
            } else {
                val owners = invoice?.owners
                propertyOwnersList = try {
                    if (!owners.isNullOrBlank()) {
                        Gson().fromJson<List<PropertyOwner>>(
                            owners,
                            object : TypeToken<List<PropertyOwner>>() {}.type
                        )
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    throw JsonUtilsException(e)
                }
                ownerNumber = propertyOwnersList?.firstOrNull()?.mobile ?: ""
                ownerName = propertyOwnersList?.firstOrNull()?.name ?: ""
            }
            // Formatting today's date as dd-MM-yyyy and converting it back drops the time of day,
            // so the stored value is the start of today. The exact time goes into TRANSACTION_TIME
            // below.
            val presentDate = DateUtils.getCurrentDateFormatted("dd-MM-yyyy")
            val transactionDateMills =
                DateUtils.convertDateToMillis(presentDate, "dd-MM-yyyy").toString()
            paymentPreferences?.put(
                PaymentPreferences.Key.PG_RESPONSE_PAYLOAD,
                checkStatusResponse
            )
            paymentPreferences?.put(
                PaymentPreferences.Key.TRANSACTION_TIME, System.currentTimeMillis()
            )
            // The gateway presenter maps the last polled state string to the status value stored
            // in the transaction.
            val paymentValueStatus = gatewayPresenter?.getPaymentStatusValueByValue(paymentStatusString)
            this.paymentTransaction = PaymentTransaction(
                AppUtils.generateUUID(),
                invoiceId,
                billedTaxValue,
                CurrencyType.INR.name,
                paymentGatewayType,
                pgVendorType,
                paymentTransId,
                "",
                paymentValueStatus,
                false,
                "",
                checkStatusResponse,
                "",
                "",
                transactionDateMills,
                ownerName,
                ownerNumber,
                ""
            )

            // The in-memory invoice is marked PAID and its txnId is set to paymentTransId, the
            // same id passed into the transaction constructor.
            invoice?.paymentStatus = InvoicePaymentStatus.PAID.invoicePaymentStatus
            invoice?.txnId = paymentTransId
            Log.d("before return", "before return : $paymentTransaction")
            return paymentTransaction!!
        } catch (e: Exception) {
            throw PresenterException(e)
        }
    }
    override fun onDestroy() {
        // Cancels the status requests launched on coroutineScope and the coroutines for QR
        // generation, polling and the display timeout, which all run under this job.
        job.cancel()
    }
}
