package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.vacantland.form

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.utils.ValidationUtils

/** The shape of the ValidationUtils text checks: layout, field, three messages, required. */
private typealias TextRule = (TextInputLayout, EditText, String, String, String, Boolean) -> Boolean

/**
 * Checks the first otherOwnersCount extra owners of the vacant land form as the trade licence form
 * does: Aadhaar format and repeats (the main owner's number counts), name, surname, father or
 * spouse, gender, mobile, date of birth and age. Every owner is checked, so all errors show at
 * once; true only when all pass. A missing child is skipped.
 */
fun checkOtherOwnerValidation(activity: VacantLandFormActivity): Boolean {
    val res = activity.resources
    val aadhaarNumbers =
        mutableListOf(activity.vlstaticOwnerFormLayoutBinding.aadhaarNumberEt.text.toString())
    var isValid = true
    for (i in 0 until activity.otherOwnersCount) {
        val owner: View = activity.binding.otherOwnersParentLayout.getChildAt(i) ?: continue

        fun check(
            layoutId: Int, fieldId: Int, rule: TextRule, empty: Int, invalid: Int, help: Int
        ) {
            if (!rule(
                    owner.findViewById(layoutId), owner.findViewById<TextInputEditText>(fieldId),
                    res.getString(empty), res.getString(invalid), res.getString(help), true
                )
            ) isValid = false
        }

        val aadhaarLayout = owner.findViewById<TextInputLayout>(R.id.aadhaarNumberLayout)
        val aadhaarEt = owner.findViewById<TextInputEditText>(R.id.aadhaarNumberEt)
        if (!ValidationUtils.validateAadhaarNumberWithErrorLayouts(
                aadhaarLayout, aadhaarEt,
                res.getString(R.string.empty_sugg_msg_aadhaar_number),
                res.getString(R.string.invalid_sugg_msg_aadhaar_number),
                res.getString(R.string.help_msg_aadhaar_number)
            )
        ) isValid = false
        // Only numbers not seen before are kept, so each owner is compared with all earlier ones.
        val aadhaar = aadhaarEt.text.toString()
        if (aadhaar in aadhaarNumbers) {
            aadhaarLayout.error = res.getString(R.string.multi_owner_duplicate_aadhaar_warn)
            isValid = false
        } else {
            aadhaarNumbers.add(aadhaar)
        }

        check(
            R.id.nameLayout, R.id.nameEt, ValidationUtils::validateName,
            R.string.empty_sugg_msg_name, R.string.invalid_sugg_msg_name, R.string.help_msg_name
        )
        check(
            R.id.surNameLayout, R.id.surNameEt, ValidationUtils::validateSurName,
            R.string.empty_sugg_msg_sur_name, R.string.invalid_sugg_msg_sur_name,
            R.string.help_msg_sur_name
        )
        check(
            R.id.fatherOrSpouseLayout, R.id.fatherOrSpouseEt,
            ValidationUtils::validateFatherOrSpouseText,
            R.string.empty_sugg_msg_father_or_spouse_name,
            R.string.invalid_sugg_msg_father_or_spouse_name,
            R.string.help_msg_father_or_spouse_name
        )
        check(
            R.id.mobileNumberLayout, R.id.mobileNumberEt, ValidationUtils::validatePhoneNumber,
            R.string.empty_sugg_msg_mobile_number, R.string.invalid_sugg_msg_mobile_number,
            R.string.help_msg_mobile_number
        )
        if (!ValidationUtils.validateGenderWithErrorLayouts(
                owner.findViewById<RadioGroup>(R.id.radioGender),
                owner.findViewById<TextView>(R.id.genderErrorMsg)
            )
        ) isValid = false

        // The age is judged only once a date is given, so an empty date shows one message.
        val dobLayout = owner.findViewById<TextInputLayout>(R.id.dateOfBirthLayout)
        val dobEt = owner.findViewById<TextInputEditText>(R.id.dateOfBirthEt)
        if (!ValidationUtils.hasTextOrNot(
                dobLayout, dobEt,
                res.getString(R.string.empty_sugg_msg_select_dob),
                res.getString(R.string.invalid_sugg_msg_select_dob),
                res.getString(R.string.help_msg_select_dob)
            ) || !ValidationUtils.checkIsDobAbove18(dobEt.text.toString(), dobLayout, activity)
        ) isValid = false
    }
    return isValid
}
