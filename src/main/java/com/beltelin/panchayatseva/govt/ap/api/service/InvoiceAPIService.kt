package com.beltelin.panchayatseva.govt.ap.api.service

import com.beltelin.panchayatseva.govt.ap.model.dto.invoice.EncChunkDto
import com.beltelin.panchayatseva.govt.ap.model.dto.invoice.InvoiceEncDto
import com.google.gson.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Payment calls of the backend. Every body, both ways, is the encrypted envelope
 * {"encMethod", "cipher", "version"} (CryptoBlockUtils); each call goes through
 * NetworkServiceImpl.apiRequest.
 */
interface InvoiceAPIService {

    /** Cash payment: plaintext {invoiceId, txnDate, id}; the reply carries paymentState. */
    @POST("invoice/cash-payment")
    suspend fun postOfflinePaymentData(@Body body: JsonObject): Response<InvoiceEncDto>

    /** A gateway's PaymentTransactionDto; the reply is the stored copy with its paymentTxnId. */
    @POST("invoice/payment-transaction")
    suspend fun uploadPaymentTransaction(@Body body: JsonObject): Response<InvoiceEncDto>

    /** Pic2Pay QR: plaintext {invoiceId}; the reply carries the payment id and upiQrUrl. */
    @POST("pic2pay/qr")
    suspend fun generatePic2PayQr(@Body body: JsonObject): Response<EncChunkDto>

    /** Pic2Pay status: plaintext {invoiceId, id}; the reply carries paymentState. */
    @POST("pic2pay/status")
    suspend fun checkPic2PayPaymentStatus(@Body body: JsonObject): Response<EncChunkDto>
}
