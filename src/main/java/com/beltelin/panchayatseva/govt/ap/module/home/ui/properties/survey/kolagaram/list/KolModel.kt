package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.kolagaram.list

import com.beltelin.panchayatseva.govt.ap.persistance.entity.Citizen
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Kolagaram

/**
 * One row of the kolagaram list: the property and its owners.
 */
data class KolModel(
    val kolagaram: Kolagaram? = null,
    val kolOwners: List<Citizen>? = null,
)
