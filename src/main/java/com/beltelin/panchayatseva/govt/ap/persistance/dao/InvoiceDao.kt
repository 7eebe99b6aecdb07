/*
 * Reads, inserts and updates single Invoice rows keyed by id.
 */
package com.beltelin.panchayatseva.govt.ap.persistance.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.Invoice

@Dao
interface InvoiceDao {

    @Query("SELECT * FROM Invoice WHERE id = :invoiceId")
    suspend fun fetchInvoiceById(invoiceId: String): Invoice

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertInvoice(invoice: Invoice)

    /**
     * Matches by primary key and changes nothing if no row has that key, unlike insertInvoice.
     */
    @Update
    suspend fun updateInvoice(invoice: Invoice)
}
