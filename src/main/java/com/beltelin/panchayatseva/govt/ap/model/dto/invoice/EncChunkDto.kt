package com.beltelin.panchayatseva.govt.ap.model.dto.invoice

/**
 * Encrypted envelope of the Pic2Pay calls: the cipher method name, the cipher text and the
 * payload version.
 */
data class EncChunkDto(
    val encMethod: String? = null,
    val cipher: String? = null,
    val version: Int = 1,
)
