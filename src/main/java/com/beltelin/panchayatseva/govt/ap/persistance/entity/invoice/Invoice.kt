package com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A tax invoice of one property. Also stored as JSON in InvoicePreferences, so every field has a
 * default that Gson keeps for absent keys. Amounts are text; txnDate is epoch milliseconds as text;
 * owners is a JSON array of PropertyOwner.
 */
@Entity
data class Invoice(
    @PrimaryKey var id: String = "",
    var paymentStatus: String? = null,
    var pgtype: String? = null,
    var pgVendorType: String? = null,
    var txnDate: String? = null,
    var txnId: String? = null,
    var txnSync: Boolean = false,
    var propertyType: String? = null,
    var propertyName: String? = null,
    var owners: String? = null,
    var netTax: String? = null,
    var billedPropTax: String? = null,
    var cf: String? = null,
    var cfGst: String? = null,
    var propertyCode: String? = null,
)
