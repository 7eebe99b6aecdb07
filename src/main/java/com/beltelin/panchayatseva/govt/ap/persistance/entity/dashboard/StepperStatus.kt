package com.beltelin.panchayatseva.govt.ap.persistance.entity.dashboard

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The state of one step of the panchayat's survey workflow, as sent with the dashboard.
 */
@Entity
data class StepperStatus(
    @PrimaryKey var id: String = "",
    var stepName: String? = null,
    var status: String? = null,
    var stepOrder: Int? = null,
)
