package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.impl.pic2pay

import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.module.home.ui.PlainScreenActivity

/**
 * Start target of the Pic2Pay "report payment" action.
 */
class ReportPaymentActivity : PlainScreenActivity(R.string.report_payment_title)
