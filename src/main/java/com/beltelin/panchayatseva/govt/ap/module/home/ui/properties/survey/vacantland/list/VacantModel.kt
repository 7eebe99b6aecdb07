package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.vacantland.list

import com.beltelin.panchayatseva.govt.ap.persistance.entity.Citizen
import com.beltelin.panchayatseva.govt.ap.persistance.entity.VacantLand

/**
 * One row of the vacant land list: the property and its owners.
 */
data class VacantModel(
    val vacantLand: VacantLand? = null,
    val vacantOwners: List<Citizen>? = null,
)
