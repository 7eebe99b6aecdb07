/*
 * Reads one invoice by id from the app database for the payment success screen. The DAO is fetched
 * once when the object is built, so the database provider must be usable before construction.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.paymentSuccess

import com.beltelin.panchayatseva.govt.ap.exception.ActivityException
import com.beltelin.panchayatseva.govt.ap.persistance.AppDatabase
import com.beltelin.panchayatseva.govt.ap.persistance.dao.InvoiceDao
import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.Invoice
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider

class PaymentSuccessInteractor(private val presenter: PaymentSuccessContract.Presenter) : PaymentSuccessContract.Interactor {

    private val appDatabase: AppDatabase = DatabaseProvider.getAppDatabase()
    private val invoiceDao: InvoiceDao = appDatabase.invoiceDao()

    /**
     * This is a suspend function, so it must be called from a coroutine. Any DAO failure is
     * rethrown as ActivityException, so callers only need to catch that one type.
     */
    override suspend fun getInvoiceById(invoiceId: String): Invoice {
        try {
            return invoiceDao.fetchInvoiceById(invoiceId)
        } catch (exception: Exception) {
            throw ActivityException(exception)
        }
    }

}
