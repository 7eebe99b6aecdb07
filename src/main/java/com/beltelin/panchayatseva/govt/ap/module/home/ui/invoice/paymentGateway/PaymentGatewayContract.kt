/*
 * Declares the roles that carry a finished payment from a gateway screen into local storage, to
 * the server and on to the next screen. Each gateway presenter implements the Gateway steps. The
 * shared Presenter maps status text and records the transaction, using an Interactor for the
 * database and upload calls and a Router to open the next screen.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway

import com.beltelin.panchayatseva.govt.ap.api.network.ApiResponse
import com.beltelin.panchayatseva.govt.ap.model.dto.invoice.InvoiceEncDto
import com.beltelin.panchayatseva.govt.ap.model.dto.invoice.PaymentTransactionApiDto
import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.Invoice
import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.PaymentTransaction

/**
 * Roles shared by every payment gateway: the common presenter that records a finished payment,
 * its router and interactor, and the Gateway steps each gateway presenter implements.
 */
interface PaymentGatewayContract {
    interface Presenter {
        /**
         * Turns a gateway's status text into the value stored as the transaction's paymentState.
         */
        fun getPaymentStatusValueByValue(paymentStatusString: String): String

        fun uploadPaymentTransactionHelper(paymentTransaction: PaymentTransaction)

        /**
         * Takes both the local record and the server body of the same payment, so the two should
         * describe the same transaction.
         */
        suspend fun updateInvoiceAndNavigate(
            paymentTransaction: PaymentTransaction,
            paymentTransactionApiDto: PaymentTransactionApiDto
        )
    }

    interface Router {
        fun navigateScreen(cls: Class<*>)
    }

    interface Interactor {
        suspend fun savePaymentTransaction(paymentTransaction: PaymentTransaction)

        suspend fun updateInvoice(invoice: Invoice)

        suspend fun getInvoiceById(invoiceId: String): Invoice?

        suspend fun uploadPaymentTransactionApi(invoiceEncDto: InvoiceEncDto): ApiResponse<InvoiceEncDto>
    }

    interface Gateway {
        fun postPaymentDataToPg()

        fun preparePaymentData()

        suspend fun getPgPaymentStatus()
    }
}
