/*
 * Validates the advertisement survey form held by AdvertisementFormActivity by running field
 * checks against its view bindings and reporting whether every one passed. checkValidation handles
 * the photo and location, the advertisement fields and the primary owner. Each failing check flips
 * a local flag and asks for focus instead of returning, so a single pass marks every bad field.
 * When the activity has extra owners, checkOtherOwnerValidation walks their row views and runs a
 * similar set of checks on each. It also uses the companion's aadharNumbersList, rebuilt on every
 * pass, with validateOwnerAadhaarNumbers to reject an Aadhaar number already used by an earlier
 * owner.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.advertisement.form

import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.exception.ActivityException
import com.beltelin.panchayatseva.govt.ap.utils.ActivityHelper
import com.beltelin.panchayatseva.govt.ap.utils.AlertDialogUtils
import com.beltelin.panchayatseva.govt.ap.utils.ValidationUtils
import com.beltelin.panchayatseva.govt.ap.utils.ViewUtils
import java.util.ArrayList
import java.util.Locale

/**
 * Has no instance state or members; all logic sits in the companion object, so callers use
 * AdvertisementValidations.checkValidation(activity) without creating an instance.
 */
class AdvertisementValidations {
    companion object {
        /**
         * Shared across calls because it lives in the companion. checkOtherOwnerValidation clears
         * it, seeds it with the primary owner's Aadhaar text, then appends each other owner's
         * number that is not a repeat. For example, with the primary owner at 1111 and owner one
         * at 2222, the list is [1111, 2222], and an owner two at 1111 is matched at index 0 and
         * flagged.
         */
        private val aadharNumbersList: MutableList<String> = ArrayList()

        /**
         * Returns true only when every check below passes and, if otherOwnersCount is above zero,
         * every other-owner row passes too. Checks are not short-circuited: all of them run so
         * that each failing field shows its own error, and the result is the AND of their
         * outcomes.
         */
        fun checkValidation(activity: AdvertisementFormActivity): Boolean {
            // Starts true and is only ever set to false below, never back to true, so one failure
            // anywhere makes the whole form invalid.
            var isValid = true

            // No photo and nothing filled in: show one form-error dialog instead of the photo/location checks
            if (!activity.ADVERTISEMENT_TAKEN_PHOTO &&
                !ValidationUtils.hasText(
                    activity.ownerDetailsBinding.aadhaarNumberLayout,
                    activity.ownerDetailsBinding.aadhaarNumberEt,
                    activity.resources.getString(R.string.empty_sugg_msg_aadhaar_number)
                ) &&
                        !ValidationUtils.hasText(
                            activity.ownerDetailsBinding.nameLayout,
                            activity.ownerDetailsBinding.nameEt,
                            activity.resources.getString(R.string.empty_sugg_msg_name)
                        ) &&
                        !ValidationUtils.hasText(
                            activity.ownerDetailsBinding.surNameLayout,
                            activity.ownerDetailsBinding.surNameEt,
                            activity.resources.getString(R.string.empty_sugg_msg_sur_name)
                        ) &&
                        !ValidationUtils.hasText(
                            activity.ownerDetailsBinding.fatherOrSpouseLayout,
                            activity.ownerDetailsBinding.fatherOrSpouseEt,
                            activity.resources.getString(R.string.empty_sugg_msg_father_or_spouse_name)
                        ) &&
                        !ValidationUtils.hasText(
                            activity.ownerDetailsBinding.mobileNumberLayout,
                            activity.ownerDetailsBinding.mobileNumberEt,
                            activity.resources.getString(R.string.empty_sugg_msg_mobile_number)
                        ) &&
                        !ValidationUtils.validateGenderWithErrorLayouts(
                            activity.ownerDetailsBinding.radioGender,
                      activity.ownerDetailsBinding.genderErrorMsg
                        ) &&
                       !ValidationUtils.hasText(
                            activity.ownerDetailsBinding.dateOfBirthLayout,
                            activity.ownerDetailsBinding.dateOfBirthEt,
                            activity.resources.getString(R.string.empty_sugg_msg_select_dob)
                        ) &&
                        !ValidationUtils.hasText(
                            activity.binding.advertisementNameLayout,
                            activity.binding.advertisementNameEt,
                            activity.resources.getString(R.string.empty_sugg_msg_adv_name)
                        ) &&
                        !ValidationUtils.hasText(
                            activity.binding.gpSactionLayout,
                            activity.binding.gpsactionEt,
                            activity.resources.getString(R.string.empty_sugg_msg_adv_gp_sanction_id)
                        ) &&
                        !ValidationUtils.hasText(
                            activity.binding.boardSizeLayout,
                            activity.binding.boardSizeEt,
                            activity.resources.getString(R.string.empty_sugg_msg_board_size)
                        ) &&
                        !ValidationUtils.hasSpinnerValueChoose(
                            activity.binding.advStreetNameSpinnerLayout,
                            activity.binding.advStreetNameSpinner,
                            activity.getString(R.string.select_street)
                        ) &&
                        !ValidationUtils.hasSpinnerValueChoose(
                            activity.binding.villageNameLayout,
                            activity.binding.villageNameSpinner,
                            activity.resources.getString(R.string.empty_sugg_msg_village_name)
                        ) &&
                        !ValidationUtils.hasSpinnerValueChoose(
                            activity.binding.advCategoryTypeLayout,
                            activity.binding.advCategorySpinner,
                            activity.resources.getString(R.string.choose_correct_adv_category)
                        ) &&
                        !ValidationUtils.hasLongitudeValue(
                            activity.binding.gpsCaptureLayout.longitudeLayout,
                            activity.binding.gpsCaptureLayout.longitudeEt,
                            activity.resources.getString(R.string.capture_location),
                            activity.resources.getString(R.string.invalid_capture),
                            true
                        )
            )

            {
                // Reached only when no photo was taken and the && chain above found every listed
                // field empty or unselected, with longitude missing too. The chain stops at the
                // first field that has a value, so that branch goes to the photo checks instead.
                // The field checks after this if/else still run, so each empty field is also
                // marked by its own validator.
                val title: String = activity.resources.getString(R.string.form_contains_error)
                val message: String = activity.resources.getString(R.string.form_error_alert_message)
                val drawable =
                    activity.resources.getDrawable(R.drawable.alert_warning_dialog_fillrequired_rounder_top_corners)
                val positiveBtnBackground = activity.resources.getDrawable(R.drawable.button_rounded_warning)
                // Shows a single OK dialog styled as a warning, with a rounded header drawable, a
                // warning button background and a warning icon, to report the form errors
                // together.
                AlertDialogUtils.showOKDialog(
                    activity,
                    title,
                    message,
                    drawable,
                    positiveBtnBackground,
                    R.drawable.warning_icon
                )
            } else if (!activity.ADVERTISEMENT_TAKEN_PHOTO) {
                // Something was filled in but no photo was taken, so a toast asks for the photo
                // and the location check in the else branch is skipped.
                ViewUtils.showToast(activity.resources.getString(R.string.capture_photo_message))
                isValid = false
            } else {

                // Runs only when a photo exists; the longitude field from the GPS capture layout
                // must hold a valid captured value, otherwise a location-error toast is shown.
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
                    isValid = false
                }
            }

            // Advertisement name check. Every failing check in this method calls requestFocus, so
            // when several fail, the one that fails last in this order ends up focused if it can
            // take focus.
            if (!ValidationUtils.validatePropertyNameText(
                    activity.binding.advertisementNameLayout,
                    activity.binding.advertisementNameEt,
                    activity.resources.getString(R.string.empty_sugg_msg_adv_name),
                    activity.resources.getString(R.string.invalid_sugg_msg_adv_name),
                    activity.resources.getString(R.string.help_msg_kol_name),
                    true
                )
            ) {
                activity.binding.advertisementNameEt.requestFocus()
                isValid = false
            }

            // The street must be picked from the spinner; the select_street string is the message
            // passed for an unchosen value.
            if (!ValidationUtils.validateSpinnerValue(
                    activity.binding.advStreetNameSpinnerLayout,
                    activity.binding.advStreetNameSpinner,
                    activity.getString(R.string.select_street)
                )
            ) {
                activity.binding.advStreetNameSpinnerLayout.requestFocus()
                isValid = false
            }

            // Choosing the entry whose text equals the other string resource makes the free-text
            // location field required. The match is an exact comparison against the resource in
            // the current locale.
            if (activity.binding.advStreetNameSpinner.text.toString() ==
                activity.resources.getString(R.string.other)
            ) {
                if (!ValidationUtils.validateStreetNameText(
                        activity.binding.advLocationaLayout,
                        activity.binding.avdLocationEt,
                        activity.resources.getString(R.string.empty_sugg_msg_street_name),
                        activity.resources.getString(R.string.invalid_sugg_msg_street_name),
                        activity.resources.getString(R.string.help_msg_kol_address),
                        true
                    )
                ) {
                    activity.binding.avdLocationEt.requestFocus()
                    isValid = false
                }

                // Trimmed and lowercased with Locale.ROOT so the duplicate lookup does not depend
                // on spacing, case or device locale; for example "  Main Road " becomes "main
                // road".
                val streetName = activity.binding.avdLocationEt.text.toString().trim().lowercase(Locale.ROOT)

                // Asks ActivityHelper whether the street already exists under the selected
                // village, passing the location layout and the duplicate_street message. The
                // result comes through the callback, which captures isValid. That flag only
                // affects this method's return value if the callback runs before checkValidation
                // returns.
                ActivityHelper.duplicateStreetName(activity.binding.villageNameSpinner.text.toString(), streetName, activity.binding.advLocationaLayout,
                    activity.getString(R.string.duplicate_street)) {
                    if (it) {
                        activity.binding.avdLocationEt.requestFocus()
                        isValid = false
                    }
                }
            }

            // Village spinner check; it runs whether or not the Other street branch above was
            // taken.
            if (!ValidationUtils.validateSpinnerValue(
                    activity.binding.villageNameLayout,
                    activity.binding.villageNameSpinner,
                    activity.resources.getString(R.string.empty_sugg_msg_village_name)
                )
            ) {
                activity.binding.villageNameSpinner.requestFocus()
                isValid = false
            }

            // Board size must pass validateNumberValues_1_16, with separate messages for empty and
            // invalid input.
            if (!ValidationUtils.validateNumberValues_1_16(
                    activity.binding.boardSizeLayout,
                    activity.binding.boardSizeEt,
                    activity.resources.getString(R.string.empty_sugg_msg_board_size),
                    activity.resources.getString(R.string.invalid_sugg_msg_board_size),
                    activity.resources.getString(R.string.help_msg_kol_annual_turnover),
                    true,
                )
            ) {
                activity.binding.boardSizeEt.requestFocus()
                isValid = false
            }

            // GP sanction id check, with its own empty and invalid messages.
            if (!ValidationUtils.validateGPSanctionId(
                    activity.binding.gpSactionLayout,
                    activity.binding.gpsactionEt,
                    activity.resources.getString(R.string.empty_sugg_msg_adv_gp_sanction_id),
                    activity.resources.getString(R.string.invalid_sugg_msg_adv_gp_sanction_id),
                    activity.resources.getString(R.string.help_msg_kol_gp_sanction_id),
                    true,
                )
            ) {
                activity.binding.gpsactionEt.requestFocus()
                isValid = false
            }

            // Advertisement category must be chosen; the choose_correct_adv_category string serves
            // as the message for an unchosen value.
            if (!ValidationUtils.validateSpinnerValue(
                    activity.binding.advCategoryTypeLayout,
                    activity.binding.advCategorySpinner,
                    activity.resources.getString(R.string.choose_correct_adv_category)
                )
            ) {
                activity.binding.advCategorySpinner.requestFocus()
                isValid = false
            }

            // Insured amount goes through validateNumberValues_3_16, a different number rule from
            // the board size check above.
            if (!ValidationUtils.validateNumberValues_3_16(
                    activity.binding.insuredAmountLayout,
                    activity.binding.insuredAmountEt,
                    activity.resources.getString(R.string.empty_sugg_msg_insured_amount),
                    activity.resources.getString(R.string.invalid_sugg_msg_insured_amount),
                    activity.resources.getString(R.string.help_msg_kol_annual_turnover),
                    true,
                )
            ) {
                activity.binding.insuredAmountEt.requestFocus()
                isValid = false
            }

            // Primary owner's Aadhaar format check. Unlike the other fields it focuses the layout
            // rather than the edit text. Duplicates between owners are only checked later, in
            // checkOtherOwnerValidation.
            if (!ValidationUtils.validateAadhaarNumberWithErrorLayouts(
                    activity.ownerDetailsBinding.aadhaarNumberLayout,
                    activity.ownerDetailsBinding.aadhaarNumberEt,
                    activity.resources.getString(R.string.empty_sugg_msg_aadhaar_number),
                    activity.resources.getString(R.string.invalid_sugg_msg_aadhaar_number),
                    activity.resources.getString(R.string.help_msg_aadhaar_number)
                )
            ) {
                activity.ownerDetailsBinding.aadhaarNumberLayout.requestFocus()
                isValid = false
            }

            // Primary owner's name uses validateCitizenText, while the other-owner rows use
            // validateName for the same field.
            if (!ValidationUtils.validateCitizenText(
                    activity.ownerDetailsBinding.nameLayout,
                    activity.ownerDetailsBinding.nameEt,
                    activity.resources.getString(R.string.empty_sugg_msg_name),
                    activity.resources.getString(R.string.invalid_sugg_msg_name),
                    activity.resources.getString(R.string.help_msg_name),
                    true
                )
            ) {
                activity.ownerDetailsBinding.nameEt.requestFocus()
                isValid = false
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
                activity.ownerDetailsBinding.surNameEt.requestFocus()
                isValid = false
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
                activity.ownerDetailsBinding.fatherOrSpouseEt.requestFocus()
                isValid = false
            }

            // Read before the check so the same text that passed hasTextOrNot is handed to the age
            // check.
            val dob = activity.ownerDetailsBinding.dateOfBirthEt.text.toString()
            // The age check runs only when hasTextOrNot passes, so checkIsDobAbove18 is never
            // reached for a date that failed that check. It receives the layout and the activity
            // along with the date.
            if (!ValidationUtils.hasTextOrNot(
                    activity.ownerDetailsBinding.dateOfBirthLayout,
                    activity.ownerDetailsBinding.dateOfBirthEt,
                    activity.resources.getString(R.string.empty_sugg_msg_select_dob),
                    activity.resources.getString(R.string.invalid_sugg_msg_select_dob),
                    activity.resources.getString(R.string.help_msg_select_dob)
                )
            ) {
                activity.ownerDetailsBinding.dateOfBirthEt.requestFocus()
                isValid = false
            } else if (!ValidationUtils.checkIsDobAbove18(
                    dob,
                    activity.ownerDetailsBinding.dateOfBirthLayout,
                    activity
                )
            ) {
                isValid = false
            }

            // Gender is a radio group with a separate TextView for its error, so focus is
            // requested on that TextView.
            if (!ValidationUtils.validateGenderWithErrorLayouts(
                  activity.ownerDetailsBinding.radioGender,
                    activity.ownerDetailsBinding.genderErrorMsg
                )
            ) {
                activity.ownerDetailsBinding.genderErrorMsg.requestFocus()
                isValid = false
            }

            // Mobile number check for the primary owner.
            if (!ValidationUtils.validatePhoneNumber(
                    activity.ownerDetailsBinding.mobileNumberLayout,
                    activity.ownerDetailsBinding.mobileNumberEt,
                    activity.resources.getString(R.string.empty_sugg_msg_mobile_number),
                    activity.resources.getString(R.string.invalid_sugg_msg_mobile_number),
                    activity.resources.getString(R.string.help_msg_mobile_number),
                    true
                )
            ) {
                activity.ownerDetailsBinding.mobileNumberEt.requestFocus()
                isValid = false
            }

            // Other owners are checked only when the activity reports at least one. A failure
            // there returns false at once; otherwise the main flag decides. checkValidation has no
            // handler for the ActivityException declared on checkOtherOwnerValidation, so one
            // thrown there passes to this method's caller.
            if (activity.otherOwnersCount > 0 && !checkOtherOwnerValidation(activity))
                return false

            return isValid
        }

        /**
         * Checks each extra owner row and returns false if any field in any row fails. It keeps
         * going after a failure so every row shows its errors.
         */
        @Throws(ActivityException::class)
        private fun checkOtherOwnerValidation(activity: AdvertisementFormActivity): Boolean {
            var isValid = true
            // Row i is taken as child i of this layout, so the first otherOwnersCount children are
            // expected to be owner rows, in order.
            val parentLayout: ViewGroup = activity.binding.otherOwnersParentLayout
            val otherOwnersCount: Int = activity.otherOwnersCount

            // The list is cleared and then seeded with the primary owner's Aadhaar text. Without
            // the clear, numbers from an earlier call would remain and make a later call report
            // false duplicates.
            aadharNumbersList.clear()
            aadharNumbersList.add(activity.binding.advertisementOwnerDetailsLayout.aadhaarNumberEt.text.toString())
            // Zero owners means no iterations and a true result, though checkValidation only calls
            // here when the count is positive.
            for (i in 0 until otherOwnersCount) {
                // A missing child is skipped rather than failing, so a count larger than the real
                // child count does not throw here.
                val rootView =
                    parentLayout.getChildAt(i) ?: continue

                // Each row inflates the same layout ids, so findViewById on the row view, not on
                // the activity, picks that row's own fields.
                val aadharEt = rootView.findViewById<TextInputEditText>(R.id.aadhaarNumberEt)
                val nameEt = rootView.findViewById<TextInputEditText>(R.id.nameEt)
                val surNameEt = rootView.findViewById<TextInputEditText>(R.id.surNameEt)
                val fatherOrSpouseEt = rootView.findViewById<TextInputEditText>(R.id.fatherOrSpouseEt)
                val phoneEt = rootView.findViewById<TextInputEditText>(R.id.mobileNumberEt)
                val dobEt = rootView.findViewById<TextInputEditText>(R.id.dateOfBirthEt)
                val aadharLayout = rootView.findViewById<TextInputLayout>(R.id.aadhaarNumberLayout)
                val nameLayout = rootView.findViewById<TextInputLayout>(R.id.nameLayout)
                val surNameLayout = rootView.findViewById<TextInputLayout>(R.id.surNameLayout)
                val fatherOrSpouseLayout =
                    rootView.findViewById<TextInputLayout>(R.id.fatherOrSpouseLayout)
                val phoneLayout = rootView.findViewById<TextInputLayout>(R.id.mobileNumberLayout)
                val genderErrorTv = rootView.findViewById<TextView>(R.id.genderErrorMsg)
                val dobLayout = rootView.findViewById<TextInputLayout>(R.id.dateOfBirthLayout)
                val genderRg = rootView.findViewById<RadioGroup>(R.id.radioGender)

                // Format check for this row's Aadhaar number. It runs independently of the
                // duplicate check below, so a number can be flagged for both reasons.
                if (!ValidationUtils.validateAadhaarNumberWithErrorLayouts(
                            aadharLayout,
                            aadharEt,
                            activity.resources.getString(R.string.empty_sugg_msg_aadhaar_number),
                            activity.resources.getString(R.string.invalid_sugg_msg_aadhaar_number),
                            activity.resources.getString(R.string.help_msg_aadhaar_number)
                        )
                    ) {
                    aadharLayout.requestFocus()
                    isValid = false
                }

                // A number already in the list fails and is not added again. A number that is not
                // yet present is appended even if it failed the format check, so later rows are
                // compared against it too.
                if (!validateOwnerAadhaarNumbers(activity, aadharNumbersList, aadharEt, aadharLayout)) {
                    isValid = false
                }else{
                    aadharNumbersList.add(aadharEt.text.toString())
                }

                // Gender failure for another owner marks the form invalid but requests no focus.
                if(!ValidationUtils.validateGenderWithErrorLayouts(genderRg, genderErrorTv)) {
                    isValid = false
                }

                // Uses validateName here, not the validateCitizenText used for the primary owner,
                // and requests no focus on failure.
                if (!ValidationUtils.validateName(
                        nameLayout,
                        nameEt,
                        activity.resources.getString(R.string.empty_sugg_msg_name),
                        activity.resources.getString(R.string.invalid_sugg_msg_name),
                        activity.resources.getString(R.string.help_msg_name),
                        true
                    )
                ) {
                    isValid = false
                }

                // Surname check for this row; focus goes to the layout, not the edit text.
                if (!ValidationUtils.validateSurName(
                        surNameLayout,
                        surNameEt,
                        activity.resources.getString(R.string.empty_sugg_msg_sur_name),
                        activity.resources.getString(R.string.invalid_sugg_msg_sur_name),
                        activity.resources.getString(R.string.help_msg_sur_name),
                        true
                    )
                ) {
                    surNameLayout.requestFocus()
                    isValid = false
                }

                // Father or spouse name check for this row, using the same validator and messages
                // as the primary owner.
                if (!ValidationUtils.validateFatherOrSpouseText(
                        fatherOrSpouseLayout,
                        fatherOrSpouseEt,
                        activity.resources.getString(R.string.empty_sugg_msg_father_or_spouse_name),
                        activity.resources.getString(R.string.invalid_sugg_msg_father_or_spouse_name),
                        activity.resources.getString(R.string.help_msg_father_or_spouse_name),
                        true
                    )
                ) {
                    fatherOrSpouseLayout.requestFocus()
                    isValid = false
                }

                // Phone check for this row; focus goes to the phone layout when it fails.
                if (!ValidationUtils.validatePhoneNumber(
                        phoneLayout,
                        phoneEt,
                        activity.resources.getString(R.string.empty_sugg_msg_mobile_number),
                        activity.resources.getString(R.string.invalid_sugg_msg_mobile_number),
                        activity.resources.getString(R.string.help_msg_mobile_number),
                        true
                    )
                ) {
                    phoneLayout.requestFocus()
                    isValid = false
                }

                // Captured before validation so the age check receives the same text that
                // hasTextOrNot accepted.
                val dateOfBirth = dobEt.text.toString()
                // As for the primary owner, the age check runs only after hasTextOrNot passes, so
                // one failure is reported per row date field.
                if (!ValidationUtils.hasTextOrNot(
                        dobLayout,
                        dobEt,
                        activity.resources.getString(R.string.empty_sugg_msg_select_dob),
                        activity.resources.getString(R.string.invalid_sugg_msg_select_dob),
                        activity.resources.getString(R.string.help_msg_select_dob)
                    )
                ) {
                    dobLayout.requestFocus()
                    isValid = false
                } else if (!ValidationUtils.checkIsDobAbove18(
                        dateOfBirth,
                        dobLayout,
                        activity
                    )
                ) {
                    isValid = false
                }
            }

            // True only if no row failed any check; rows skipped for a missing child view add
            // nothing.
            return isValid
        }

        /**
         * Reports false when the entered Aadhaar text already appears in the given list, setting
         * the multi-owner duplicate warning on the layout and focusing the field. The match is
         * exact string equality via indexOf with no trimming, so "1234 5678" and "12345678" count
         * as different. Two empty fields do match, since "" equals "".
         */
        private fun validateOwnerAadhaarNumbers(
            activity: AdvertisementFormActivity,
            aadhaarNumList: List<String>,
            aadhaarNumberEt: TextInputEditText,
            aadhaarNumberLayout: TextInputLayout
        ): Boolean {
            return if (aadhaarNumList.indexOf(aadhaarNumberEt.text.toString()) != -1) {
                aadhaarNumberEt.requestFocus()
                aadhaarNumberLayout.error = activity.getString(R.string.multi_owner_duplicate_aadhaar_warn)
                false
            } else {
                true
            }
        }
    }
}
