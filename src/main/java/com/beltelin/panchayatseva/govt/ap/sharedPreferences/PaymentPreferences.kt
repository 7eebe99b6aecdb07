/*
 * Keeps the chosen payment vendor label, the last gateway reply and a transaction time in one
 * preference file, read and written by Key through BasePreferences.
 */
package com.beltelin.panchayatseva.govt.ap.sharedPreferences

import android.content.Context
import com.beltelin.panchayatseva.govt.ap.PanchayatSevaGovtApplication

/** The chosen payment vendor (display label) and the last gateway reply. */
class PaymentPreferences private constructor(context: Context) :
    BasePreferences<PaymentPreferences.Key>(context, "payment_preferences") {

    enum class Key {
        PG_VENDOR_TYPE,
        PG_RESPONSE_PAYLOAD,
        TRANSACTION_TIME
    }

    companion object {
        fun getInstance(): PaymentPreferences? = PaymentPreferences(PanchayatSevaGovtApplication.app)
    }
}
