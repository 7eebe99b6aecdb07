/*
 * Saves and reads all StepperStatus rows in bulk.
 */
package com.beltelin.panchayatseva.govt.ap.persistance.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.beltelin.panchayatseva.govt.ap.persistance.entity.dashboard.StepperStatus

@Dao
interface StepperStatusDao {

    /**
     * Rows with matching keys are replaced, so saving again refreshes statuses instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertStepperStatuses(list: List<StepperStatus>)

    @Query("SELECT * FROM StepperStatus")
    suspend fun getAllStepperStatuses(): List<StepperStatus>
}
