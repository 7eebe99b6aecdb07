/*
 * Declares the success screen's three roles: a view that renders an invoice, a presenter started
 * by onViewCreate, and a suspending interactor that returns an invoice by id.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.paymentSuccess

import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.Invoice

class PaymentSuccessContract {
    interface View {
        fun showPaymentDetails(invoice: Invoice?)
    }

    interface Presenter {
        fun onViewCreate()

        fun getInvoiceDetails(invoiceId: String)
    }

    interface Interactor {
        suspend fun getInvoiceById(invoiceId: String): Invoice
    }
}
