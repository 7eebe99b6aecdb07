package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.advertisement.list

import com.beltelin.panchayatseva.govt.ap.persistance.entity.Citizen
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Advertisement

/**
 * One row of the advertisement list: the property and its owners.
 */
data class AdvModel(
    val advertisement: Advertisement? = null,
    val advOwners: List<Citizen>? = null,
)
