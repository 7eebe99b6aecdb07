package com.beltelin.panchayatseva.govt.ap.persistance.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.beltelin.panchayatseva.govt.ap.persistance.entity.AuctionData

@Dao
interface AuctionDao {

    @Query("SELECT * FROM AuctionData WHERE id = :id")
    suspend fun getAuctionDataById(id: String): AuctionData?

    /** Newest first. */
    @Query("SELECT * FROM AuctionData ORDER BY createdTime DESC")
    suspend fun getAllAuctionData(): List<AuctionData>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAuctionData(list: List<AuctionData>)

    /**
     * pattern is a LIKE pattern matched against name, street, door number and village; a pattern
     * without % matches the whole value (case-insensitively).
     */
    @Query(
        "SELECT * FROM AuctionData WHERE auctionName LIKE :pattern OR street LIKE :pattern " +
            "OR geoId LIKE :pattern OR villageName LIKE :pattern"
    )
    suspend fun searchAuctions(pattern: String): List<AuctionData>
}
