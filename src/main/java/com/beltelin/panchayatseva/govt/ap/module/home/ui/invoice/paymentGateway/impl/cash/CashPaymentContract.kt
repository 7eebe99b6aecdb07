/*
 * Declares the roles for the cash payment screen: the View shows an Invoice, the Presenter handles
 * screen events and uploads payment transactions, and the Interactor sends the encrypted invoice
 * DTO to the server. Presenter also extends PaymentGatewayContract.Gateway, so it can act where a
 * payment gateway is expected.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.impl.cash

import com.beltelin.panchayatseva.govt.ap.api.network.ApiResponse
import com.beltelin.panchayatseva.govt.ap.model.dto.invoice.InvoiceEncDto
import com.beltelin.panchayatseva.govt.ap.model.dto.invoice.PaymentTransactionApiDto
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.PaymentGatewayContract
import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.Invoice

interface CashPaymentContract {
    interface Interactor {

        /**
         * Suspends during the network call and returns the server reply wrapped in ApiResponse.
         */
        suspend fun uploadCashPaymentTransaction(invoiceEncDto: InvoiceEncDto): ApiResponse<InvoiceEncDto>
    }

    interface View {
        fun initializeUi(invoice: Invoice?)
    }

    interface Presenter : PaymentGatewayContract.Gateway {
        fun onViewCreated()
        /**
         * The view argument is nullable, so implementations must handle a null view.
         */
        fun eventListener(view: android.view.View?)
        suspend fun uploadCashPaymentTransaction(paymentTransactionApiDto: PaymentTransactionApiDto)
    }
}
