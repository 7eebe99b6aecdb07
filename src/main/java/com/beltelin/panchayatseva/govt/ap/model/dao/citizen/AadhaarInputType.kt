package com.beltelin.panchayatseva.govt.ap.model.dao.citizen

/**
 * How an Aadhaar number was entered: scanned QR code, OCR of the card, or typed by hand.
 */
enum class AadhaarInputType {
    QRCODE,
    OCR,
    MANUAL
}
