package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.downloadProperties

/**
 * Single callback with no arguments, so implementers receive no data about the download.
 */
interface DownloadPropertiesListener {
    fun onPropertiesDownloadComplete()
}
