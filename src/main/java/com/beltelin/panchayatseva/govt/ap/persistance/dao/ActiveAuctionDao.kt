/*
 * Room queries over ActiveAuction rows that count, find, delete and update auctions by active
 * flag, auctionDataId, village and authorization. Most reads filter isActive = 1, so a row whose
 * flag is null or 0 drops out of counts and lists, and among the reads only getInactiveAuctions
 * returns it.
 */
package com.beltelin.panchayatseva.govt.ap.persistance.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.beltelin.panchayatseva.govt.ap.persistance.entity.ActiveAuction

/**
 * "Active" means isActive = 1. Authorized means authorized locally or by the server.
 */
@Dao
interface ActiveAuctionDao {

    @Query("SELECT COUNT(*) FROM ActiveAuction WHERE isActive = 1")
    suspend fun getTotalRecords(): Int

    /**
     * serverAuthorizedStatus must equal 'AUTHORIZED' exactly; text comparison with = in SQLite is
     * case-sensitive, so 'authorized' is not counted.
     */
    @Query("SELECT COUNT(*) FROM ActiveAuction WHERE isActive = 1 AND (isAuthorizedLocal = 1 OR serverAuthorizedStatus = 'AUTHORIZED')")
    suspend fun getAuthorizedRecords(): Int

    /**
     * Can exceed 1 when several active rows share an auctionDataId. getActiveAuction then returns
     * any one of them, since LIMIT 1 has no ORDER BY.
     */
    @Query("SELECT COUNT(*) FROM ActiveAuction WHERE auctionDataId = :auctionDataId AND isActive = 1")
    suspend fun getActiveAuctionCount(auctionDataId: String): Int

    @Query("SELECT * FROM ActiveAuction WHERE auctionDataId = :auctionDataId AND isActive = 1 LIMIT 1")
    suspend fun getActiveAuction(auctionDataId: String): ActiveAuction?

    @Query("SELECT * FROM ActiveAuction WHERE auctionDataId = :auctionDataId AND (isActive IS NULL OR isActive = 0)")
    suspend fun getInactiveAuctions(auctionDataId: String): List<ActiveAuction>

    /**
     * Room binds one parameter per list entry, and an empty list matches no rows.
     */
    @Query("SELECT * FROM ActiveAuction WHERE isActive = 1 AND villageName IN (:villageNames)")
    suspend fun getActiveAuctionsByVillages(villageNames: List<String>): List<ActiveAuction>

    @Query("SELECT * FROM ActiveAuction WHERE isActive = 1")
    suspend fun getAllActiveAuctions(): List<ActiveAuction>

    /** Deletes the auction only while it is not synced with the server. */
    @Query("DELETE FROM ActiveAuction WHERE id = :id AND (isDataSync IS NULL OR isDataSync = 0)")
    suspend fun deleteUnSyncedActiveAuction(id: String)

    /**
     * Marks every row in every village as locally authorized, active or not.
     */
    @Query("UPDATE ActiveAuction SET isAuthorizedLocal = 1")
    suspend fun updateAllLocalAuthorization()

    /**
     * Like updateAllLocalAuthorization but limited to the listed villages; inactive rows in them
     * are updated too.
     */
    @Query("UPDATE ActiveAuction SET isAuthorizedLocal = 1 WHERE villageName IN (:villageNames)")
    suspend fun updateLocalAuthorizationForVillages(villageNames: List<String>)

    /**
     * REPLACE deletes the row with the same primary key and inserts the new one, so stored values
     * are overwritten, not merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertActiveAuctions(list: List<ActiveAuction>)
}
