package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.menu

import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.module.home.ui.PlainScreenActivity

/**
 * Start target of the invoice properties menu, where the payment screens return.
 */
class InvoicePropertiesMenuActivity : PlainScreenActivity(R.string.invoice_properties_menu_title)
