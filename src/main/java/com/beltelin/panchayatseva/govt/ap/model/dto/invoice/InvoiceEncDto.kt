package com.beltelin.panchayatseva.govt.ap.model.dto.invoice

/**
 * Encrypted envelope of an invoice call: the cipher method name, the cipher text and the payload
 * version.
 */
data class InvoiceEncDto(
    val encMethod: String? = null,
    val cipher: String? = null,
    val version: Int = 1,
)
