package com.beltelin.panchayatseva.govt.ap.module.home.ui.mainDashboard

import com.beltelin.panchayatseva.govt.ap.persistance.entity.Village
import com.beltelin.panchayatseva.govt.ap.persistance.entity.dashboard.StepperStatus

/**
 * The dashboard answer: the panchayat's villages (with their street and ward JSON lists), its
 * stepper statuses, its names and its land survey numbers (comma-separated).
 */
data class MainDashboardResponse(
    val villageCodeMapList: List<Village>? = null,
    val stepperStatuses: List<StepperStatus>? = null,
    val districtName: String? = null,
    val divisionName: String? = null,
    val mandalName: String? = null,
    val panchayatName: String? = null,
    val landSurveyNumbers: String? = null
)
