package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.details

import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.module.home.ui.PlainScreenActivity

/**
 * Start target for the invoice details screen.
 */
class InvoiceDetailsActivity : PlainScreenActivity(R.string.invoice_details_title)
