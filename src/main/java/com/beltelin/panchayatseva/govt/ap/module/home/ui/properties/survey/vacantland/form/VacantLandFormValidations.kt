/*
 * Validates the vacant-land survey form in VacantLandFormActivity by reading its bound views,
 * setting error text, toasts or a dialog on the fields it checks, and returning whether the form
 * passes. It starts with a photo and GPS gate, then checks the location spinners and, when the
 * street is "other", a typed street name with a duplicate check. The chosen measurement type
 * decides between the length and breadth checks and one of two area checks. The land category
 * decides whether a sub-category and the owner fields are required, and the owner-alive and
 * Aadhaar-available radio groups decide whether the Aadhaar number is mandatory. One boolean flag
 * collects failures so most checks run together and show their errors at once, except for site
 * dimensions, which return early.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.vacantland.form

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.model.dao.house.LandMeasurementType
import com.beltelin.panchayatseva.govt.ap.model.dao.vacantland.LandCategoryType
import com.beltelin.panchayatseva.govt.ap.utils.ActivityHelper
import com.beltelin.panchayatseva.govt.ap.utils.AlertDialogUtils
import com.beltelin.panchayatseva.govt.ap.utils.ValidationUtils
import com.beltelin.panchayatseva.govt.ap.utils.ViewUtils
import java.util.Locale

/**
 * Has no state and only a companion function, so callers use
 * VacantLandFormValidations.checkValidations(activity) without creating an instance.
 */
class VacantLandFormValidations {

    companion object {
        /**
         * Returns true only if no check below clears the flag. It returns false right away when
         * the LBW site dimensions fail. It reads the activity's binding, its owner-form binding,
         * VACANT_LAND_TAKEN_PHOTO and otherOwnersCount, and changes field errors and message
         * visibility as a side effect, so it must run on the UI thread while those views exist.
         */
        fun checkValidations(activity: VacantLandFormActivity): Boolean {
            // The category text is trimmed before the lookup. The result is later compared with
            // enum constant names such as CONCESSION.name, so it acts as a name string, not as an
            // enum value.
            val landCategoryType =
                LandCategoryType.getEnumByString(
                    activity.binding.vacantlandCategoryTypeSpinner.text?.trim().toString()
                )
            // Unlike the category, this text is not trimmed. A null result skips every area and
            // dimension check in the let block further down.
            val landMeasurementType = LandMeasurementType.getEnumByString(
                activity.binding.landMeasurementTypeSpinner.text.toString()
            )
            val flowViews: MutableList<ValidatableFlowView> = mutableListOf()
            // Starts true and is only ever set to false. No check can undo an earlier failure, and
            // every check keeps running so each field shows its own error.
            var isVacantLandFormValid = true
            // Nothing filled in and no photo taken: show a single form error dialog instead
            if (!activity.VACANT_LAND_TAKEN_PHOTO
                && !ValidationUtils.hasSpinnerValueChoose(
                    activity.binding.vacantlandCategoryTypeLayout,
                    activity.binding.vacantlandCategoryTypeSpinner,
                    activity.resources.getString(R.string.choose_correct_land_category)
                )
                && !ValidationUtils.hasSpinnerValueChoose(
                    activity.binding.vacantLandStreetNameSpinnerLayout,
                    activity.binding.vacantLandStreetNameSpinner,
                    activity.getString(R.string.select_street)
                )
                && !ValidationUtils.hasSpinnerValueChoose(
                    activity.binding.villageNameLayout,
                    activity.binding.villageNameSpinner,
                    activity.resources.getString(R.string.empty_sugg_msg_village_name)
                )
                && !ValidationUtils.hasSpinnerValueChoose(
                    activity.binding.vacantWardNumberWidget,
                    activity.binding.wardNumberSpinner,
                    activity.resources.getString(R.string.choose_correct_ward_number)
                )
                && !ValidationUtils.validateSpinnerValue(
                    activity.binding.landMeasurementTypeWidget,
                    activity.binding.landMeasurementTypeSpinner,
                    activity.resources.getString(R.string.empty_sugg_msg_land_measurement_type)
                )
                && !ValidationUtils.hasLongitudeValue(
                    activity.binding.gpsCaptureLayout.longitudeLayout,
                    activity.binding.gpsCaptureLayout.longitudeEt,
                    activity.resources.getString(R.string.capture_location),
                    activity.resources.getString(R.string.invalid_capture),
                    true
                )
                && !ValidationUtils.hasLatitudeValue(
                    activity.binding.gpsCaptureLayout.latitudeLayout,
                    activity.binding.gpsCaptureLayout.latitudeEt,
                    activity.resources.getString(R.string.capture_location),
                    activity.resources.getString(R.string.invalid_capture),
                    true
                )
            ) {
                // Reached only when no photo was taken and every call in the chain failed. Because
                // && stops at the first call that passes, the checks after it in the chain are not
                // run in that case. The flag is not cleared here; the category check further down
                // repeats the same failing call and clears it.
                AlertDialogUtils.showOKDialog(
                    activity,
                    activity.resources.getString(R.string.form_contains_error),
                    activity.resources.getString(R.string.form_error_alert_message),
                    activity.resources.getDrawable(R.drawable.alert_warning_dialog_fillrequired_rounder_top_corners),
                    activity.resources.getDrawable(R.drawable.button_rounded_warning),
                    R.drawable.warning_icon
                )
            } else if (!activity.VACANT_LAND_TAKEN_PHOTO) {
                // No photo, but at least one chained field passed. The toast names the missing
                // photo as the reason.
                ViewUtils.showToast(activity.resources.getString(R.string.capture_photo_message))
                isVacantLandFormValid = false
            } else {
                // Full GPS validation runs only after a photo exists. Without a photo, the GPS
                // fields are seen only through the presence checks in the chain above.
                if (!ValidationUtils.validateLongitude(
                        activity.binding.gpsCaptureLayout.longitudeLayout,
                        activity.binding.gpsCaptureLayout.longitudeEt,
                        activity.resources.getString(R.string.capture_location),
                        activity.resources.getString(R.string.invalid_capture),
                        activity.resources.getString(R.string.help_msg_trade_name),
                        true
                    )
                ) {
                    // Only a longitude failure raises the location toast. A latitude failure below
                    // clears the flag without a toast.
                    ViewUtils.showToast(activity.getString(R.string.location_error))
                    isVacantLandFormValid = false
                }
                if (!ValidationUtils.validateLatitude(
                        activity.binding.gpsCaptureLayout.latitudeLayout,
                        activity.binding.gpsCaptureLayout.latitudeEt,
                        activity.resources.getString(R.string.capture_location),
                        activity.resources.getString(R.string.invalid_capture),
                        activity.resources.getString(R.string.help_msg_trade_name),
                        true
                    )
                ) isVacantLandFormValid = false
            }

            // Runs in every branch above. A form that got the error dialog therefore still ends up
            // false here, because this same call was part of the failing chain.
            if (!ValidationUtils.hasSpinnerValueChoose(
                    activity.binding.vacantlandCategoryTypeLayout,
                    activity.binding.vacantlandCategoryTypeSpinner,
                    activity.resources.getString(R.string.choose_correct_land_category)
                )
            ) isVacantLandFormValid = false

            // The ward number must always be chosen, whatever the category or photo state.
            if (!ValidationUtils.hasSpinnerValueChoose(
                    activity.binding.vacantWardNumberWidget,
                    activity.binding.wardNumberSpinner,
                    activity.resources.getString(R.string.choose_correct_ward_number)
                )
            ) isVacantLandFormValid = false
            // This field is checked here with validateSpinnerValue, while the chain at the top
            // used hasSpinnerValueChoose for the same field.
            if (!ValidationUtils.validateSpinnerValue(
                    activity.binding.vacantLandStreetNameSpinnerLayout,
                    activity.binding.vacantLandStreetNameSpinner,
                    activity.getString(R.string.select_street)
                )
            ) {
                isVacantLandFormValid = false
            }
            // When the street spinner text equals the localized "other" string, the street becomes
            // free text. The typed name is then validated and checked for duplicates within the
            // chosen village. Any other spinner value skips both checks.
            if (activity.binding.vacantLandStreetNameSpinner.text.toString() == activity.resources.getString(
                    R.string.other
                )
            ) {
                if (!ValidationUtils.validateStreetNameText(
                        activity.binding.vacantLandStreetLayout,
                        activity.binding.vacantlandStreetEt,
                        activity.resources.getString(R.string.empty_sugg_msg_vacantland_address),
                        activity.resources.getString(R.string.invalid_sugg_msg_vacantland_street),
                        activity.resources.getString(R.string.help_msg_vacantland_address),
                        true
                    )
                ) {
                    isVacantLandFormValid = false
                }
                // Trimmed and lower-cased with Locale.ROOT, so "  Main Road " becomes "main road"
                // before the duplicate lookup, whatever the device locale. The village name is
                // passed exactly as shown in its spinner.
                val streetName =
                    activity.binding.vacantlandStreetEt.text.toString().trim()
                        .lowercase(Locale.ROOT)
                val villageName = activity.binding.villageNameSpinner.text.toString()

                // The flag is read only at the end of this method, so the callback's change counts
                // only if duplicateStreetName invokes it before checkValidations returns.
                ActivityHelper.duplicateStreetName(
                    villageName,
                    streetName,
                    activity.binding.vacantLandStreetLayout,
                    activity.getString(R.string.duplicate_street)
                ) {
                    // A true argument fails the form; false leaves the flag as it was.
                    if (it)
                        isVacantLandFormValid = false
                }
            }
            // Village selection is validated after the street, but the duplicate lookup above
            // already used whatever village text was present.
            if (!ValidationUtils.validateSpinnerValue(
                    activity.binding.villageNameLayout,
                    activity.binding.villageNameSpinner,
                    activity.resources.getString(R.string.empty_sugg_msg_village_name)
                )
            ) {
                isVacantLandFormValid = false
            }
            // The measurement type must be chosen. Its parsed value, read at the top, selects
            // which dimension or area check runs next.
            if (!ValidationUtils.validateSpinnerValue(
                    activity.binding.landMeasurementTypeWidget,
                    activity.binding.landMeasurementTypeSpinner,
                    activity.resources.getString(R.string.empty_sugg_msg_land_measurement_type)
                )
            ) isVacantLandFormValid = false

            // A null type from getEnumByString skips all dimension and area checks. The
            // type-spinner check just above is then the only measurement check that runs.
            landMeasurementType?.let {
                if (LandMeasurementType.LBW.name == it) {
                    // Both inputs are trimmed, so whitespace-only input counts as empty.
                    val lengthInput = activity.binding.tietSiteLength.text.toString().trim()
                    val breadthInput = activity.binding.tietSiteBreadth.text.toString().trim()
                    // Kept apart from the main flag so that a dimension failure can end the method
                    // early after both fields have been checked.
                    var isSiteDimensionsValid = true
                    // A lone decimal point counts as empty. For example, "." shows the
                    // empty-length message instead of reaching the numeric helper.
                    if (lengthInput.isEmpty() || lengthInput == ".") {
                        activity.binding.tilSiteLengthWidget.error =
                            activity.resources.getString(R.string.empty_sugg_msg_house_site_length)
                        isSiteDimensionsValid = false
                    } else {
                        // A NumberFormatException from the helper is shown with the empty-length
                        // message and fails the check instead of ending validation.
                        try {
                            if (!ValidationUtils.validateSiteLengthBreadthValuesValid(
                                    activity.binding.tilSiteLengthWidget,
                                    activity.binding.tietSiteLength,
                                    activity.resources.getString(R.string.empty_sugg_msg_house_site_length),
                                    activity.resources.getString(R.string.invalid_sugg_msg_house_site_length),
                                    activity.resources.getString(R.string.help_msg_plinth_length),
                                    true
                                )
                            ) {
                                isSiteDimensionsValid = false
                            }
                        } catch (e: NumberFormatException) {
                            activity.binding.tilSiteLengthWidget.error =
                                activity.resources.getString(R.string.empty_sugg_msg_house_site_length)
                            isSiteDimensionsValid = false
                        }
                    }
                    // Breadth is checked even when length has already failed, so both field errors
                    // show at the same time before the early return.
                    if (breadthInput.isEmpty() || breadthInput == ".") {
                        activity.binding.tilSiteBreadthWidget.error =
                            activity.resources.getString(R.string.empty_sugg_msg_house_site_breadth)
                        isSiteDimensionsValid = false
                    } else {
                        // Same handling as length, with the breadth layout and messages. Both
                        // fields pass the plinth-length help text.
                        try {
                            if (!ValidationUtils.validateSiteLengthBreadthValuesValid(
                                    activity.binding.tilSiteBreadthWidget,
                                    activity.binding.tietSiteBreadth,
                                    activity.resources.getString(R.string.empty_sugg_msg_house_site_breadth),
                                    activity.resources.getString(R.string.invalid_sugg_msg_house_site_breadth),
                                    activity.resources.getString(R.string.help_msg_plinth_length),
                                    true
                                )
                            ) {
                                isSiteDimensionsValid = false
                            }
                        } catch (e: NumberFormatException) {
                            activity.binding.tilSiteBreadthWidget.error =
                                activity.resources.getString(R.string.empty_sugg_msg_house_site_breadth)
                            isSiteDimensionsValid = false
                        }
                    }
                    // Invalid site length or breadth fails the form right away
                    if (!isSiteDimensionsValid) return false
                } else {
                    // Cents and gunthas share validateSiteAreaInCents. Every other non-LBW type
                    // goes to validateSiteArea. Both calls pass the same three messages and differ
                    // only in the helper used.
                    if (LandMeasurementType.CENTS.name == it || LandMeasurementType.GUNTHAS.name == it) {
                        if (!ValidationUtils.validateSiteAreaInCents(
                                activity.binding.tilMeasurementValue,
                                activity.binding.tietMeasurementValue,
                                activity.resources.getString(R.string.empty_sugg_msg_house_site_area),
                                activity.resources.getString(R.string.valid_msg_site_area),
                                activity.resources.getString(R.string.vacantland_area_cents_msg),
                                true
                            )
                        ) {
                            isVacantLandFormValid = false
                        }
                    } else {
                        if (!ValidationUtils.validateSiteArea(
                                activity.binding.tilMeasurementValue,
                                activity.binding.tietMeasurementValue,
                                activity.resources.getString(R.string.empty_sugg_msg_house_site_area),
                                activity.resources.getString(R.string.valid_msg_site_area),
                                activity.resources.getString(R.string.vacantland_area_cents_msg),
                                true
                            )
                        ) {
                            isVacantLandFormValid = false
                        }
                    }
                }
            }

            // Concession, exemption and private land must have a sub-category. Exemption needs no
            // owner details; only private and concession do.
            if (LandCategoryType.CONCESSION.name == landCategoryType
                || LandCategoryType.EXEMPTION.name == landCategoryType
                || LandCategoryType.PRIVATE.name == landCategoryType
            ) {
                if (!ValidationUtils.hasSpinnerValueChoose(
                        activity.binding.vacantlandSubCategoryLayout,
                        activity.binding.vacantlandSubCategorySpinner,
                        activity.resources.getString(R.string.choose_correct_land_subcategory)
                    )
                ) {
                    isVacantLandFormValid = false
                }
            }
            // Both IDs come from the owner-form binding. A group with nothing checked reports
            // View.NO_ID.
            val selectedIsAadhaarAvailableId =
                activity.vlstaticOwnerFormLayoutBinding.radioGroupIsAadhaarAvailable.checkedRadioButtonId
            val selectedOwnerTypeId =
                activity.vlstaticOwnerFormLayoutBinding.radioGroupIsOwnerAlive.checkedRadioButtonId

            // Check if the "No" radio button is selected
            if (activity.findViewById<RadioButton>(selectedOwnerTypeId).text == activity.resources.getString(R.string.no)) {
                // When the owner is not alive, one of the Aadhaar-available buttons must be
                // chosen. The helper receives the group's selected ID and its error-message view.
                if (!ValidationUtils.hasIsAadhaarAvailableSelected(
                        selectedIsAadhaarAvailableId,
                        activity.vlstaticOwnerFormLayoutBinding.aadhaarHavingErrorMsg
                    )
                ) {
                    isVacantLandFormValid = false
                }
            }

            // Aadhaar is required when the owner is alive
            val selectedOwnerType = activity.findViewById<RadioButton>(
                (activity.findViewById<RadioGroup>(R.id.radioGroupIsOwnerAlive)).checkedRadioButtonId
            )

            // Starts as "owner alive". For example, owner yes makes it true whatever is chosen for
            // Aadhaar-available. Owner no is then refined below: no with available yes gives true,
            // no with available no gives false, and no with nothing chosen gives true.
            var isRequiredToValidateAadhaar = selectedOwnerType.text.equals(
                activity.resources.getString(R.string.yes)
            )

            // If the owner is not alive, Aadhaar is required only when it is marked as available
            if (selectedOwnerType.text.equals(activity.resources.getString(R.string.no))) {
                // The group is fetched by ID from the activity, not from the owner-form binding
                // used above.
                val radioGroup =
                    activity.findViewById<RadioGroup>(R.id.radioGroupIsAadhaarAvailable)
                // If the group is not found, the flag keeps its earlier value, which is false here
                // because the owner text reads no.
                if (radioGroup != null) {
                    val selectedRadioButton =
                        activity.findViewById<RadioButton>(radioGroup.checkedRadioButtonId)
                    if (selectedRadioButton != null) {
                        // In this block the owner text is the no string, so the Aadhaar-available
                        // button decides. Aadhaar is required only when that button reads yes.
                        isRequiredToValidateAadhaar =
                            if (!selectedOwnerType.text.toString().equals(activity.resources.getString(R.string.yes))) {
                                selectedRadioButton.text.toString().equals(activity.resources.getString(R.string.yes))
                            } else {
                                true
                            }
                    } else {
                        // No Aadhaar-available choice was made. The group's error message is
                        // shown, the form fails, and the Aadhaar number is still treated as
                        // required.
                        activity.vlstaticOwnerFormLayoutBinding.aadhaarHavingErrorMsg.visibility =
                            View.VISIBLE
                        isVacantLandFormValid = false
                        isRequiredToValidateAadhaar = true
                    }
                }
            }

            // Perform validations for landholder type (Private or Concession)
            if (LandCategoryType.PRIVATE.name == landCategoryType || LandCategoryType.CONCESSION.name == landCategoryType) {
                // Validate Aadhaar number
                if (!ValidationUtils.validateAidforHouseandVacantLandforDeadOwner(
                        activity.vlstaticOwnerFormLayoutBinding.aadhaarNumberLayout,
                        activity.vlstaticOwnerFormLayoutBinding.aadhaarNumberEt,
                        activity.resources.getString(R.string.empty_sugg_msg_aadhaar_number),
                        activity.resources.getString(R.string.invalid_sugg_msg_aadhaar_number),
                        activity.resources.getString(R.string.help_msg_aadhaar_number),
                        isRequiredToValidateAadhaar
                    )
                ) {
                    isVacantLandFormValid = false
                }

                // Validate name field
                if (!ValidationUtils.validateCitizenText(
                        activity.vlstaticOwnerFormLayoutBinding.nameLayout,
                        activity.vlstaticOwnerFormLayoutBinding.nameEt,
                        activity.resources.getString(R.string.empty_sugg_msg_name),
                        activity.resources.getString(R.string.invalid_sugg_msg_name),
                        activity.resources.getString(R.string.help_msg_name),
                        true
                    )
                ) {
                    isVacantLandFormValid = false
                }

                // Validate surname field
                if (!ValidationUtils.validateSurName(
                        activity.vlstaticOwnerFormLayoutBinding.surNameLayout,
                        activity.vlstaticOwnerFormLayoutBinding.surNameEt,
                        activity.resources.getString(R.string.empty_sugg_msg_sur_name),
                        activity.resources.getString(R.string.invalid_sugg_msg_sur_name),
                        activity.resources.getString(R.string.help_msg_sur_name),
                        true
                    )
                ) {
                    isVacantLandFormValid = false
                }

                // Validate father or spouse name field
                if (!ValidationUtils.validateFatherOrSpouseText(
                        activity.vlstaticOwnerFormLayoutBinding.fatherOrSpouseLayout,
                        activity.vlstaticOwnerFormLayoutBinding.fatherOrSpouseEt,
                        activity.resources.getString(R.string.empty_sugg_msg_father_or_spouse_name),
                        activity.resources.getString(R.string.invalid_sugg_msg_father_or_spouse_name),
                        activity.resources.getString(R.string.help_msg_father_or_spouse_name),
                        true
                    )
                ) {
                    isVacantLandFormValid = false
                }

                // Validate mobile number field
                if (!ValidationUtils.validatePhoneNumber(
                        activity.vlstaticOwnerFormLayoutBinding.mobileNumberLayout,
                        activity.vlstaticOwnerFormLayoutBinding.mobileNumberEt,
                        activity.resources.getString(R.string.empty_sugg_msg_mobile_number),
                        activity.resources.getString(R.string.invalid_sugg_msg_mobile_number),
                        activity.resources.getString(R.string.help_msg_mobile_number),
                        true
                    )
                ) {
                    isVacantLandFormValid = false
                }

                // Validate date of birth field
                if (!ValidationUtils.hasTextOrNot(
                        activity.vlstaticOwnerFormLayoutBinding.dateOfBirthLayout,
                        activity.vlstaticOwnerFormLayoutBinding.dateOfBirthEt,
                        activity.resources.getString(R.string.empty_sugg_msg_select_dob),
                        activity.resources.getString(R.string.invalid_sugg_msg_select_dob),
                        activity.resources.getString(R.string.help_msg_select_dob)
                    )
                ) {
                    isVacantLandFormValid = false
                }

                // Validate gender radio group
                if (!ValidationUtils.validateGenderWithErrorLayouts(
                        activity.vlstaticOwnerFormLayoutBinding.radioGender,
                        activity.vlstaticOwnerFormLayoutBinding.genderErrorMsg
                    )
                ) {
                    isVacantLandFormValid = false
                }
            }
            // Extra owners are validated only when the count is above zero. Their result can only
            // clear the flag, never set it back to true.
            if (activity.otherOwnersCount > 0) {
                if (!checkOtherOwnerValidation(activity)) isVacantLandFormValid = false
            }
            // All checks except the site-dimension branch have run by this point, so every failing
            // field has its error set when false is returned.
            return isVacantLandFormValid
        }
    }
}
