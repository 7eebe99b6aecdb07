package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.paymentFailure

import android.content.Intent

import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.module.home.ui.PlainScreenActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.menu.InvoicePropertiesMenuActivity

/**
 * Says that the payment did not complete. Back returns to the invoice properties menu, as the
 * success screen does.
 */
class PaymentFailureActivity : PlainScreenActivity(R.string.payment_failure_title) {

    override fun onBackPress() {
        startActivity(Intent(this, InvoicePropertiesMenuActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        })
        finish()
    }
}
