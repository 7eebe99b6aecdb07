/*
 * Holds a payment transaction as the server describes it, and turns JSON text into that object
 * with Gson.
 */
package com.beltelin.panchayatseva.govt.ap.model.dto.invoice

import com.google.gson.Gson

/**
 * The server copy of a PaymentTransaction (same fields and JSON keys).
 */
data class PaymentTransactionDto(
    val id: String? = null,
    val invoiceId: String? = null,
    val amount: String? = null,
    val currency: String? = null,
    val pgtype: String? = null,
    val pgVendorType: String? = null,
    val paymentTxnId: String? = null,
    val pgOrderId: String? = null,
    val paymentState: String? = null,
    val isSynced: Boolean = false,
    val merchantId: String? = null,
    val pgPayload: String? = null,
    val pgResponseCode: String? = null,
    val pgResponseMessage: String? = null,
    val transactionTime: String? = null,
    val ownerName: String? = null,
    val ownerMobile: String? = null,
    val remarks: String? = null,
) {
    companion object {
        /**
         * Builds a new Gson on each call. Every parameter has a default, so a key missing from the
         * text leaves that field at its default: null, or false for isSynced. Text that is not
         * valid JSON makes Gson throw.
         */
        fun convertJsonStringToDataObject(json: String): PaymentTransactionDto =
            Gson().fromJson(json, PaymentTransactionDto::class.java)
    }
}
