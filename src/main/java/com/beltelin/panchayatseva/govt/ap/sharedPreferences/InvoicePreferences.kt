package com.beltelin.panchayatseva.govt.ap.sharedPreferences

import android.content.Context
import com.beltelin.panchayatseva.govt.ap.PanchayatSevaGovtApplication

/** The invoice being paid, as JSON. */
class InvoicePreferences private constructor(context: Context) :
    BasePreferences<InvoicePreferences.Key>(context, "invoice_preferences") {

    enum class Key {
        INVOICE_OBJECT_KEY
    }

    companion object {
        /** The context is optional; the application is used when it is null. */
        fun getInstance(context: Context? = null): InvoicePreferences? =
            InvoicePreferences(context ?: PanchayatSevaGovtApplication.app)
    }
}
