/*
 * Checks the fields of a kolagaram survey form held by KolagaramFormActivity and returns true only
 * when none of its checks fail. checkValidation first runs a gate inside a do-while(false) block.
 * When no photo has been taken, the gate tests whether the owner and kolagaram fields are all
 * empty and, if so, shows a warning dialog. Otherwise it requires the photo and, once a photo
 * exists, captured coordinates. It then calls one validator per kolagaram and owner field,
 * clearing a shared flag on each failure without stopping, and passes any extra owner blocks to
 * checkOtherOwnerValidation, which uses the companion-level aadharNumbersList and
 * validateOwnerAadhaarNumbers to catch repeated Aadhaar numbers.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.kolagaram.form

import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.utils.ActivityHelper
import com.beltelin.panchayatseva.govt.ap.utils.AlertDialogUtils
import com.beltelin.panchayatseva.govt.ap.utils.ValidationUtils
import com.beltelin.panchayatseva.govt.ap.utils.ViewUtils
import java.util.Locale

/**
 * The class has no instance state; every member lives in the companion object, so the validators
 * are reached without creating an instance.
 */
class KolagaramValidations {
    companion object {
        /**
         * Being in the companion object, one list serves every activity instance.
         * checkOtherOwnerValidation clears it at its start and refills it, so after a call it
         * holds the main owner's Aadhaar text followed by each non-repeated other-owner Aadhaar,
         * in child order.
         */
        val aadharNumbersList: MutableList<String> = mutableListOf()

        /**
         * Collects the outcome in validationSuccess, which starts true and is only ever set to
         * false. No check returns early, so every validator below is called in one pass with its
         * own layout and messages, even after an earlier one has failed.
         */
        fun checkValidation(activity: KolagaramFormActivity): Boolean {
            var validationSuccess = true
            // The do-while(false) body runs exactly once and exists so the break at the dialog can
            // leave the gate early; the field checks after the block run either way.
            do {
                // The emptiness probe runs only while no photo has been taken. Because the terms
                // are joined with &&, evaluation stops at the first field whose hasText call
                // returns true. For example, a filled Aadhaar field makes the first term false, so
                // no other hasText call is made and control drops to the photo check. Gender is
                // probed through validateGenderWithErrorLayouts in the middle of the chain.
                if (!activity.KOLAGARAM_TAKEN_PHOTO) {
                    // Owner details
                    if (!ValidationUtils.hasText(
                            activity.staticOwnerFormLayoutBinding.aadhaarNumberLayout,
                            activity.staticOwnerFormLayoutBinding.aadhaarNumberEt,
                            activity.resources.getString(R.string.empty_sugg_msg_aadhaar_number)
                        ) &&
                        !ValidationUtils.hasText(
                            activity.staticOwnerFormLayoutBinding.nameLayout,
                            activity.staticOwnerFormLayoutBinding.nameEt,
                            activity.resources.getString(R.string.empty_sugg_msg_name)
                        ) &&
                        !ValidationUtils.hasText(
                            activity.staticOwnerFormLayoutBinding.surNameLayout,
                            activity.staticOwnerFormLayoutBinding.surNameEt,
                            activity.resources.getString(R.string.empty_sugg_msg_sur_name)
                        ) &&
                        !ValidationUtils.hasText(
                            activity.staticOwnerFormLayoutBinding.fatherOrSpouseLayout,
                            activity.staticOwnerFormLayoutBinding.fatherOrSpouseEt,
                            activity.resources.getString(R.string.empty_sugg_msg_father_or_spouse_name)
                        ) &&
                        !ValidationUtils.hasText(
                            activity.staticOwnerFormLayoutBinding.mobileNumberLayout,
                            activity.staticOwnerFormLayoutBinding.mobileNumberEt,
                            activity.resources.getString(R.string.empty_sugg_msg_mobile_number)
                        ) &&
                        !ValidationUtils.validateGenderWithErrorLayouts(
                            activity.staticOwnerFormLayoutBinding.radioGender,
                            activity.staticOwnerFormLayoutBinding.genderErrorMsg
                        ) &&
                        !ValidationUtils.hasText(
                            activity.staticOwnerFormLayoutBinding.dateOfBirthLayout,
                            activity.staticOwnerFormLayoutBinding.dateOfBirthEt,
                            activity.resources.getString(R.string.empty_sugg_msg_select_dob)
                        )
                    ) {
                        // When none of the fields pass, show the validation error dialog and skip the photo check
                        if (!ValidationUtils.hasText(
                                activity.binding.llKolagaramName,
                                activity.binding.kolagaramNameEt,
                                activity.resources.getString(R.string.empty_sugg_msg_kol_name)
                            ) &&
                            // GP Sanction ID
                            !ValidationUtils.hasText(
                                activity.binding.kolagaramGPSanctionIdLayout,
                                activity.binding.kolagaramGPSanctionIdEt,
                                activity.resources.getString(R.string.empty_sugg_msg_kol_gp_sanction_id)
                            ) &&
                            // Annual turnover
                            !ValidationUtils.hasText(
                                activity.binding.kolagaramAnnualTurnoverLayout,
                                activity.binding.kolagaramAnnualTurnoverEt,
                                activity.resources.getString(R.string.empty_sugg_msg_kol_annual_turnover)
                            ) &&
                            // select street
                            !ValidationUtils.hasSpinnerValueChoose(
                                activity.binding.kolagaramStreetNameSpinnerLayout,
                                activity.binding.kolagaramStreetNameSpinner,
                                activity.getString(R.string.select_street)
                            ) &&
                            // select village
                            !ValidationUtils.hasSpinnerValueChoose(
                                activity.binding.villageNameLayout,
                                activity.binding.villageNameSpinner,
                                activity.resources.getString(R.string.empty_sugg_msg_village_name)
                            ) &&
                            // select goods type
                            !ValidationUtils.hasSpinnerValueChoose(
                                activity.binding.kolagaramGoodsTypeLayout,
                                activity.binding.kolagaramGoodsTypeSpinner,
                                activity.resources.getString(R.string.choose_correct_goods_value)
                            ) &&
                            // select motor capacity
                            !ValidationUtils.hasSpinnerValueChoose(
                                activity.binding.kolagaramMotorCapacityLayout,
                                activity.binding.kolagaramMotorCapacitySpinner,
                                activity.resources.getString(R.string.choose_correct_motor_capacity_value)
                            ) &&
                            // Location
                            !ValidationUtils.hasLongitudeValue(
                                activity.binding.gpsCaptureLayout.longitudeLayout,
                                activity.binding.gpsCaptureLayout.longitudeEt,
                                activity.resources.getString(R.string.capture_location),
                                activity.resources.getString(R.string.invalid_capture),
                                true
                            ) &&
                            !ValidationUtils.hasLatitudeValue(
                                activity.binding.gpsCaptureLayout.latitudeLayout,
                                activity.binding.gpsCaptureLayout.latitudeEt,
                                activity.resources.getString(R.string.capture_location),
                                activity.resources.getString(R.string.invalid_capture),
                                true
                            )
                        ) {
                            // Reached only when every owner probe and every kolagaram probe,
                            // including both coordinate probes, returned false.
                            AlertDialogUtils.showOKDialog(
                                activity,
                                activity.resources.getString(R.string.form_contains_error),
                                activity.resources.getString(R.string.form_error_alert_message),
                                activity.resources.getDrawable(R.drawable.alert_warning_dialog_fillrequired_rounder_top_corners),
                                activity.resources.getDrawable(R.drawable.button_rounded_warning),
                                R.drawable.warning_icon
                            )
                            // Leaves the do-while block, so on this call the photo toast and
                            // coordinate checks are skipped and validationSuccess is not changed
                            // here. The field validators after the block still run and set the
                            // result.
                            break
                        }
                    }
                }
                // Reached either when a photo exists or when the probe above found some field with
                // text. Without a photo, the method records one failure and shows one toast, and
                // the coordinate checks in the else branch are not made.
                if (!activity.KOLAGARAM_TAKEN_PHOTO) {
                    ViewUtils.showToast(activity.resources.getString(R.string.capture_photo_message))
                    validationSuccess = false
                } else {
                    // With a photo present, longitude and latitude are validated independently,
                    // and both calls run even if the first fails. Only a failed longitude shows
                    // the location toast; a failed latitude just clears the flag, apart from
                    // whatever validateLatitude does with its own layout.
                    if (!ValidationUtils.validateLongitude(
                            activity.binding.gpsCaptureLayout.longitudeLayout,
                            activity.binding.gpsCaptureLayout.longitudeEt,
                            activity.resources.getString(R.string.capture_location),
                            activity.resources.getString(R.string.invalid_capture),
                            activity.resources.getString(R.string.help_msg_trade_name),
                            true
                        )
                    ) {
                        ViewUtils.showToast(activity.getString(R.string.location_error))
                        validationSuccess = false
                    }
                    if (!ValidationUtils.validateLatitude(
                            activity.binding.gpsCaptureLayout.latitudeLayout,
                            activity.binding.gpsCaptureLayout.latitudeEt,
                            activity.resources.getString(R.string.capture_location),
                            activity.resources.getString(R.string.invalid_capture),
                            activity.resources.getString(R.string.help_msg_trade_name),
                            true
                        )
                    ) {
                        validationSuccess = false
                    }
                }
            } while (false)
            // Kolagaram details
            if (!ValidationUtils.validatePropertyNameText(
                    activity.binding.llKolagaramName,
                    activity.binding.kolagaramNameEt,
                    activity.resources.getString(R.string.empty_sugg_msg_kol_name),
                    activity.resources.getString(R.string.invalid_sugg_msg_kol_name),
                    activity.resources.getString(R.string.help_msg_kol_name),
                    true
                )
            ) {
                validationSuccess = false
            }
            // Street spinner
            if (!ValidationUtils.validateSpinnerValue(
                    activity.binding.kolagaramStreetNameSpinnerLayout,
                    activity.binding.kolagaramStreetNameSpinner,
                    activity.getString(R.string.select_street)
                )
            ) {
                validationSuccess = false
            }

            // The free-text street field is checked only when the spinner text equals the
            // R.string.other resource. The comparison is exact, so it relies on the spinner
            // showing that same localized string.
            if (activity.binding.kolagaramStreetNameSpinner.text.toString() == activity.resources.getString(
                    R.string.other
                )
            ) {
                // The free-text street is validated here, and the duplicate lookup below still
                // runs when this check fails.
                if (!ValidationUtils.validateStreetNameText(
                        activity.binding.kolagaramStreetLayout,
                        activity.binding.kolagaramStreetNameEt,
                        activity.resources.getString(R.string.empty_sugg_msg_kol_address),
                        activity.resources.getString(R.string.invalid_sugg_msg_kol_address),
                        activity.resources.getString(R.string.help_msg_kol_address),
                        true
                    )
                ) {
                    validationSuccess = false
                }
                // Trimmed and lowercased with Locale.ROOT, so the duplicate lookup ignores
                // surrounding spaces and the device locale's case rules; for example, "  Main Road
                // " becomes "main road".
                val streetName =
                    activity.binding.kolagaramStreetNameEt.text.toString()
                        .trim().lowercase(Locale.ROOT)
                // The village name is passed exactly as the spinner shows it, without the trimming
                // or lowercasing applied to the street name.
                val villageName = activity.binding.villageNameSpinner.text.toString()
                // The duplicate result comes back through a callback that writes the local
                // validationSuccess. A duplicate therefore counts only if the callback is invoked
                // before this method reaches its return; an invocation after that cannot change
                // the value already returned.
                ActivityHelper.duplicateStreetName(
                    villageName,
                    streetName, activity.binding.kolagaramStreetLayout,
                    activity.getString(R.string.duplicate_street)
                ) { isDuplicate: Boolean ->
                    if (isDuplicate) {
                        validationSuccess = false
                    }
                }
            }
            //Village name spinner
            if (!ValidationUtils.validateSpinnerValue(
                    activity.binding.villageNameLayout,
                    activity.binding.villageNameSpinner,
                    activity.resources.getString(R.string.empty_sugg_msg_village_name)
                )
            ) {
                validationSuccess = false
            }
            // GP Sanction ID
            if (!ValidationUtils.validateGPSanctionId(
                    activity.binding.kolagaramGPSanctionIdLayout,
                    activity.binding.kolagaramGPSanctionIdEt,
                    activity.resources.getString(R.string.empty_sugg_msg_kol_gp_sanction_id),
                    activity.resources.getString(R.string.invalid_sugg_msg_kol_gp_sanction_id),
                    activity.resources.getString(R.string.help_msg_kol_gp_sanction_id),
                    true
                )
            ) {
                validationSuccess = false
            }
            // Goods type
            if (!ValidationUtils.validateSpinnerValue(
                    activity.binding.kolagaramGoodsTypeLayout,
                    activity.binding.kolagaramGoodsTypeSpinner,
                    activity.resources.getString(R.string.choose_correct_goods_value)
                )
            ) {
                validationSuccess = false
            }
            // Annual turnover
            if (!ValidationUtils.validateNumberValues_3_16(
                    activity.binding.kolagaramAnnualTurnoverLayout,
                    activity.binding.kolagaramAnnualTurnoverEt,
                    activity.resources.getString(R.string.empty_sugg_msg_kol_annual_turnover),
                    activity.resources.getString(R.string.invalid_sugg_msg_kol_annual_turnover),
                    activity.resources.getString(R.string.help_msg_kol_annual_turnover),
                    true
                )
            ) {
                validationSuccess = false
            }
            // Motor capacity
            if (!ValidationUtils.validateSpinnerValue(
                    activity.binding.kolagaramMotorCapacityLayout,
                    activity.binding.kolagaramMotorCapacitySpinner,
                    activity.resources.getString(R.string.choose_correct_motor_capacity_value)
                )
            ) {
                validationSuccess = false
            }

            // Owner details
            if (!ValidationUtils.validateAadhaarNumberWithErrorLayouts(
                    activity.staticOwnerFormLayoutBinding.aadhaarNumberLayout,
                    activity.staticOwnerFormLayoutBinding.aadhaarNumberEt,
                    activity.resources.getString(R.string.empty_sugg_msg_aadhaar_number),
                    activity.resources.getString(R.string.invalid_sugg_msg_aadhaar_number),
                    activity.resources.getString(R.string.help_msg_aadhaar_number)
                )
            ) {
                validationSuccess = false
            }
            // The main owner's name goes through validateCitizenText, while the other owner blocks
            // use validateName for the same field.
            if (!ValidationUtils.validateCitizenText(
                    activity.staticOwnerFormLayoutBinding.nameLayout,
                    activity.staticOwnerFormLayoutBinding.nameEt,
                    activity.resources.getString(R.string.empty_sugg_msg_name),
                    activity.resources.getString(R.string.invalid_sugg_msg_name),
                    activity.resources.getString(R.string.help_msg_name),
                    true
                )
            ) {
                validationSuccess = false
            }

            if (!ValidationUtils.validateSurName(
                    activity.staticOwnerFormLayoutBinding.surNameLayout,
                    activity.staticOwnerFormLayoutBinding.surNameEt,
                    activity.resources.getString(R.string.empty_sugg_msg_sur_name),
                    activity.resources.getString(R.string.invalid_sugg_msg_sur_name),
                    activity.resources.getString(R.string.help_msg_sur_name),
                    true
                )
            ) {
                validationSuccess = false
            }
            if (!ValidationUtils.validateFatherOrSpouseText(
                    activity.staticOwnerFormLayoutBinding.fatherOrSpouseLayout,
                    activity.staticOwnerFormLayoutBinding.fatherOrSpouseEt,
                    activity.resources.getString(R.string.empty_sugg_msg_father_or_spouse_name),
                    activity.resources.getString(R.string.invalid_sugg_msg_father_or_spouse_name),
                    activity.resources.getString(R.string.help_msg_father_or_spouse_name),
                    true
                )
            ) {
                validationSuccess = false
            }
            // The date text is read once and untrimmed, and the same string is later handed to the
            // age check.
            val dobValue =
                activity.staticOwnerFormLayoutBinding.dateOfBirthEt.text.toString()
            // The age check is reached only after hasTextOrNot has accepted the field, so a
            // failing date field produces one failure here rather than two.
            if (!ValidationUtils.hasTextOrNot(
                    activity.staticOwnerFormLayoutBinding.dateOfBirthLayout,
                    activity.staticOwnerFormLayoutBinding.dateOfBirthEt,
                    activity.resources.getString(R.string.empty_sugg_msg_select_dob),
                    activity.resources.getString(R.string.invalid_sugg_msg_select_dob),
                    activity.resources.getString(R.string.help_msg_select_dob)
                )
            ) {
                validationSuccess = false
            } else {
                // Receives the layout and the activity along with the text, so any age error it
                // raises is tied to this owner's date field.
                if (!ValidationUtils.checkIsDobAbove18(
                        dobValue,
                        activity.staticOwnerFormLayoutBinding.dateOfBirthLayout,
                        activity
                    )
                ) {
                    validationSuccess = false
                }
            }
            // Gender is validated again here, even though the gate above may already have called
            // the same validator on the same views.
            if (!ValidationUtils.validateGenderWithErrorLayouts(
                    activity.staticOwnerFormLayoutBinding.radioGender,
                    activity.staticOwnerFormLayoutBinding.genderErrorMsg
                )
            ) {
                validationSuccess = false
            }
            if (!ValidationUtils.validatePhoneNumber(
                    activity.staticOwnerFormLayoutBinding.mobileNumberLayout,
                    activity.staticOwnerFormLayoutBinding.mobileNumberEt,
                    activity.resources.getString(R.string.empty_sugg_msg_mobile_number),
                    activity.resources.getString(R.string.invalid_sugg_msg_mobile_number),
                    activity.resources.getString(R.string.help_msg_mobile_number),
                    true
                )
            ) {
                validationSuccess = false
            }

            // Other owner details
            if (activity.otherOwnersCount > 0) {
                // Extra owner blocks are checked only when the activity's counter is positive. A
                // zero or negative count skips them and leaves aadharNumbersList as the previous
                // call left it.
                if (!checkOtherOwnerValidation(activity)) {
                    validationSuccess = false
                }
            }
            return validationSuccess
        }

        /**
         * Treats the first otherOwnersCount children of otherOwnersParentLayout as owner blocks
         * and finds their fields by the same view ids the main owner form uses. Returns false if
         * any field in any block fails, or if an Aadhaar number repeats one seen earlier. Like its
         * caller, it carries on after a failure so every block is checked.
         */
        private fun checkOtherOwnerValidation(activity: KolagaramFormActivity): Boolean {
            // Cleared first so numbers from an earlier validation pass cannot be reported as
            // duplicates in this one.
            aadharNumbersList.clear()
            // The seed is read from binding.kolagaramOwnerDetails, whereas the main owner checks
            // in checkValidation read staticOwnerFormLayoutBinding. The text is taken as is,
            // without trimming.
            val mainOwnerAadhaar =
                activity.binding.kolagaramOwnerDetails.aadhaarNumberEt.text.toString()
            aadharNumbersList.add(mainOwnerAadhaar)

            val linearLayout = activity.binding.otherOwnersParentLayout
            var isOtherValid = true
            // The range comes from otherOwnersCount, not from the layout's child count. If the
            // count exceeds the number of children, getChildAt returns null for the extra indices
            // and the null check below skips them.
            for (i in 0 until activity.otherOwnersCount) {
                val layoutView = linearLayout.getChildAt(i)
                if (layoutView != null) {
                    // Each findViewById searches only inside this child block, so the shared ids
                    // resolve to this owner's own views. The results are used without null checks,
                    // so every block needs all of these ids.
                    val aadhaarNumberEt =
                        layoutView.findViewById<TextInputEditText>(R.id.aadhaarNumberEt)
                    val nameEt = layoutView.findViewById<TextInputEditText>(R.id.nameEt)
                    val surNameEt = layoutView.findViewById<TextInputEditText>(R.id.surNameEt)
                    val fatherOrSpouseEt =
                        layoutView.findViewById<TextInputEditText>(R.id.fatherOrSpouseEt)
                    val mobileNumberEt =
                        layoutView.findViewById<TextInputEditText>(R.id.mobileNumberEt)
                    val dateOfBirthEt = layoutView.findViewById<TextInputEditText>(R.id.dateOfBirthEt)

                    val genderRadioGroup = layoutView.findViewById<RadioGroup>(R.id.radioGender)

                    val aadhaarNumberLayout =
                        layoutView.findViewById<TextInputLayout>(R.id.aadhaarNumberLayout)
                    val nameLayout = layoutView.findViewById<TextInputLayout>(R.id.nameLayout)
                    val surNameLayout = layoutView.findViewById<TextInputLayout>(R.id.surNameLayout)
                    val fatherOrSpouseLayout =
                        layoutView.findViewById<TextInputLayout>(R.id.fatherOrSpouseLayout)
                    val mobileNumberLayout =
                        layoutView.findViewById<TextInputLayout>(R.id.mobileNumberLayout)
                    val dateOfBirthLayout =
                        layoutView.findViewById<TextInputLayout>(R.id.dateOfBirthLayout)
                    val genderErrorMsg = layoutView.findViewById<TextView>(R.id.genderErrorMsg)

                    // Checks the Aadhaar field's own format and content for this block. The
                    // duplicate check below runs whether this passes or fails.
                    if (!ValidationUtils.validateAadhaarNumberWithErrorLayouts(
                            aadhaarNumberLayout,
                            aadhaarNumberEt,
                            activity.resources.getString(R.string.empty_sugg_msg_aadhaar_number),
                            activity.resources.getString(R.string.invalid_sugg_msg_aadhaar_number),
                            activity.resources.getString(R.string.help_msg_aadhaar_number)
                        )
                    ) {
                        isOtherValid = false
                    }
                    // A number not yet in the list is added, so each later owner is compared
                    // against the main owner and every earlier non-repeated owner. With the main
                    // owner at A and owners B then B, the first B is added and the second is
                    // rejected without being added. Blank text is compared like any other value,
                    // so two empty Aadhaar fields also count as a repeat.
                    if (validateOwnerAadhaarNumbers(
                            activity,
                            aadharNumbersList,
                            aadhaarNumberEt,
                            aadhaarNumberLayout
                        )
                    ) {
                        aadharNumbersList.add(aadhaarNumberEt.text.toString())
                    } else {
                        isOtherValid = false
                    }

                    // Other owners' names use validateName rather than the validateCitizenText
                    // used for the main owner.
                    if (!ValidationUtils.validateName(
                            nameLayout,
                            nameEt,
                            activity.resources.getString(R.string.empty_sugg_msg_name),
                            activity.resources.getString(R.string.invalid_sugg_msg_name),
                            activity.resources.getString(R.string.help_msg_name),
                            true
                        )
                    ) {
                        isOtherValid = false
                    }

                    if (!ValidationUtils.validateSurName(
                            surNameLayout,
                            surNameEt,
                            activity.resources.getString(R.string.empty_sugg_msg_sur_name),
                            activity.resources.getString(R.string.invalid_sugg_msg_sur_name),
                            activity.resources.getString(R.string.help_msg_sur_name),
                            true
                        )
                    ) {
                        isOtherValid = false
                    }
                    if (!ValidationUtils.validateFatherOrSpouseText(
                            fatherOrSpouseLayout,
                            fatherOrSpouseEt,
                            activity.resources.getString(R.string.empty_sugg_msg_father_or_spouse_name),
                            activity.resources.getString(R.string.invalid_sugg_msg_father_or_spouse_name),
                            activity.resources.getString(R.string.help_msg_father_or_spouse_name),
                            true
                        )
                    ) {
                        isOtherValid = false
                    }
                    if (!ValidationUtils.validateGenderWithErrorLayouts(
                            genderRadioGroup,
                            genderErrorMsg
                        )
                    ) {
                        isOtherValid = false
                    }
                    if (!ValidationUtils.validatePhoneNumber(
                            mobileNumberLayout,
                            mobileNumberEt,
                            activity.resources.getString(R.string.empty_sugg_msg_mobile_number),
                            activity.resources.getString(R.string.invalid_sugg_msg_mobile_number),
                            activity.resources.getString(R.string.help_msg_mobile_number),
                            true
                        )
                    ) {
                        isOtherValid = false
                    }

                    // Read before validation so the same untrimmed text goes to the age check.
                    val dobValue =
                        dateOfBirthEt.text.toString()
                    // As for the main owner, the age check is reached only after hasTextOrNot
                    // accepts the date field, so an unaccepted date counts as one failure.
                    if (!ValidationUtils.hasTextOrNot(
                            dateOfBirthLayout,
                            dateOfBirthEt,
                            activity.resources.getString(R.string.empty_sugg_msg_select_dob),
                            activity.resources.getString(R.string.invalid_sugg_msg_select_dob),
                            activity.resources.getString(R.string.help_msg_select_dob)
                        )
                    ) {
                        isOtherValid = false
                    } else {
                        if (!ValidationUtils.checkIsDobAbove18(
                                dobValue,
                                dateOfBirthLayout,
                                activity
                            )
                        ) {
                            isOtherValid = false
                        }
                    }
                }
            }
            // Stays true when every non-null block passed, including when every index produced a
            // null child.
            return isOtherValid
        }

        /**
         * Returns false when the entered text already appears in aadhaarNumList, and true
         * otherwise. It never adds to the list; the caller does that, so a rejected number is not
         * recorded a second time.
         */
        private fun validateOwnerAadhaarNumbers(
            activity: KolagaramFormActivity,
            aadhaarNumList: List<String>,
            aadhaarNumberEt: TextInputEditText,
            aadhaarNumberLayout: TextInputLayout
        ): Boolean {
            var valid = true
            // indexOf compares whole strings with equals, so "1234 5678 9012" and "123456789012"
            // count as different numbers, and no trimming is applied.
            if ((aadhaarNumList.indexOf(aadhaarNumberEt.text.toString()) != -1)) {
                // Moves focus to the repeated field so it is the one brought to the user's
                // attention.
                aadhaarNumberEt.requestFocus()
                // Assigned after validateAadhaarNumberWithErrorLayouts has already run on this
                // same layout, so for a repeated number this message is the one left on the
                // layout.
                aadhaarNumberLayout.error =
                    activity.getString(R.string.multi_owner_duplicate_aadhaar_warn)
                valid = false
            }
            return valid
        }
    }
}
