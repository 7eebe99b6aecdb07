package com.beltelin.panchayatseva.govt.ap.model.dto.invoice

/**
 * Body of the cash-payment and Pic2Pay calls (sent encrypted). Callers pass up to 8 positional
 * arguments, so the order is fixed: invoiceId first, id (the payment or QR id) last.
 */
data class PaymentTransactionApiDto(
    val invoiceId: String? = null,
    val txnDate: String? = null,
    var paymentState: String? = null,
    val upiQrUrl: String? = null,
    val amount: String? = null,
    val currency: String? = null,
    val pgVendorType: String? = null,
    val id: String? = null,
)
