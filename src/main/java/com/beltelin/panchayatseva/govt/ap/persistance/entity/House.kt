package com.beltelin.panchayatseva.govt.ap.persistance.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A surveyed house. Enum-backed fields hold the enum constant's name. serverAuthorizedStatus
 * "AUTHORIZED" or isAuthorizedLocal true marks the house as authorized.
 */
@Entity
data class House(
    @PrimaryKey var id: String = "",
    var isApartment: Boolean? = null,
    var apartmentName: String? = null,
    var communityName: String? = null,
    var doorNumber: String? = null,
    var isFromServer: Boolean? = null,
    var villageName: String? = null,
    var streetName: String? = null,
    var wardNumber: String? = null,
    var houseCategory: String? = null,
    var houseSubCategory: String? = null,
    var landMeasurementType: String? = null,
    var siteArea: String? = null,
    var siteAreaLength: String? = null,
    var siteAreaBreadth: String? = null,
    var landMeasurementValue: String? = null,
    var landSurveyNumber: String? = null,
    var landRecordType: String? = null,
    var isHaveLegalIssue: Boolean? = null,
    var waterConnections: String? = null,
    var toiletCount: String? = null,
    var soakPitsCount: String? = null,
    var treesCount: String? = null,
    var drainageType: String? = null,
    var roadType: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var geoId: String? = null,
    var image: String? = null,
    var createdTime: String? = null,
    var createdUser: String? = null,
    var arrears: String? = null,
    var waterArrears: String? = null,
    var objState: String? = null,
    var serverAuthorizedStatus: String? = null,
    var isAuthorizedLocal: Boolean? = null,
)
