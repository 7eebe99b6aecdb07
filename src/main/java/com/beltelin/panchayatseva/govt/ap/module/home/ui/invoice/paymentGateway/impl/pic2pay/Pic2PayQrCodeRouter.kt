/*
 * Navigation for the Pic2Pay QR screen: gotoReportPaymentScreen starts ReportPaymentActivity from
 * the held activity, with no extras or flags.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.impl.pic2pay

import android.content.Intent

class Pic2PayQrCodeRouter(private val activity: Pic2PayQrCodeActivity) : Pic2PayQrCodeContract.Router {

    override fun gotoReportPaymentScreen() {
        activity.startActivity(Intent(activity, ReportPaymentActivity::class.java))
    }
}
