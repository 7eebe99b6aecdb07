/*
 * Runs ValidationUtils rules against real Android and Material views under Robolectric. Most rules
 * take a TextInputLayout, its TextInputEditText, and empty, invalid and help messages. errorOf
 * sets the text, runs the rule and reads back the layout's error, so each assertion names the
 * message the rule chose. The date-of-birth, spinner, gender and site-area checks are called
 * directly because they take other views or plain strings.
 */
package com.beltelin.panchayatseva.govt.ap.utils

import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.beltelin.panchayatseva.govt.ap.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ValidationUtilsTest {

    /**
     * setUp rebuilds these before each test, so an error left by one test cannot leak into the
     * next.
     */
    private lateinit var context: ContextThemeWrapper
    private lateinit var layout: TextInputLayout
    private lateinit var field: TextInputEditText

    @Before
    fun setUp() {
        // Material's TextInputLayout rejects a context without a suitable theme, so the views are
        // built on the app's AppTheme.
        context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        layout = TextInputLayout(context)
        field = TextInputEditText(context)
    }

    /** Runs [rule] on [text] and returns the error it left ("" when it passed). */
    private fun errorOf(text: String, rule: (TextInputLayout, TextInputEditText) -> Boolean): String {
        field.setText(text)
        val ok = rule(layout, field)
        val error = layout.error?.toString()
        // Holds each rule to its contract: it returns true exactly when it leaves the layout
        // without an error. A rule that fails silently, or passes with a stale message, is caught
        // here.
        assertEquals("result and error disagree for '$text'", ok, error == null)
        return error ?: ""
    }

    @Test
    fun aadhaarNeedsTwelveDigitsAndIsAlwaysRequired() {
        val rule = { l: TextInputLayout, e: TextInputEditText ->
            ValidationUtils.validateAadhaarNumberWithErrorLayouts(l, e, "empty", "invalid", "help")
        }
        assertEquals("", errorOf("234567890123", rule))
        assertEquals("invalid", errorOf("23456789012", rule))
        assertEquals("invalid", errorOf("2345678901ab", rule))
        // Whitespace alone counts as empty, not as a malformed number.
        assertEquals("empty", errorOf("  ", rule))

        val optional = { l: TextInputLayout, e: TextInputEditText ->
            ValidationUtils.validateAidforHouseandVacantLandforDeadOwner(l, e, "empty", "invalid", "help", false)
        }
        // With the last argument false, an empty field passes, yet a short value such as 1234
        // still gets the invalid message.
        assertEquals("", errorOf("", optional))
        assertEquals("invalid", errorOf("1234", optional))
    }

    @Test
    fun phoneNumberIsATenDigitMobile() {
        val rule = { l: TextInputLayout, e: TextInputEditText ->
            ValidationUtils.validatePhoneNumber(l, e, "empty", "invalid", "help", true)
        }
        assertEquals("", errorOf("9876543210", rule))
        // Ten digits are not enough: a number starting with 5 is rejected, while one starting with
        // 9 passes.
        assertEquals("invalid", errorOf("5876543210", rule))
        assertEquals("invalid", errorOf("987654321", rule))
        assertEquals("empty", errorOf("", rule))
    }

    @Test
    fun ownerMustBeAtLeastEighteen() {
        val activity: Activity = Robolectric.buildActivity(Activity::class.java).create().get()
        val format = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        // Today minus exactly 18 years must pass and the next day must fail, which pins the
        // boundary to the birthday itself. Both dates are formatted as dd/MM/yyyy, the only form
        // these assertions accept.
        val eighteenToday = Calendar.getInstance().apply { add(Calendar.YEAR, -18) }
        val eighteenTomorrow = (eighteenToday.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }

        assertTrue(ValidationUtils.checkIsDobAbove18(format.format(eighteenToday.time), layout, activity))
        assertNull(layout.error)
        assertFalse(ValidationUtils.checkIsDobAbove18(format.format(eighteenTomorrow.time), layout, activity))
        assertEquals(activity.getString(R.string.common_dob_below_18), layout.error)
        // A date in another format gets the invalid-date message rather than the under-18 one.
        assertFalse(ValidationUtils.checkIsDobAbove18("2000-01-01", layout, activity))
        assertEquals(activity.getString(R.string.common_invalid_dob), layout.error)
        // 31 February does not exist, so it must be refused rather than rolled over into March.
        assertFalse(ValidationUtils.checkIsDobAbove18("31/02/2000", layout, activity))
    }

    @Test
    fun coordinatesMustBeCapturedAndInRange() {
        val latitude = { l: TextInputLayout, e: TextInputEditText ->
            ValidationUtils.validateLatitude(l, e, "capture", "invalid", "help", true)
        }
        val longitude = { l: TextInputLayout, e: TextInputEditText ->
            ValidationUtils.validateLongitude(l, e, "capture", "invalid", "help", true)
        }
        assertEquals("", errorOf("17.385", latitude))
        assertEquals("", errorOf("-90", latitude))
        assertEquals("invalid", errorOf("90.5", latitude))
        assertEquals("invalid", errorOf("north", latitude))
        // 0.0 is treated as a coordinate never captured, so it gets the capture message like an
        // empty field, not the range message.
        assertEquals("capture", errorOf("0.0", latitude))
        assertEquals("capture", errorOf("", latitude))
        assertEquals("", errorOf("78.48", longitude))
        assertEquals("", errorOf("-180", longitude))
        assertEquals("invalid", errorOf("180.01", longitude))
    }

    @Test
    fun spinnerRejectsEmptyAndChoose() {
        val spinner = AutoCompleteTextView(context)
        // Each pair is the spinner text and whether it should pass; Choose is rejected like an
        // empty selection.
        for ((text, valid) in listOf("" to false, "Choose" to false, "Village A" to true)) {
            spinner.setText(text)
            assertEquals(text, valid, ValidationUtils.validateSpinnerValue(layout, spinner, "pick one"))
            assertEquals(text, if (valid) null else "pick one", layout.error?.toString())
        }
    }

    @Test
    fun numbersAndAreasFollowTheirRanges() {
        val threeToSixteen = { l: TextInputLayout, e: TextInputEditText ->
            ValidationUtils.validateNumberValues_3_16(l, e, "empty", "invalid", "help", true)
        }
        val withZero = { l: TextInputLayout, e: TextInputEditText ->
            ValidationUtils.validateNumberValues_1_16_INCLUDES_ZERO(l, e, "empty", "invalid", "help", true)
        }
        val length = { l: TextInputLayout, e: TextInputEditText ->
            ValidationUtils.validateSiteLengthBreadthValuesValid(l, e, "empty", "invalid", "help", true)
        }
        assertEquals("", errorOf("100", threeToSixteen))
        // Three digits are the minimum: 100 passes and 99 is too short. 000 fails although it has
        // three characters.
        assertEquals("invalid", errorOf("000", threeToSixteen))
        assertEquals("invalid", errorOf("99", threeToSixteen))
        assertEquals("", errorOf("0", withZero))
        assertEquals("", errorOf("12.5", length))
        assertEquals("invalid", errorOf("0", length))
        assertEquals("invalid", errorOf("abc", length))

        // Worked numbers: 10 cents gives 484.00 (48.4 per cent) and 90 square feet gives 10.00
        // (divided by 9), both with two decimals.
        assertEquals("484.00", ValidationUtils.siteAreaConversions("10", "CENTS"))
        assertEquals("10.00", ValidationUtils.siteAreaConversions("90", "SQUARE_FEET"))
        // A unit outside the known ones, such as the CHOOSE placeholder, throws rather than
        // returning a value.
        assertTrue(runCatching { ValidationUtils.siteAreaConversions("10", "CHOOSE") }.isFailure)
    }

    @Test
    fun genderErrorShowsUntilAButtonIsChecked() {
        val group = RadioGroup(context)
        val male = RadioButton(context).apply { id = View.generateViewId() }
        group.addView(male)
        val error = TextView(context)

        // With no button checked, the rule fails and shows the error TextView; checking one hides
        // it with GONE.
        assertFalse(ValidationUtils.validateGenderWithErrorLayouts(group, error))
        assertEquals(View.VISIBLE, error.visibility)
        group.check(male.id)
        assertTrue(ValidationUtils.validateGenderWithErrorLayouts(group, error))
        assertEquals(View.GONE, error.visibility)
    }
}
