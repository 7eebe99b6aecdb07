package com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.beltelin.panchayatseva.govt.ap.model.dto.invoice.PaymentTransactionDto

/**
 * One payment attempt of an invoice. Callers build it positionally, so the parameter order is
 * fixed. transactionTime is epoch milliseconds as text.
 */
@Entity
data class PaymentTransaction(
    @PrimaryKey val id: String,
    val invoiceId: String?,
    val amount: String?,
    val currency: String?,
    val pgtype: String?,
    val pgVendorType: String?,
    var paymentTxnId: String?,
    val pgOrderId: String?,
    val paymentState: String?,
    val isSynced: Boolean,
    val merchantId: String?,
    val pgPayload: String?,
    val pgResponseCode: String?,
    val pgResponseMessage: String?,
    var transactionTime: String?,
    val ownerName: String?,
    val ownerMobile: String?,
    val remarks: String?,
) {
    /** The server copy of this transaction, field for field. */
    fun toPaymentTransactionDto(): PaymentTransactionDto = PaymentTransactionDto(
        id = id,
        invoiceId = invoiceId,
        amount = amount,
        currency = currency,
        pgtype = pgtype,
        pgVendorType = pgVendorType,
        paymentTxnId = paymentTxnId,
        pgOrderId = pgOrderId,
        paymentState = paymentState,
        isSynced = isSynced,
        merchantId = merchantId,
        pgPayload = pgPayload,
        pgResponseCode = pgResponseCode,
        pgResponseMessage = pgResponseMessage,
        transactionTime = transactionTime,
        ownerName = ownerName,
        ownerMobile = ownerMobile,
        remarks = remarks,
    )
}
