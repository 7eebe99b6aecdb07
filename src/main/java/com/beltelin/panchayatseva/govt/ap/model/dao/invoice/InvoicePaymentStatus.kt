package com.beltelin.panchayatseva.govt.ap.model.dao.invoice

/**
 * Payment states of an invoice or a payment transaction; the stored value is the name.
 */
enum class InvoicePaymentStatus(val invoicePaymentStatus: String) {
    PAID("PAID"),
    FAILED("FAILED"),
    PENDING("PENDING")
}
