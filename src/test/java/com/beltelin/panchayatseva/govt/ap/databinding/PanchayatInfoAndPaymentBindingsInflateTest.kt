/*
 * Inflates each panchayat info and payment binding under Robolectric with the app theme. Every
 * failure is collected before the test fails, so one run reports all broken layouts instead of
 * stopping at the first.
 */
package com.beltelin.panchayatseva.govt.ap.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import com.beltelin.panchayatseva.govt.ap.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PanchayatInfoAndPaymentBindingsInflateTest {

    /** Each of the six panchayat info and payment bindings, inflated from its layout (bind finds every id). */
    private val bindings: List<Pair<String, (LayoutInflater) -> View>> = listOf(
        "FragmentPanchayatInfoBinding" to { i -> FragmentPanchayatInfoBinding.inflate(i).root },
        "FragmentPanchayatResolutionListBinding" to { i ->
            FragmentPanchayatResolutionListBinding.inflate(i).contentPanchayatResolutionList.root
        },
        "FragmentPanchayatBankAccountBinding" to { i ->
            FragmentPanchayatBankAccountBinding.inflate(i).contentBankAccountList.root
        },
        "ActivityPaymentOptionsBinding" to { i -> ActivityPaymentOptionsBinding.inflate(i).root },
        "ActivityPaymentSuccessBinding" to { i -> ActivityPaymentSuccessBinding.inflate(i).root },
        "ActivityPaytmBinding" to { i -> ActivityPaytmBinding.inflate(i).root },
    )

    @Test
    fun everyBindingInflates() {
        // Inflating through AppTheme lets the layouts' theme attributes resolve as they would
        // inside an activity.
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // Each entry maps to null on success or to a "name: error" line, and mapNotNull keeps only
        // the failures. Throwable is caught so that errors raised by inflation, not just assertion
        // failures, are recorded.
        val failures = bindings.mapNotNull { (name, inflate) ->
            try {
                assertNotNull(inflate(inflater))
                null
            } catch (error: Throwable) {
                "$name: $error"
            }
        }
        // Puts each failure on its own line inside one AssertionError.
        if (failures.isNotEmpty()) throw AssertionError(failures.joinToString("\n"))
    }
}
