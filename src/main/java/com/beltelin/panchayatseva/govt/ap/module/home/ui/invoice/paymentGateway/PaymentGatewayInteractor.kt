/*
 * Does the storage and network work for the shared payment presenter. It saves the transaction
 * row, reads and updates the invoice in the local database, and uploads the encrypted transaction
 * envelope. The database is fetched once, when the interactor is built. Each upload builds its
 * service, converts the envelope to JSON and sends it through the network wrapper.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway

import com.beltelin.panchayatseva.govt.ap.api.RetrofitBuilder
import com.beltelin.panchayatseva.govt.ap.api.network.ApiResponse
import com.beltelin.panchayatseva.govt.ap.api.network.NetworkServiceImpl
import com.beltelin.panchayatseva.govt.ap.api.service.InvoiceAPIService
import com.beltelin.panchayatseva.govt.ap.exception.ActivityException
import com.beltelin.panchayatseva.govt.ap.model.dto.invoice.InvoiceEncDto
import com.beltelin.panchayatseva.govt.ap.persistance.AppDatabase
import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.Invoice
import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.PaymentTransaction
import com.beltelin.panchayatseva.govt.ap.utils.AppUtils
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider

class PaymentGatewayInteractor(private val presenter: PaymentGatewayContract.Presenter) :
    PaymentGatewayContract.Interactor {

    private val appDatabase: AppDatabase = DatabaseProvider.getAppDatabase()
    private val networkServiceImpl = NetworkServiceImpl()

    override suspend fun savePaymentTransaction(paymentTransaction: PaymentTransaction) {
        appDatabase.paymentTransactionDao().insertPaymentTransaction(paymentTransaction)
    }

    override suspend fun updateInvoice(invoice: Invoice) {
        appDatabase.invoiceDao().updateInvoice(invoice)
    }

    override suspend fun getInvoiceById(invoiceId: String): Invoice? =
        appDatabase.invoiceDao().fetchInvoiceById(invoiceId)

    /**
     * Any failure while building the service, converting the envelope or sending it reaches the
     * caller wrapped in ActivityException. Unlike the Pic2Pay interactor, this call runs on the
     * caller's dispatcher and does not rethrow CancellationException on its own.
     */
    @Throws(ActivityException::class)
    override suspend fun uploadPaymentTransactionApi(invoiceEncDto: InvoiceEncDto): ApiResponse<InvoiceEncDto> {
        return try {
            val invoiceAPIService = RetrofitBuilder.createService(InvoiceAPIService::class.java)
            val jsonObject = AppUtils.convertObjectToJson(invoiceEncDto)
            networkServiceImpl.apiRequest { invoiceAPIService.uploadPaymentTransaction(jsonObject) }
        } catch (e: Exception) {
            throw ActivityException(e)
        }
    }
}
