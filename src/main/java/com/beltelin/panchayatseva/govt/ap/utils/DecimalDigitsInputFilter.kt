package com.beltelin.panchayatseva.govt.ap.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Limits typed input to [digitsBeforeDot] integer digits and [digitsAfterDot] decimals. A text
 * that replaces the whole content at once (a programmatic setText, e.g. a computed area) passes
 * unchanged.
 */
class DecimalDigitsInputFilter(digitsBeforeDot: Int, digitsAfterDot: Int) : InputFilter {

    private val pattern = Regex("\\d{0,$digitsBeforeDot}(\\.\\d{0,$digitsAfterDot})?")

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val replacesAll = dstart == 0 && dend == dest.length && end - start > 1
        if (replacesAll) return null
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        return if (pattern.matches(result)) null else ""
    }
}
