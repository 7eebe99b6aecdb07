/*
 * Formats and parses time stamps with SimpleDateFormat in the English locale, so month names and
 * AM/PM read the same on any device. Every call builds a fresh formatter rather than sharing one.
 */
package com.beltelin.panchayatseva.govt.ap.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtils {

    /** The app's time-stamp format, e.g. "05 Mar 2025, 04:30 PM". */
    private const val DATE_TIME_PATTERN = "dd MMM yyyy, hh:mm a"

    private fun format(pattern: String) = SimpleDateFormat(pattern, Locale.ENGLISH)

    /** Now, in [DATE_TIME_PATTERN]. */
    fun getFormattedDate(): String = format(DATE_TIME_PATTERN).format(Date())

    /** The inverse of [getFormattedDate]. */
    fun convertDateAndTimeToMillis(date: String): Long = convertDateToMillis(date, DATE_TIME_PATTERN)

    fun getCurrentDateFormatted(pattern: String): String = format(pattern).format(Date())

    /**
     * parse throws ParseException for text that does not match the pattern. The result is epoch
     * milliseconds, read in the device's default time zone.
     */
    fun convertDateToMillis(date: String, pattern: String): Long = format(pattern).parse(date)!!.time

    fun getCurrentTime(): Long = System.currentTimeMillis()

    fun getDateFormatFromMilliSec(ms: Long, pattern: String): String? = format(pattern).format(Date(ms))
}
