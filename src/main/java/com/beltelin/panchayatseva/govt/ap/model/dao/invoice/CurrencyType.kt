package com.beltelin.panchayatseva.govt.ap.model.dao.invoice

/**
 * Currencies of a payment.
 */
enum class CurrencyType {
    INR
}
