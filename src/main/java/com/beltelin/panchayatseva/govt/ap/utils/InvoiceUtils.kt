package com.beltelin.panchayatseva.govt.ap.utils

object InvoiceUtils {

    /** "₹ " followed by the amount ("" for null). */
    fun getAmountWithRupeeSymbol(amount: String?): String = "\u20b9 " + (amount ?: "")
}
