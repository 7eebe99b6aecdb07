package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway

import android.app.Activity
import android.content.Intent

import com.beltelin.panchayatseva.govt.ap.model.dao.invoice.PgVendorType
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.impl.cash.CashPaymentActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.impl.paytm.PaytmActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.impl.pic2pay.Pic2PayQrCodeActivity

/**
 * Builds the Intent of the payment screen for a gateway given in its enum-name form ("CASH").
 * PhonePe has no screen, so it is not mapped.
 */
object PaymentGatewayFactory {

    fun getPaymentIntent(activity: Activity, gateway: String?): Intent {
        val screen = when (gateway) {
            PgVendorType.CASH.name -> CashPaymentActivity::class.java
            PgVendorType.PIC2PAY.name -> Pic2PayQrCodeActivity::class.java
            PgVendorType.PAYTM.name -> PaytmActivity::class.java
            else -> throw IllegalArgumentException("No payment screen for gateway $gateway")
        }
        return Intent(activity, screen)
    }
}
