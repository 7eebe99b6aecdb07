/*
 * Checks form fields and reports the outcome on TextInputLayouts. Most public checks funnel into
 * check(), which trims the text, applies the required rule and then a regex or numeric predicate.
 * The result goes through pass() or fail(), so the layout's error always reflects the last check
 * made. Many public functions only forward to a shared check with identical rules. Radio
 * selections report through a separate TextView instead of a layout. The object also converts land
 * areas to square yards and styles auction status labels.
 */
package com.beltelin.panchayatseva.govt.ap.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.model.dao.house.LandMeasurementType
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Form field checks. Each returns true when the field is valid and then clears the layout's
 * error; otherwise it sets the error message and returns false. With `isRequired` false an empty
 * field passes. The help messages are not shown.
 */
object ValidationUtils {

    /** The date-picker format of the owners' date of birth. */
    private const val DOB_PATTERN = "dd/MM/yyyy"
    /**
     * The number of years added to the birth date in checkIsDobAbove18.
     */
    private const val ADULT_AGE = 18

    /**
     * Regex.matches tests the whole text, so these patterns need no anchors: "12345678901" (11
     * digits) fails AADHAAR.
     */
    private val AADHAAR = Regex("\\d{12}")
    /**
     * The first digit must be 6 to 9, followed by nine more digits: "5123456789" fails on its
     * first digit.
     */
    private val MOBILE = Regex("[6-9]\\d{9}")
    private val PERSON_NAME = Regex("[A-Za-z][A-Za-z .]*")
    /**
     * Text must start with a letter or digit, so leading punctuation fails. Inner spaces pass
     * because check() trims only the ends.
     */
    private val PROPERTY_NAME = Regex("[A-Za-z0-9][A-Za-z0-9 .,&'()/-]*")
    private val STREET_NAME = Regex("[A-Za-z0-9][A-Za-z0-9 .,'()/#-]*")
    private val DOOR_NUMBER = Regex("[A-Za-z0-9][A-Za-z0-9 .,/-]*")
    private val SANCTION_ID = Regex("[A-Za-z0-9][A-Za-z0-9/-]*")
    /**
     * A non-zero first digit plus 2 to 15 more: "100" passes, while "99" and "0100" fail.
     */
    private val DIGITS_3_16 = Regex("[1-9]\\d{2,15}")
    private val DIGITS_1_16 = Regex("[1-9]\\d{0,15}")
    /**
     * "0" on its own is the only zero-led text accepted; "00" and "007" fail.
     */
    private val DIGITS_1_16_WITH_ZERO = Regex("0|[1-9]\\d{0,15}")

    /** Square yards per unit of each land measurement type. */
    private val SQ_YARDS_PER_UNIT = mapOf(
        LandMeasurementType.YARDS.name to 1.0,
        LandMeasurementType.SQUARE_FEET.name to 1.0 / 9.0,
        LandMeasurementType.CENTS.name to 48.4,
        LandMeasurementType.GUNTHAS.name to 121.0
    )

    /**
     * Clearing the error here is what removes a message left over from an earlier failed check
     * once the field becomes valid.
     */
    private fun pass(layout: TextInputLayout): Boolean {
        layout.error = null
        return true
    }

    private fun fail(layout: TextInputLayout, message: String): Boolean {
        layout.error = message
        return false
    }

    /** The shared shape: trimmed text, empty check, then [isValid]. */
    private fun check(
        layout: TextInputLayout,
        editText: EditText,
        emptyMsg: String,
        invalidMsg: String,
        isRequired: Boolean,
        isValid: (String) -> Boolean
    ): Boolean {
        // Because the text is trimmed, whitespace-only input counts as empty, and the predicate
        // never sees leading or trailing spaces.
        val text = editText.text.toString().trim()
        return when {
            // Emptiness is decided before isValid runs, so predicates never receive an empty
            // string. An optional empty field passes and has its old error cleared.
            text.isEmpty() -> if (isRequired) fail(layout, emptyMsg) else pass(layout)
            isValid(text) -> pass(layout)
            else -> fail(layout, invalidMsg)
        }
    }

    /**
     * Clears the current error at once and again after every edit, so the message disappears as
     * soon as the field changes. Each call adds another watcher, so this belongs in one-time
     * setup.
     */
    private fun clearErrorOnChange(layout: TextInputLayout, field: TextView) {
        layout.error = null
        field.addTextChangedListener(ViewUtils.afterTextChanged { layout.error = null })
    }

    fun clearSpinnerAndLayoutSetErrorMessage(layout: TextInputLayout, spinner: AutoCompleteTextView) =
        clearErrorOnChange(layout, spinner)

    fun clearTextInputEditTextAndLayoutErrorMessage(layout: TextInputLayout, editText: TextInputEditText) =
        clearErrorOnChange(layout, editText)

    /**
     * A predicate of true turns check() into a required-only test. The empty message doubles as
     * the invalid one, which can never be shown.
     */
    fun hasText(layout: TextInputLayout, editText: EditText, emptyMsg: String): Boolean =
        check(layout, editText, emptyMsg, emptyMsg, true) { true }

    fun hasTextOrNot(
        layout: TextInputLayout, editText: EditText, emptyMsg: String, invalidMsg: String, helpMsg: String
    ): Boolean = hasText(layout, editText, emptyMsg)

    /** A value is picked: the text is neither empty nor the "Choose" placeholder. */
    fun hasSpinnerValueChoose(layout: TextInputLayout, spinner: AutoCompleteTextView, message: String): Boolean {
        val text = spinner.text.toString().trim()
        // The placeholder comes from string resources, so the comparison follows the current
        // locale's translation of "Choose".
        val choose = spinner.context.getString(R.string.choose_item)
        return if (text.isEmpty() || text == choose) fail(layout, message) else pass(layout)
    }

    fun validateSpinnerValue(layout: TextInputLayout, spinner: AutoCompleteTextView, message: String): Boolean =
        hasSpinnerValueChoose(layout, spinner, message)

    /**
     * Any non-empty text passes here, so only the required rule applies; validateLatitude also
     * checks the range.
     */
    fun hasLatitudeValue(
        layout: TextInputLayout, editText: EditText, emptyMsg: String, invalidMsg: String, isRequired: Boolean
    ): Boolean = check(layout, editText, emptyMsg, invalidMsg, isRequired) { true }

    fun hasLongitudeValue(
        layout: TextInputLayout, editText: EditText, emptyMsg: String, invalidMsg: String, isRequired: Boolean
    ): Boolean = check(layout, editText, emptyMsg, invalidMsg, isRequired) { true }

    /**
     * A number within ±[limit]. "0.0", the value shown when nothing was stored, counts as not
     * captured and gets [emptyMsg].
     */
    private fun validateCoordinate(
        layout: TextInputLayout, editText: EditText, emptyMsg: String, invalidMsg: String,
        isRequired: Boolean, limit: Double
    ): Boolean {
        // This test runs before check(), so a required "0.0" or "0" gets the empty message rather
        // than the invalid one. An optional zero goes on to check() and passes as in range.
        if (isRequired && editText.text.toString().trim().toDoubleOrNull() == 0.0) {
            return fail(layout, emptyMsg)
        }
        return check(layout, editText, emptyMsg, invalidMsg, isRequired) {
            val value = it.toDoubleOrNull()
            // The bounds are inclusive: with limit 90, "90" passes, "90.0001" fails, and "abc"
            // fails because it is not a number.
            value != null && value >= -limit && value <= limit
        }
    }

    /**
     * Latitude is checked within ±90; validateLongitude below checks within ±180.
     */
    fun validateLatitude(
        layout: TextInputLayout, editText: EditText, emptyMsg: String, invalidMsg: String,
        helpMsg: String, isRequired: Boolean
    ): Boolean = validateCoordinate(layout, editText, emptyMsg, invalidMsg, isRequired, 90.0)

    fun validateLongitude(
        layout: TextInputLayout, editText: EditText, emptyMsg: String, invalidMsg: String,
        helpMsg: String, isRequired: Boolean
    ): Boolean = validateCoordinate(layout, editText, emptyMsg, invalidMsg, isRequired, 180.0)

    fun validatePropertyNameText(
        layout: TextInputLayout, editText: EditText, emptyMsg: String, invalidMsg: String,
        helpMsg: String, isRequired: Boolean
    ): Boolean = check(layout, editText, emptyMsg, invalidMsg, isRequired) { PROPERTY_NAME.matches(it) }

    fun validateStreetNameText(
        layout: TextInputLayout, editText: EditText, emptyMsg: String, invalidMsg: String,
        helpMsg: String, isRequired: Boolean
    ): Boolean = check(layout, editText, emptyMsg, invalidMsg, isRequired) { STREET_NAME.matches(it) }

    fun validateGPSanctionId(
        layout: TextInputLayout, editText: EditText, emptyMsg: String, invalidMsg: String,
        helpMsg: String, isRequired: Boolean
    ): Boolean = check(layout, editText, emptyMsg, invalidMsg, isRequired) { SANCTION_ID.matches(it) }

    /** 3 to 16 digits, no leading zero (so zero itself fails). */
    fun validateNumberValues_3_16(
        layout: TextInputLayout, editText: EditText, emptyMsg: String, invalidMsg: String,
        helpMsg: String, isRequired: Boolean
    ): Boolean = check(layout, editText, emptyMsg, invalidMsg, isRequired) { DIGITS_3_16.matches(it) }

    /** 1 to 16 digits, no leading zero (so zero itself fails). */
    fun validateNumberValues_1_16(
        layout: TextInputLayout, editText: EditText, emptyMsg: String, invalidMsg: String,
        helpMsg: String, isRequired: Boolean
    ): Boolean = check(layout, editText, emptyMsg, invalidMsg, isRequired) { DIGITS_1_16.matches(it) }

    /** 1 to 16 digits, no leading zero, or "0". */
    fun validateNumberValues_1_16_INCLUDES_ZERO(
        layout: TextInputLayout, editText: EditText, emptyMsg: String, invalidMsg: String,
        helpMsg: String, isRequired: Boolean
    ): Boolean = check(layout, editText, emptyMsg, invalidMsg, isRequired) { DIGITS_1_16_WITH_ZERO.matches(it) }

    /** Always required: 12 digits. */
    fun validateAadhaarNumberWithErrorLayouts(
        layout: TextInputLayout, editText: EditText, emptyMsg: String, invalidMsg: String, helpMsg: String
    ): Boolean = check(layout, editText, emptyMsg, invalidMsg, true) { AADHAAR.matches(it) }

    /**
     * Applies the same 12-digit rule as the Aadhaar check, but the field may be left empty when
     * isRequired is false.
     */
    fun validateAidforHouseandVacantLandforDeadOwner(
        layout: TextInputLayout, editText: EditText, emptyMsg: String, invalidMsg: String,
        helpMsg: String, isRequired: Boolean
    ): Boolean = check(layout, editText, emptyMsg, invalidMsg, isRequired) { AADHAAR.matches(it) }

    /** A person's name: letters, spaces and dots, starting with a letter. */
    fun validateCitizenText(
        layout: TextInputLayout, editText: EditText, emptyMsg: String, invalidMsg: String,
        helpMsg: String, isRequired: Boolean
    ): Boolean = check(layout, editText, emptyMsg, invalidMsg, isRequired) { PERSON_NAME.matches(it) }

    /**
     * validateName, validateSurName and validateFatherOrSpouseText all apply the person-name rule
     * of validateCitizenText.
     */
    fun validateName(
        layout: TextInputLayout, editText: EditText, emptyMsg: String, invalidMsg: String,
        helpMsg: String, isRequired: Boolean
    ): Boolean = validateCitizenText(layout, editText, emptyMsg, invalidMsg, helpMsg, isRequired)

    fun validateSurName(
        layout: TextInputLayout, editText: EditText, emptyMsg: String, invalidMsg: String,
        helpMsg: String, isRequired: Boolean
    ): Boolean = validateCitizenText(layout, editText, emptyMsg, invalidMsg, helpMsg, isRequired)

    fun validateFatherOrSpouseText(
        layout: TextInputLayout, editText: EditText, emptyMsg: String, invalidMsg: String,
        helpMsg: String, isRequired: Boolean
    ): Boolean = validateCitizenText(layout, editText, emptyMsg, invalidMsg, helpMsg, isRequired)

    /** An Indian mobile number: 10 digits starting with 6 to 9. */
    fun validatePhoneNumber(
        layout: TextInputLayout, editText: EditText, emptyMsg: String, invalidMsg: String,
        helpMsg: String, isRequired: Boolean
    ): Boolean = check(layout, editText, emptyMsg, invalidMsg, isRequired) { MOBILE.matches(it) }

    /** The owner is at least 18 today; [dob] is "dd/MM/yyyy". */
    fun checkIsDobAbove18(dob: String, layout: TextInputLayout, activity: Activity): Boolean {
        // Strict parsing (isLenient false) rejects impossible dates, such as day 31 in a 30-day
        // month, instead of rolling them into the next month. A ParseException is mapped to null,
        // so bad text and impossible dates share the invalid-date message.
        val birth = try {
            SimpleDateFormat(DOB_PATTERN, Locale.ENGLISH).apply { isLenient = false }.parse(dob.trim())
        } catch (e: ParseException) {
            null
        } ?: return fail(layout, activity.getString(R.string.common_invalid_dob))
        // The 18th birthday is the birth date plus 18 calendar years, at the parsed midnight in
        // the device time zone.
        val adultFrom = Calendar.getInstance().apply {
            time = birth
            add(Calendar.YEAR, ADULT_AGE)
        }
        // Only a birthday still in the future fails. On the 18th birthday itself, adultFrom is
        // that day's midnight, which is not after now, so the owner passes.
        return if (adultFrom.after(Calendar.getInstance())) {
            fail(layout, activity.getString(R.string.common_dob_below_18))
        } else {
            pass(layout)
        }
    }

    /** A gender is checked: the error label hides; otherwise it shows. */
    fun validateGenderWithErrorLayouts(radioGroup: RadioGroup, errorView: TextView): Boolean =
        hasIsAadhaarAvailableSelected(radioGroup.checkedRadioButtonId, errorView)

    /** [selectedId] is a checked radio button (View.NO_ID is none): the error label hides; otherwise it shows. */
    fun hasIsAadhaarAvailableSelected(selectedId: Int, errorView: TextView): Boolean {
        // Any id other than View.NO_ID counts as a selection. GONE rather than INVISIBLE means the
        // hidden label takes no space.
        val selected = selectedId != View.NO_ID
        errorView.visibility = if (selected) View.GONE else View.VISIBLE
        return selected
    }

    fun validateDoorNumber(
        layout: TextInputLayout, editText: EditText, emptyMsg: String, invalidMsg: String, isRequired: Boolean
    ): Boolean = check(layout, editText, emptyMsg, invalidMsg, isRequired) { DOOR_NUMBER.matches(it) }

    fun validateApartmentCommunityNameText(
        layout: TextInputLayout, editText: EditText, emptyMsg: String, invalidMsg: String, isRequired: Boolean
    ): Boolean = check(layout, editText, emptyMsg, invalidMsg, isRequired) { PROPERTY_NAME.matches(it) }

    /**
     * Text that does not parse becomes 0.0 and fails like zero and negatives: "2.5" passes, while
     * "0", "-3" and "abc" fail.
     */
    private fun isPositiveDecimal(text: String): Boolean = (text.toDoubleOrNull() ?: 0.0) > 0.0

    /** A decimal above zero; a text that is not a number is invalid (no exception). */
    fun validateSiteLengthBreadthValuesValid(
        layout: TextInputLayout, editText: EditText, emptyMsg: String, invalidMsg: String,
        helpMsg: String, isRequired: Boolean
    ): Boolean = check(layout, editText, emptyMsg, invalidMsg, isRequired, ::isPositiveDecimal)

    /**
     * validateSiteAreaInCents and validateSiteArea apply the same above-zero rule; no
     * unit-specific limit is checked.
     */
    fun validateSiteAreaInCents(
        layout: TextInputLayout, editText: EditText, emptyMsg: String, invalidMsg: String,
        helpMsg: String, isRequired: Boolean
    ): Boolean = check(layout, editText, emptyMsg, invalidMsg, isRequired, ::isPositiveDecimal)

    fun validateSiteArea(
        layout: TextInputLayout, editText: EditText, emptyMsg: String, invalidMsg: String,
        helpMsg: String, isRequired: Boolean
    ): Boolean = check(layout, editText, emptyMsg, invalidMsg, isRequired, ::isPositiveDecimal)

    /**
     * [value] in the unit of [type] (a LandMeasurementType name) as square yards with two
     * decimals. Throws for a type without a factor (Choose, length x breadth) or a non-number.
     */
    fun siteAreaConversions(value: String, type: String?): String {
        val factor = SQ_YARDS_PER_UNIT[type] ?: throw IllegalArgumentException("No conversion for $type")
        // For example, "2" in CENTS gives 2 × 48.4 = 96.80, and "90" in SQUARE_FEET gives 90 × 1/9
        // = 10.00. The English locale keeps a dot as the decimal separator whatever the device
        // language.
        return String.format(Locale.ENGLISH, "%.2f", value.toDouble() * factor)
    }

    fun updateAuctionStatusView(
        textView: TextView,
        context: Context,
        @DrawableRes background: Int,
        @ColorRes textColor: Int,
        @StringRes text: Int
    ) {
        // Text, background and text colour all come from resource ids. They are resolved through
        // the given context, so theme-dependent values follow that context.
        textView.setText(text)
        textView.background = ContextCompat.getDrawable(context, background)
        textView.setTextColor(ContextCompat.getColor(context, textColor))
    }
}
