/*
 * Checks the trade license form in TradeLicenseFormActivity and returns false when any check
 * fails. checkValidation first picks one of three outcomes: a whole-form error dialog, a
 * missing-photo toast or a location toast. It then runs every field check in turn, so each failing
 * field gets its own error. Annual turnover is required only for the private sector, and owner
 * details only for NGO or private sectors. When extra owners exist, checkOtherOwnerValidation
 * walks their views and uses validateOwnerAadhaarNumbers with the shared aadharNumbersList to
 * reject an Aadhaar number repeated across owners.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.tradelicense.form

import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.exception.ActivityException
import com.beltelin.panchayatseva.govt.ap.model.dao.tradelicense.SectorType
import com.beltelin.panchayatseva.govt.ap.utils.ActivityHelper
import com.beltelin.panchayatseva.govt.ap.utils.AlertDialogUtils
import com.beltelin.panchayatseva.govt.ap.utils.ValidationUtils
import com.beltelin.panchayatseva.govt.ap.utils.ViewUtils
import java.util.ArrayList

/**
 * Holds no instance state; every check is a companion function that receives the activity and
 * reads its bindings and views.
 */
class TradeLicenseFormValidations {

    companion object {
        /**
         * Lives in the companion, so one list is shared by every call. checkOtherOwnerValidation
         * clears it, seeds it with the primary owner's Aadhaar text and appends each other-owner
         * number not already present, so after a pass it holds only that pass's numbers.
         */
        val aadharNumbersList: MutableList<String> = ArrayList()
        /**
         * Returns true only when every check that applies to the chosen sector passes. The checks
         * are separate if statements rather than early returns, so all of them run and every
         * invalid field is reported in one pass; globalValFlag only ever moves from true to false.
         */
        fun checkValidation(activity: TradeLicenseFormActivity): Boolean {
            var globalValFlag = true
            // Resolved once from the sector spinner's text and compared with SectorType names
            // below to pick the sector-specific checks; a text matching neither PRIVATE nor NGO
            // skips both the turnover check and the owner checks.
            val sectorName = SectorType.getEnumByString(
                activity.binding.tradeSectorSpinner
                    .text.toString()
            )

            // The error dialog is shown only when no photo is taken and every field is still empty
            if (!activity.TRADE_TAKEN_PHOTO &&
                !ValidationUtils.hasText(
                    activity.binding.tradeNameLayout,
                    activity.binding.tradeNameEt,
                    activity.resources.getString(R.string.empty_sugg_msg_trade_name)
                )
                &&
                !ValidationUtils.hasText(
                    activity.binding.tradeGpSanctionIdLayout,
                    activity.binding.tradeGpSanctionIdEt,
                    activity.resources.getString(R.string.empty_sugg_msg_trade_gp_sanction_id)
                )
                &&
                !ValidationUtils.hasText(
                    activity.binding.tradeAnnualTurnoverLayout,
                    activity.binding.tradeAnnualTurnoverEt,
                    activity.resources.getString(R.string.empty_sugg_msg_trade_annual_turnover)
                )
                &&
                !ValidationUtils.hasSpinnerValueChoose(
                    activity.binding.tradeMotorCapacityLayout,
                    activity.binding.tradeMotorCapacitySpinner,
                    activity.resources.getString(R.string.choose_correct_motor_capacity_value)
                )
                &&
                !ValidationUtils.hasSpinnerValueChoose(
                    activity.binding.tradeStreetNameSpinnerLayout,
                    activity.binding.tradeStreetNameSpinner,
                    activity.getString(R.string.select_street)
                )
                &&
                !ValidationUtils.hasSpinnerValueChoose(
                    activity.binding.villageNameLayout,
                    activity.binding.villageNameSpinner,
                    activity.resources.getString(R.string.empty_sugg_msg_village_name)
                )
                &&
                !ValidationUtils.hasSpinnerValueChoose(
                    activity.binding.tradeSectorLayout,
                    activity.binding.tradeSectorSpinner,
                    activity.resources.getString(R.string.empty_sugg_msg_trade_sector)
                )
                &&
                !ValidationUtils.hasSpinnerValueChoose(
                    activity.binding.tradeCategoryLayout,
                    activity.binding.tradeCategorySpinner,
                    activity.resources.getString(R.string.empty_sugg_msg_trade_category)
                )
                &&
                !ValidationUtils.hasLongitudeValue(
                    activity.binding.gpsCaptureLayout.longitudeLayout,
                    activity.binding.gpsCaptureLayout.longitudeEt,
                    activity.resources.getString(R.string.capture_location),
                    activity.resources.getString(R.string.invalid_capture),
                    true
                )
            ) {
                // Reached only when the && chain runs to its end: && stops at the first operand
                // that is false, so the first check returning true ends the chain and the later
                // checks in it are never called. Example: with no photo and hasText returning true
                // for the trade name, its negation is false, and control falls through to the
                // photo toast instead.
                AlertDialogUtils.showOKDialog(
                    activity,
                    activity.resources.getString(R.string.form_contains_error),
                    activity.resources.getString(R.string.form_error_alert_message),
                    activity.resources.getDrawable(R.drawable.alert_warning_dialog_fillrequired_rounder_top_corners),
                    activity.resources.getDrawable(R.drawable.button_rounded_warning),
                    R.drawable.warning_icon
                )
            } else if (!activity.TRADE_TAKEN_PHOTO) {
                // Runs when the photo is missing but at least one check in the chain above
                // returned true. This branch and the location check below are exclusive, so a
                // missing photo hides the location toast for this pass.
                ViewUtils.showToast(activity.resources.getString(R.string.capture_photo_message))
                globalValFlag = false
            } else if (!ValidationUtils.validateLongitude(
                    activity.binding.gpsCaptureLayout.longitudeLayout,
                    activity.binding.gpsCaptureLayout.longitudeEt,
                    activity.resources.getString(R.string.capture_location),
                    activity.resources.getString(R.string.invalid_capture),
                    activity.resources.getString(R.string.help_msg_trade_name),
                    true
                )
            ) {
                // Reached only once a photo is taken; validateLongitude gets the same capture and
                // invalid messages as the hasLongitudeValue call above, and a failure also shows
                // the location toast.
                ViewUtils.showToast(activity.getString(R.string.location_error))
                globalValFlag = false
            }

            // From here on the checks run whichever branch above was taken, so the dialog or a
            // toast never stops the field checks from running.
            if (!ValidationUtils.validatePropertyNameText(
                    activity.binding.tradeNameLayout,
                    activity.binding.tradeNameEt,
                    activity.resources.getString(R.string.empty_sugg_msg_trade_name),
                    activity.resources.getString(R.string.invalid_sugg_msg_trade_name),
                    activity.resources.getString(R.string.help_msg_trade_name),
                    true
                )
            ) {
                globalValFlag = false
            }

            if (!ValidationUtils.validateSpinnerValue(
                    activity.binding.tradeSectorLayout,
                    activity.binding.tradeSectorSpinner,
                    activity.resources.getString(R.string.empty_sugg_msg_trade_sector)
                )
            ) {
                globalValFlag = false
            }

            if (!ValidationUtils.validateSpinnerValue(
                    activity.binding.tradeCategoryLayout,
                    activity.binding.tradeCategorySpinner,
                    activity.resources.getString(R.string.empty_sugg_msg_trade_category)
                )
            ) {
                globalValFlag = false
            }

            if (!ValidationUtils.validateSpinnerValue(
                    activity.binding.tradeStreetNameSpinnerLayout,
                    activity.binding.tradeStreetNameSpinner,
                    activity.getString(R.string.select_street)
                )
            ) {
                globalValFlag = false
            }
            // The typed street field is checked only when the street spinner shows the localized
            // other string, meaning the user enters a street instead of picking one. The
            // comparison is an exact match against the resource string for the current locale.
            if (activity.binding.tradeStreetNameSpinner.text.toString() == activity.resources.getString(
                    R.string.other
                )
            ) {
                if (!ValidationUtils.validateStreetNameText(
                        activity.binding.tradeStreetNameLayout,
                        activity.binding.tradeStreetNameEt,
                        activity.resources.getString(R.string.empty_sugg_msg_trade_address),
                        activity.resources.getString(R.string.invalid_sugg_msg_trade_address),
                        activity.resources.getString(R.string.help_msg_trade_address),
                        true
                    )
                ) {
                    globalValFlag = false
                }
                // Trimmed and lowercased so the duplicate lookup ignores case and surrounding
                // spaces; for example, " Main Road " is looked up as "main road".
                val streetName = activity.binding.tradeStreetNameEt.text.toString().trim()
                    .lowercase()
                // Looks up the typed name among the streets of the village currently shown in the
                // village spinner, passing the street layout and the duplicate_street message. The
                // callback receives true for a duplicate, and that clears globalValFlag.
                ActivityHelper.duplicateStreetName(
                    activity.binding.villageNameSpinner.text.toString(),
                    streetName,
                    activity.binding.tradeStreetNameLayout,
                    activity.getString(R.string.duplicate_street)
                ) {
                    if (it) {
                        globalValFlag = false
                    }
                }
            }

            if (!ValidationUtils.validateSpinnerValue(
                    activity.binding.villageNameLayout,
                    activity.binding.villageNameSpinner,
                    activity.resources.getString(R.string.empty_sugg_msg_village_name)
                )
            ) {
                globalValFlag = false
            }

            if (!ValidationUtils.validateGPSanctionId(
                    activity.binding.tradeGpSanctionIdLayout,
                    activity.binding.tradeGpSanctionIdEt,
                    activity.resources.getString(R.string.empty_sugg_msg_trade_gp_sanction_id),
                    activity.resources.getString(R.string.invalid_sugg_msg_trade_gp_sanction_id),
                    activity.resources.getString(R.string.help_msg_kol_gp_sanction_id),
                    true
                )
            ) {
                globalValFlag = false
            }

            // Annual turnover is required, through validateNumberValues_3_16, only for the private
            // sector; for any other sector the field is not checked at all.
            if (sectorName == SectorType.PRIVATE.name) {
                if (!ValidationUtils.validateNumberValues_3_16(
                        activity.binding.tradeAnnualTurnoverLayout,
                        activity.binding.tradeAnnualTurnoverEt,
                        activity.resources.getString(R.string.empty_sugg_msg_trade_annual_turnover),
                        activity.resources.getString(R.string.invalid_sugg_msg_trade_annual_turnover),
                        activity.resources.getString(R.string.help_msg_trade_annual_turnover),
                        true
                    )
                ) {
                    globalValFlag = false
                }
            }

            if (!ValidationUtils.validateSpinnerValue(
                    activity.binding.tradeMotorCapacityLayout,
                    activity.binding.tradeMotorCapacitySpinner,
                    activity.resources.getString(R.string.choose_correct_motor_capacity_value)
                )
            ) {
                globalValFlag = false
            }

            // Owner fields on ownerDetailsBinding are checked only for NGO and private sectors;
            // any other sector returns after the common checks, with no owner or other-owner
            // validation.
            if (sectorName == SectorType.NGO.name || sectorName == SectorType.PRIVATE.name) {

                if (!ValidationUtils.validateAadhaarNumberWithErrorLayouts(
                        activity.ownerDetailsBinding.aadhaarNumberLayout,
                        activity.ownerDetailsBinding.aadhaarNumberEt,
                        activity.resources.getString(R.string.empty_sugg_msg_aadhaar_number),
                        activity.resources.getString(R.string.invalid_sugg_msg_aadhaar_number),
                        activity.resources.getString(R.string.help_msg_aadhaar_number),
                    )
                ) {
                    globalValFlag = false
                }

                if (!ValidationUtils.validateCitizenText(
                        activity.ownerDetailsBinding.nameLayout,
                        activity.ownerDetailsBinding.nameEt,
                        activity.resources.getString(R.string.empty_sugg_msg_name),
                        activity.resources.getString(R.string.invalid_sugg_msg_name),
                        activity.resources.getString(R.string.help_msg_name),
                        true
                    )
                ) {
                    globalValFlag = false
                }

                if (!ValidationUtils.validateSurName(
                        activity.ownerDetailsBinding.surNameLayout,
                        activity.ownerDetailsBinding.surNameEt,
                        activity.resources.getString(R.string.empty_sugg_msg_sur_name),
                        activity.resources.getString(R.string.invalid_sugg_msg_sur_name),
                        activity.resources.getString(R.string.help_msg_sur_name),
                        true
                    )
                ) {
                    globalValFlag = false
                }

                if (!ValidationUtils.validateFatherOrSpouseText(
                        activity.ownerDetailsBinding.fatherOrSpouseLayout,
                        activity.ownerDetailsBinding.fatherOrSpouseEt,
                        activity.resources.getString(R.string.empty_sugg_msg_father_or_spouse_name),
                        activity.resources.getString(R.string.invalid_sugg_msg_father_or_spouse_name),
                        activity.resources.getString(R.string.help_msg_father_or_spouse_name),
                        true
                    )
                ) {
                    globalValFlag = false
                }

                if (!ValidationUtils.validatePhoneNumber(
                        activity.ownerDetailsBinding.mobileNumberLayout,
                        activity.ownerDetailsBinding.mobileNumberEt,
                        activity.resources.getString(R.string.empty_sugg_msg_mobile_number),
                        activity.resources.getString(R.string.invalid_sugg_msg_mobile_number),
                        activity.resources.getString(R.string.help_msg_mobile_number),
                        true
                    )
                ) {
                    globalValFlag = false
                }

                // Read before the checks so the age test below gets the same text that
                // hasTextOrNot inspects.
                val dob = activity.ownerDetailsBinding.dateOfBirthEt.text.toString()
                // The age check sits in the else branch, so checkIsDobAbove18 runs only after
                // hasTextOrNot passes and never receives an empty date; either failure clears the
                // flag once.
                if (!ValidationUtils.hasTextOrNot(
                        activity.ownerDetailsBinding.dateOfBirthLayout,
                        activity.ownerDetailsBinding.dateOfBirthEt,
                        activity.resources.getString(R.string.empty_sugg_msg_select_dob),
                        activity.resources.getString(R.string.invalid_sugg_msg_select_dob),
                        activity.resources.getString(R.string.help_msg_select_dob),
                    )
                ) {
                    globalValFlag = false
                } else if (!ValidationUtils.checkIsDobAbove18(
                        dob,
                        activity.ownerDetailsBinding.dateOfBirthLayout,
                        activity
                    )
                ) {
                    globalValFlag = false
                }

                if (!ValidationUtils.validateGenderWithErrorLayouts(
                        activity.ownerDetailsBinding.radioGender,
                        activity.ownerDetailsBinding.genderErrorMsg
                    )
                ) {
                    globalValFlag = false
                }

                // Other owners are checked only when the activity counts at least one; with a
                // count of zero, neither the owner loop nor the shared Aadhaar list is touched.
                if (activity.otherOwnersCount > 0) {
                    if (!checkOtherOwnerValidation(activity)) {
                        globalValFlag = false
                    }
                }
            }
            return globalValFlag
        }

        /**
         * Checks each added owner block and returns false if any owner fails any check. It resets
         * aadharNumbersList and seeds it with the primary owner's Aadhaar text, so each other
         * owner is compared with the primary owner and with every owner before it.
         */
        @Throws(ActivityException::class)
        private fun checkOtherOwnerValidation(activity: TradeLicenseFormActivity): Boolean {
            var flag = true
            // Cleared first because the list is shared companion state; otherwise it would still
            // hold numbers from an earlier submit, and an unchanged owner would look like a
            // duplicate of itself.
            aadharNumbersList.clear()
            val ownersLayout: ViewGroup = activity.binding.otherOwnersParentLayout
            // Adding primary owner aadhaar number for duplicate check
            val primaryOwnerAadhaarNumber =
                activity.binding.tradeOwnerDetailsLayout.aadhaarNumberEt.text.toString()

            aadharNumbersList.add(primaryOwnerAadhaarNumber)
            // Children of otherOwnersParentLayout are taken by position, from 0 up to
            // otherOwnersCount minus one, so the count must match the child order.
            // ViewGroup.getChildAt returns null past the last child, and those positions are
            // skipped rather than failing.
            for (i in 0 until activity.otherOwnersCount) {
                val singleOwner: View? = ownersLayout.getChildAt(i)
                if (singleOwner != null) {
                    // Every lookup is scoped to singleOwner, so the ids shared by all owner blocks
                    // resolve to this owner's views only; each lookup expects the view to exist in
                    // the block.
                    val aadhaarNumberEt: TextInputEditText =
                        singleOwner.findViewById(R.id.aadhaarNumberEt)
                    val nameEt: TextInputEditText = singleOwner.findViewById(R.id.nameEt)
                    val surNameEt: TextInputEditText = singleOwner.findViewById(R.id.surNameEt)
                    val fatherOrSpouseEt: TextInputEditText =
                        singleOwner.findViewById(R.id.fatherOrSpouseEt)
                    val mobileNumberEt: TextInputEditText =
                        singleOwner.findViewById(R.id.mobileNumberEt)
                    val dateOfBirthEt: TextInputEditText = singleOwner.findViewById(R.id.dateOfBirthEt)

                    val aadhaarNumberLayout: TextInputLayout =
                        singleOwner.findViewById(R.id.aadhaarNumberLayout)
                    val nameLayout: TextInputLayout = singleOwner.findViewById(R.id.nameLayout)
                    val surNameLayout: TextInputLayout = singleOwner.findViewById(R.id.surNameLayout)
                    val fatherOrSpouseLayout: TextInputLayout =
                        singleOwner.findViewById(R.id.fatherOrSpouseLayout)
                    val mobileNumberLayout: TextInputLayout =
                        singleOwner.findViewById(R.id.mobileNumberLayout)
                    val dateOfBirthLayout: TextInputLayout =
                        singleOwner.findViewById(R.id.dateOfBirthLayout)
                    val genderRadio: RadioGroup = singleOwner.findViewById(R.id.radioGender)
                    val genderErrorLayout: TextView = singleOwner.findViewById(R.id.genderErrorMsg)

                    // The format check and the duplicate check below are independent: a number
                    // that fails the format check is still compared with the list and, if not
                    // already present, appended to it.
                    if (!ValidationUtils.validateAadhaarNumberWithErrorLayouts(
                            aadhaarNumberLayout,
                            aadhaarNumberEt,
                            activity.resources.getString(R.string.empty_sugg_msg_aadhaar_number),
                            activity.resources.getString(R.string.invalid_sugg_msg_aadhaar_number),
                            activity.resources.getString(R.string.help_msg_aadhaar_number),
                        )
                    ) {
                        flag = false
                    }

                    // A number already in the list fails and is not added again; otherwise it is
                    // appended, so later owners are compared with it. Example: primary X, owner 0
                    // Y is added, owner 1 X fails against the primary, owner 2 Y fails against
                    // owner 0.
                    if(!validateOwnerAadhaarNumbers(
                            activity,
                            aadharNumbersList,
                            aadhaarNumberEt,
                            aadhaarNumberLayout
                        )) {
                        flag = false
                    } else{
                        aadharNumbersList.add(aadhaarNumberEt.text.toString())
                    }

                    // Other owners' names go through validateName, while the primary owner's name
                    // uses validateCitizenText.
                    if (!ValidationUtils.validateName(
                            nameLayout,
                            nameEt,
                            activity.resources.getString(R.string.empty_sugg_msg_name),
                            activity.resources.getString(R.string.invalid_sugg_msg_name),
                            activity.resources.getString(R.string.help_msg_name),
                            true
                        )
                    ) {
                        flag = false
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
                        flag = false
                    }

                    if (!ValidationUtils.validateGenderWithErrorLayouts(genderRadio, genderErrorLayout)) {
                        flag = false
                    }

                    if (!ValidationUtils.validateFatherOrSpouseText(
                            fatherOrSpouseLayout,
                            fatherOrSpouseEt,
                            activity.resources
                                .getString(R.string.empty_sugg_msg_father_or_spouse_name),
                            activity.resources
                                .getString(R.string.invalid_sugg_msg_father_or_spouse_name),
                            activity.resources.getString(R.string.help_msg_father_or_spouse_name),
                            true,
                        )
                    ) {
                        flag = false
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
                        flag = false
                    }
                    val dob = dateOfBirthEt.text.toString()

                    // As for the primary owner, the age check runs only after hasTextOrNot passes,
                    // so it never receives an empty date.
                    if (!ValidationUtils.hasTextOrNot(
                            dateOfBirthLayout,
                            dateOfBirthEt,
                            activity.resources.getString(R.string.empty_sugg_msg_select_dob),
                            activity.resources.getString(R.string.invalid_sugg_msg_select_dob),
                            activity.resources.getString(R.string.help_msg_select_dob),
                        )
                    ) {
                        flag = false
                    } else if (!ValidationUtils.checkIsDobAbove18(
                            dob,
                            dateOfBirthLayout,
                            activity
                        )) {
                        flag = false
                    }
                }
            }
            return flag
        }

        /**
         * Returns false and sets the duplicate warning on the layout when the owner's Aadhaar text
         * already appears in aadhaarNumList. It never adds the number itself;
         * checkOtherOwnerValidation does that. Matching is an exact string compare with no
         * trimming, so "AB " and "AB" differ, while two empty fields count as duplicates of each
         * other.
         */
        private fun validateOwnerAadhaarNumbers(
            activity: TradeLicenseFormActivity,
            aadhaarNumList: List<String>,
            aadhaarNumberEt: TextInputEditText,
            aadhaarNumberLayout: TextInputLayout
        ): Boolean {
            var flag = true
            val index = aadhaarNumList.indexOf(aadhaarNumberEt.text.toString())
            if(index != -1 ) {
                // Focus moves to each duplicate found, so when several owners repeat a number, the
                // last one checked ends up focused. Setting the error replaces any error text
                // already on that layout, including one set by the format check just before.
                aadhaarNumberEt.requestFocus()
                aadhaarNumberLayout.error = activity.getString(R.string.multi_owner_duplicate_aadhaar_warn)
                flag = false
            }
            return flag
        }


    }
}
