package com.beltelin.panchayatseva.govt.ap.model.dto

/**
 * An owner as listed in Invoice.owners (a JSON array).
 */
data class PropertyOwner(
    val name: String? = null,
    val mobile: String? = null,
)
