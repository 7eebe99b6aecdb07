/*
 * Records a finished payment transaction on the device and then opens a success or failure screen.
 * uploadPaymentTransactionHelper turns the transaction into a DTO, encrypts its JSON and uploads
 * it through the interactor. After a success or error reply it calls savePaymentTransaction, which
 * rebuilds the cached invoice from InvoicePreferences, copies the payment fields onto it, stores
 * the transaction and the invoice, and navigates on the main thread. updateInvoiceAndNavigate does
 * the same store and navigation without any upload, and it also sets the invoice's sync flag. Both
 * paths overwrite the shared invoice field from preferences before they use it.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway

import android.app.Activity
import android.util.Log

import com.google.gson.Gson
import com.beltelin.panchayatseva.govt.ap.api.network.ApiErrorResHandler
import com.beltelin.panchayatseva.govt.ap.api.network.ApiResponse
import com.beltelin.panchayatseva.govt.ap.exception.JsonUtilsException
import com.beltelin.panchayatseva.govt.ap.exception.PresenterException
import com.beltelin.panchayatseva.govt.ap.model.dao.invoice.InvoicePaymentStatus
import com.beltelin.panchayatseva.govt.ap.model.dao.invoice.PgType
import com.beltelin.panchayatseva.govt.ap.model.dto.invoice.InvoiceEncDto
import com.beltelin.panchayatseva.govt.ap.model.dto.invoice.PaymentTransactionApiDto
import com.beltelin.panchayatseva.govt.ap.model.dto.invoice.PaymentTransactionDto
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.paymentFailure.PaymentFailureActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.paymentSuccess.PaymentSuccessActivity
import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.Invoice
import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.PaymentTransaction
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.InvoicePreferences
import com.beltelin.panchayatseva.govt.ap.utils.AlertDialogUtils
import com.beltelin.panchayatseva.govt.ap.utils.AppUtils
import com.beltelin.panchayatseva.govt.ap.utils.CryptoBlockUtils
import com.beltelin.panchayatseva.govt.ap.utils.FirebaseCrashlyticsUtils
import com.beltelin.panchayatseva.govt.ap.utils.NetworkUtils
import com.beltelin.panchayatseva.govt.ap.utils.WidgetUtils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The hosting Activity is passed to the router and is also used for dialogs, API error handling
 * and the network check.
 */
class PaymentGatewayPresenter(private val activity: Activity) : PaymentGatewayContract.Presenter {

    private val router: PaymentGatewayContract.Router =
        PaymentGatewayRouter(activity)
    private val interactor: PaymentGatewayContract.Interactor =
        PaymentGatewayInteractor(this)
    /**
     * Used for database work and the upload call, so that none of it runs on the main thread.
     */
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO

    /**
     * Holds the last invoice read from preferences. It is null when no cached JSON exists, and
     * every save reassigns it.
     */
    private var invoice: Invoice? = null

    /**
     * The server DTO supplies only paymentTxnId; every other invoice field comes from the local
     * transaction. Any exception, including JsonUtilsException, is rethrown wrapped in
     * PresenterException.
     */
    @Throws(PresenterException::class)
    private suspend fun savePaymentTransaction(
        paymentTransaction: PaymentTransaction,
        paymentTransactionDto: PaymentTransactionDto
    ) {
        try {
            val invoiceJsonStringFromPreferences = InvoicePreferences.getInstance()
                ?.getString(InvoicePreferences.Key.INVOICE_OBJECT_KEY)
            // If the preferences instance or the stored string is null, invoice becomes null and
            // the invoice update is skipped. The transaction is still saved and navigation still
            // happens.
            this.invoice = invoiceJsonStringFromPreferences?.let {
                try {
                    Gson().fromJson(it, Invoice::class.java)
                } catch (e: Exception) {
                    throw JsonUtilsException(e)
                }
            }
            invoice?.let {
                invoice!!.paymentStatus = paymentTransaction.paymentState
                invoice!!.pgtype = paymentTransaction.pgtype
                invoice!!.pgVendorType = paymentTransaction.pgVendorType
                invoice!!.txnDate = paymentTransaction.transactionTime
                invoice!!.txnId = paymentTransactionDto.paymentTxnId
            }
            println("============================================")
            println("save paymentTransaction: $paymentTransaction")
            println("savePaymentTransactionInLocalDB Invoice ID: ${invoice?.id}")
            println("savePaymentTransactionInLocalDB Invoice: $invoice")
            println("=====================================================")
            // The transaction is stored before the invoice. getInvoiceById reads the invoice back
            // only for logging, and with no invoice the id is looked up as the text "null".
            withContext(ioDispatcher) {
                interactor.savePaymentTransaction(paymentTransaction)
                println("invoice : $invoice")
                invoice?.let { interactor.updateInvoice(it) }

                println("invoice after update : ${interactor.getInvoiceById(invoice?.id.toString())}")
            }
            Log.e("Final Payment State", paymentTransaction.paymentState.toString())
            // Navigation starts an activity, so it switches to Main. Only the exact string "PAID"
            // leads to the success screen; "PENDING" or "FAILED" open the failure screen. The
            // choice depends on the local transaction's state, not on the server reply.
            withContext(Dispatchers.Main) {
                if (paymentTransaction.paymentState == InvoicePaymentStatus.PAID.name) {
                    router.navigateScreen(PaymentSuccessActivity::class.java)
                } else {
                    router.navigateScreen(PaymentFailureActivity::class.java)
                }
            }
        } catch (e: Exception) {
            throw PresenterException(e)
        }
    }

    @Throws(PresenterException::class)
    override fun getPaymentStatusValueByValue(paymentStatusString: String): String {
        return try {
            when (paymentStatusString) {
                "SUCCESS", "COMPLETED", "PAID" -> InvoicePaymentStatus.PAID.name
                "FAILED" -> InvoicePaymentStatus.FAILED.name
                else -> InvoicePaymentStatus.PENDING.name
            }
        } catch (e: Exception) {
            throw PresenterException(e)
        }
    }

    @Throws(PresenterException::class)
    override fun uploadPaymentTransactionHelper(paymentTransaction: PaymentTransaction) {
        //upload payment transaction obj in API
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val paymentTransactionDto = paymentTransaction.toPaymentTransactionDto()
                println("============================================")
                Log.e(
                    "uploadPaymentTransactionObj",
                    "transaction obj : $paymentTransactionDto"
                )
                println("============================================")
                // The DTO's JSON is encrypted and wrapped in an InvoiceEncDto together with the
                // name of the encryption method.
                val invoiceJsonString = AppUtils.convertObjectToJson(paymentTransactionDto).toString()
                val invoiceEncDtoCipher = CryptoBlockUtils.encryptInvoiceDtoString(invoiceJsonString)
                val invoiceEncDto = InvoiceEncDto(
                    CryptoBlockUtils.getInvoiceEncMethod(),
                    invoiceEncDtoCipher, 1
                )
                // Only the network call runs on IO; the result is handled back on Main.
                val response = withContext(ioDispatcher) {
                    interactor.uploadPaymentTransactionApi(invoiceEncDto)
                }
                // Any other ApiResponse type reaches the empty branch: nothing is saved, no screen
                // is opened and the loading indicator is not hidden here.
                when (response) {
                    is ApiResponse.Success -> {
                        // The error branch leaves hiding the loading indicator to
                        // ApiErrorResHandler, and a thrown exception to the catch below.
                        WidgetUtils.hideLoading()
                        val paymentTransactionEncDto = response.data
                        val paymentTransactionEncDtoForConversion =
                            CryptoBlockUtils.decryptInvoiceString(
                                paymentTransactionEncDto?.encMethod ?: "",
                                paymentTransactionEncDto?.cipher ?: ""
                            )
                        // If the decrypted reply is empty, the local transaction is saved, as
                        // when the upload fails. A null response body falls into this case
                        // because both decryption inputs become empty.
                        if (paymentTransactionEncDtoForConversion.isNotEmpty()) {
                            // The decrypted server JSON is parsed, and its paymentTxnId then
                            // becomes the invoice's txnId.
                            val paymentTransactionDtoFromServer: PaymentTransactionDto =
                                PaymentTransactionDto.convertJsonStringToDataObject(paymentTransactionEncDtoForConversion)

                            println("Payment Transaction Dto From Server")
                            savePaymentTransaction(
                                paymentTransaction,
                                paymentTransactionDtoFromServer
                            )
                        } else {
                            savePaymentTransaction(paymentTransaction, paymentTransactionDto)
                        }
                    }

                    is ApiResponse.Error -> {
                        // The transaction is saved and the screen navigated before
                        // ApiErrorResHandler runs, so an upload failure still completes the local
                        // flow.
                        println("upload Payment Transaction Error: ${response.response?.body() as InvoiceEncDto?}")
                        //saving locally if any API Exception occurs
                        savePaymentTransaction(
                            paymentTransaction,
                            paymentTransactionDto
                        )
                        ApiErrorResHandler.handleApiError(
                            response,
                            activity,
                            null,
                            null,
                            false
                        )
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                // Thrown inside the coroutine, so the caller's catch cannot show it.
                WidgetUtils.hideLoading()
                // Errors are shown in a dialog, logged and reported to Crashlytics, and are not
                // rethrown.
                AlertDialogUtils.exceptionCustomDialog(activity, e)
                Log.e("uploadPaymentTransactionObj", e.message.toString())
                FirebaseCrashlyticsUtils.recordFirebaseException(e)
            }
        }
    }

    /**
     * The whole body runs on IO and nothing is uploaded. A JsonUtilsException from parsing reaches
     * the caller unwrapped.
     */
    override suspend fun updateInvoiceAndNavigate(
        paymentTransaction: PaymentTransaction,
        paymentTransactionApiDto: PaymentTransactionApiDto
    ) {
        withContext(Dispatchers.IO) {

            // Fetch the invoice from preferences
            val invoiceJsonStringFromPreferences = InvoicePreferences.getInstance()
                ?.getString(InvoicePreferences.Key.INVOICE_OBJECT_KEY)

            // Convert JSON string to Invoice object
            invoice = invoiceJsonStringFromPreferences?.let {
                try {
                    Gson().fromJson(it, Invoice::class.java)
                } catch (e: Exception) {
                    throw JsonUtilsException(e)
                }
            }

            // Update the invoice with the transaction data
            invoice?.apply {
                // The payment status and txnId come from the API DTO, the other fields from the
                // transaction. txnSync is false only when pgtype is exactly "OFFLINE" and there is
                // no network. An OFFLINE payment with a connection, or any other pgtype, gives
                // true.
                paymentStatus = paymentTransactionApiDto.paymentState
                pgtype = paymentTransaction.pgtype
                pgVendorType = paymentTransaction.pgVendorType
                txnDate = paymentTransaction.transactionTime
                txnId = paymentTransactionApiDto.id
                // Offline payments made without a network connection stay unsynced
                txnSync =
                    !(!NetworkUtils.isNetworkConnected(activity) && PgType.OFFLINE.name.equals(
                        paymentTransaction.pgtype
                    ))
            }

            println("============================================")
            println("save paymentTransaction: $paymentTransaction")
            println("savePaymentTransactionInLocalDB Invoice ID: ${invoice?.id}")
            println("savePaymentTransactionInLocalDB Invoice: $invoice")
            println("=====================================================")
            // This is already on IO, so this withContext does not change threads. The transaction
            // is still stored before the invoice.
            withContext(ioDispatcher) {
                interactor.savePaymentTransaction(paymentTransaction)
                println("invoice : $invoice")
                invoice?.let { interactor.updateInvoice(it) }

                println("invoice after update : ${interactor.getInvoiceById(invoice?.id.toString())}")
            }
            Log.e("Final Payment State", paymentTransaction.paymentState.toString())
            // Even here the screen is chosen from the transaction's paymentState and not from the
            // status the API DTO wrote onto the invoice.
            withContext(Dispatchers.Main) {
                if (paymentTransaction.paymentState == InvoicePaymentStatus.PAID.name) {
                    router.navigateScreen(PaymentSuccessActivity::class.java)
                } else {
                    router.navigateScreen(PaymentFailureActivity::class.java)
                }
            }
        }
    }

}
