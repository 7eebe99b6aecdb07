package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.tradelicense.list

import com.beltelin.panchayatseva.govt.ap.persistance.entity.Citizen
import com.beltelin.panchayatseva.govt.ap.persistance.entity.TradeLicense

/**
 * One row of the trade licence list: the licence and its owners.
 */
data class TradeModel(
    val tradeLicense: TradeLicense? = null,
    val tradeOwners: List<Citizen>? = null,
)
