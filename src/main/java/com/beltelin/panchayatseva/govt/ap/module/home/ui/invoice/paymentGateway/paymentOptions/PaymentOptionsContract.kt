/*
 * Ties the payment options screen to its presenter: the presenter loads the invoice, handles
 * clicks and hands the invoice to setPaymentDatOnUi.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.paymentOptions

import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.Invoice

/**
 * Contract of the payment options screen.
 */
interface PaymentOptionsContract {
    interface View {
        fun setPaymentDatOnUi(invoice: Invoice?)
    }

    interface Presenter {
        fun onViewCreated()

        fun clickListener(view: android.view.View?)

        fun getInvoice(): Invoice?
    }
}
