/*
 * Stores payment transactions one at a time and lists those belonging to one invoice.
 */
package com.beltelin.panchayatseva.govt.ap.persistance.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.PaymentTransaction

@Dao
interface PaymentTransactionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPaymentTransaction(tx: PaymentTransaction)

    /**
     * Returns an empty list for an invoice with no transactions, in no fixed order.
     */
    @Query("SELECT * FROM PaymentTransaction WHERE invoiceId = :invoiceId")
    suspend fun getPaymentTransactionsByInvoiceId(invoiceId: String): List<PaymentTransaction>
}
