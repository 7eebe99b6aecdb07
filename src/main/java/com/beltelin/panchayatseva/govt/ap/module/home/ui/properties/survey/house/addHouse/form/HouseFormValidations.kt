/*
 * Validates the add-house survey form by reading values straight from the view binding and writing
 * error text onto its input layouts. checkValidation is the entry point. It first picks at most
 * one alert to show: the warning dialog, the photo toast, the apartment-area toast or the location
 * toast. It then always runs houseValidation, which checks the fields in turn and keeps going
 * after a failure so each layout gets its error. houseValidation passes the apartment, legal-issue
 * and land-measurement rules to private helpers, and folds each helper's Boolean into one isValid
 * flag.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.house.addHouse.form

import android.app.Activity
import android.view.View
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.databinding.ActivityFormHouseBinding
import com.beltelin.panchayatseva.govt.ap.exception.ActivityException
import com.beltelin.panchayatseva.govt.ap.model.dao.house.HouseCategoryType
import com.beltelin.panchayatseva.govt.ap.model.dao.house.LandMeasurementType
import com.beltelin.panchayatseva.govt.ap.utils.ActivityHelper
import com.beltelin.panchayatseva.govt.ap.utils.AlertDialogUtils
import com.beltelin.panchayatseva.govt.ap.utils.ValidationUtils
import com.beltelin.panchayatseva.govt.ap.utils.ViewUtils
import java.util.Objects

/**
 * Holds no state; all logic lives in companion functions, so callers use
 * HouseFormValidations.checkValidation(...) without an instance.
 */
class HouseFormValidations {

    companion object {
        /**
         * Returns true only when nothing below sets isValid to false. takenPhoto gates the first
         * two branches, and siteArea feeds the apartment range check. measurementValueDB and
         * selectedLegalIssue are passed through to houseValidation unchanged.
         */
        fun checkValidation(
            activity: Activity,
            binding: ActivityFormHouseBinding,
            takenPhoto: Boolean,
            siteArea: Double,
            measurementValueDB: Double,
            selectedLegalIssue: Int
        ): Boolean {
            // Starts true and is only ever cleared. Each failing branch sets it to false instead
            // of returning, so the houseValidation call further down still runs.
            var isValid = true
            // Any exception ends up in the catch below, including one from houseValidation or the
            // NullPointerException that validateLengthAndBreadth can raise. The method then
            // returns whatever isValid held when the exception was thrown.
            try {
                // Because && short-circuits, the chained checks run one after another only while
                // each earlier one returns false. A taken photo skips them all, and the first
                // check that returns true stops the chain. The warning dialog therefore appears
                // only when there is no photo and every check in the chain returns false.
                if (!takenPhoto &&
                    !ValidationUtils.hasSpinnerValueChoose(
                        binding.contentHouseForm.houseCategoryTypeWidget,
                        binding.contentHouseForm.houseCategorySpinner,
                        activity.resources.getString(R.string.empty_sugg_msg_house_building_category)
                    ) &&
                    !ValidationUtils.hasSpinnerValueChoose(
                        binding.contentHouseForm.houseOrApartmentWidget,
                        binding.contentHouseForm.houseOrApartmentSpinner,
                        activity.resources.getString(R.string.empty_sugg_msg_house_or_apartment)
                    ) &&
                    !ValidationUtils.hasText(
                        binding.contentHouseForm.houseDoorNumberWidget,
                        binding.contentHouseForm.doorNoEdittxt,
                        activity.resources.getString(R.string.empty_sugg_msg_house_door_number)
                    ) &&
                    !ValidationUtils.hasSpinnerValueChoose(
                        binding.contentHouseForm.houseStreetNameSpinnerLayout,
                        binding.contentHouseForm.houseStreetNameSpinner,
                        activity.resources.getString(R.string.select_street)
                    ) &&
                    !ValidationUtils.hasSpinnerValueChoose(
                        binding.contentHouseForm.villageNameLayout,
                        binding.contentHouseForm.villageNameSpinner,
                        activity.resources.getString(R.string.empty_sugg_msg_village_name)
                    ) &&
                    !ValidationUtils.hasSpinnerValueChoose(
                        binding.contentHouseForm.houseWardNumberWidget,
                        binding.contentHouseForm.wardNumberSpinner,
                        activity.resources.getString(R.string.empty_sugg_msg_house_block_or_ward_number)
                    ) &&
                    !ValidationUtils.hasSpinnerValueChoose(
                        binding.contentHouseForm.landMeasurementTypeWidget,
                        binding.contentHouseForm.landMeasurementTypeSpinner,
                        activity.resources.getString(R.string.invalid_sugg_msg_house_land_measurement_type)
                    ) &&
                    !ValidationUtils.hasSpinnerValueChoose(
                        binding.contentHouseForm.houseLandSurveyNumberWidget,
                        binding.contentHouseForm.landSurveyNumber,
                        activity.resources.getString(R.string.empty_sugg_msg_house_land_survey_number)
                    ) &&
                    !ValidationUtils.hasSpinnerValueChoose(
                        binding.contentHouseForm.houseLandRecordType,
                        binding.contentHouseForm.landRecordType,
                        activity.resources.getString(R.string.empty_sugg_msg_house_land_record_type)
                    ) &&
                    !ValidationUtils.validateGenderWithErrorLayouts(
                        binding.contentHouseForm.radioLegalIssue,
                        binding.contentHouseForm.legalIssueErrorMsg
                    ) &&
                    !ValidationUtils.hasSpinnerValueChoose(
                        binding.contentHouseForm.housePrivateTapWidget,
                        binding.contentHouseForm.privatetapSpinner,
                        activity.resources.getString(R.string.empty_sugg_msg_house_private_water_taps)
                    ) &&
                    !ValidationUtils.hasSpinnerValueChoose(
                        binding.contentHouseForm.houseToiletCountWidget,
                        binding.contentHouseForm.toiletCountSpinner,
                        activity.resources.getString(R.string.empty_sugg_msg_house_toilet_count)
                    ) &&
                    !ValidationUtils.hasSpinnerValueChoose(
                        binding.contentHouseForm.houseSoakPitsWidget,
                        binding.contentHouseForm.soakpitsSpinner,
                        activity.resources.getString(R.string.empty_sugg_msg_house_soak_pits)
                    ) &&
                    !ValidationUtils.hasSpinnerValueChoose(
                        binding.contentHouseForm.houseTreesCountWidget,
                        binding.contentHouseForm.treeSpinner,
                        activity.resources.getString(R.string.empty_sugg_msg_house_trees_count)
                    ) &&
                    !ValidationUtils.hasSpinnerValueChoose(
                        binding.contentHouseForm.houseDrainageTypeWidget,
                        binding.contentHouseForm.drainageSpinner,
                        activity.resources.getString(R.string.empty_sugg_msg_house_drainage_type)
                    ) &&
                    !ValidationUtils.hasSpinnerValueChoose(
                        binding.contentHouseForm.houseRoadTypeWidget,
                        binding.contentHouseForm.roadSpinner,
                        activity.resources.getString(R.string.empty_sugg_msg_house_road_type)
                    ) &&
                    !ValidationUtils.hasLatitudeValue(
                        binding.contentHouseForm.gpsCaptureLayout.latitudeLayout,
                        binding.contentHouseForm.gpsCaptureLayout.latitudeEt,
                        activity.resources.getString(R.string.capture_location),
                        activity.resources.getString(R.string.invalid_capture),
                        true
                    )
                ) {
                    // Title and body of the generic form-has-errors dialog. The per-field errors
                    // are set separately on each layout by houseValidation, not here.
                    val message =
                        activity.resources.getString(R.string.form_contains_error)
                    val subMessage =
                        activity.resources.getString(R.string.form_error_alert_message)
                    // Warning-styled header background and button drawable for the dialog. The
                    // icon is passed to showOKDialog as a resource id instead of a drawable.
                    val backgroundTopCorner =
                        activity.resources.getDrawable(R.drawable.alert_warning_dialog_fillrequired_rounder_top_corners)
                    val drawable =
                        activity.resources.getDrawable(R.drawable.button_rounded_warning)
                    AlertDialogUtils.showOKDialog(
                        activity,
                        message,
                        subMessage,
                        backgroundTopCorner,
                        drawable,
                        R.drawable.warning_icon
                    )
                    isValid = false
                } else if (!takenPhoto) {
                    // Reached only when no photo was taken but at least one check in the chain
                    // above returned true, so only the photo reminder is shown.
                    ViewUtils.showToast(activity.resources.getString(R.string.capture_photo_message))
                    isValid = false
                } else {
                    // Compared as raw spinner text against the localized apartment string, with no
                    // trimming here, unlike apartmentValidation which trims first.
                    val selectedItem = binding.contentHouseForm.houseOrApartmentSpinner.text.toString()
                    val apartment = activity.resources.getString(R.string.apartment)
                    // Only the emptiness of the site area field is read here; the number checked
                    // against the range is the siteArea argument.
                    val areaText = binding.contentHouseForm.siteareaEdittxt.text
                    // The range is inclusive: siteArea 1.0 and 5000.0 pass, while 0.5 or 5000.5
                    // show the toast. An empty site area field, or any selection other than
                    // apartment, skips the range check entirely.
                    if (selectedItem == apartment && areaText != null && areaText.isNotEmpty() &&
                        !(1.0 <= siteArea && siteArea <= 5000.0)
                    ) {
                        val message =
                            activity.resources.getString(R.string.invalid_apartment_site_area_total)
                        ViewUtils.showToast(message)
                        isValid = false
                    } else if (!ValidationUtils.validateLatitude(
                            binding.contentHouseForm.gpsCaptureLayout.latitudeLayout,
                            binding.contentHouseForm.gpsCaptureLayout.latitudeEt,
                            activity.resources.getString(R.string.capture_location),
                            activity.resources.getString(R.string.capture_location),
                            activity.resources.getString(R.string.help_msg_capture_location),
                            true
                        )
                    ) {
                        // Shown when the latitude check fails. validateLatitude runs only when a
                        // photo exists and the apartment area check did not already fail.
                        ViewUtils.showToast(activity.resources.getString(R.string.capture_location))
                        isValid = false
                    }
                }
                // Runs after every branch above, including the failing ones, so field-level errors
                // are marked even when a dialog or toast has already been shown.
                if (!houseValidation(
                        activity,
                        binding,
                        measurementValueDB,
                        selectedLegalIssue
                    )
                ) {
                    isValid = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return isValid
        }

        /**
         * Checks each form field and returns false if any fails, setting each widget's error as it
         * goes. A failing check clears isValid rather than returning, so later fields are still
         * checked and marked. landMeasurementValue and selectedLegalIssueButtonId arrive from
         * checkValidation's measurementValueDB and selectedLegalIssue.
         */
        @Throws(ActivityException::class)
        private fun houseValidation(
            activity: Activity,
            binding: ActivityFormHouseBinding,
            landMeasurementValue: Double,
            selectedLegalIssueButtonId: Int
        ): Boolean {
            var isValid = true
            // Stays null when the measurement type field is empty, which sends
            // validateLandMeasurementType into its generic site-area branch.
            var landMeasurementTypeName: String? = null
            if (binding.contentHouseForm.landMeasurementTypeSpinner.text != null &&
                binding.contentHouseForm.landMeasurementTypeSpinner.text.isNotEmpty()
            ) {
                // A lone "." in the measurement type field ends validation at once with false,
                // before any other field is checked or marked.
                if (binding.contentHouseForm.landMeasurementTypeSpinner.text.toString() == ".") {
                    return false
                } else {
                    val spinnerValueLMT = binding.contentHouseForm.landMeasurementTypeSpinner.text?.trim()
                    // The trimmed spinner text is mapped to a LandMeasurementType name, and that
                    // name later chooses which measurement rule applies.
                    landMeasurementTypeName =
                        LandMeasurementType.getEnumByString(spinnerValueLMT.toString())
                }
            }
            // The category text is mapped the same way so it can be compared with
            // HouseCategoryType names below.
            val houseCategoryType: String = HouseCategoryType.getEnumByString(
                binding.contentHouseForm.houseCategorySpinner.text.toString()
            )
            val houseCategoryMsg =
                activity.resources.getString(R.string.empty_sugg_msg_house_building_category)
            if (!ValidationUtils.validateSpinnerValue(
                    binding.contentHouseForm.houseCategoryTypeWidget,
                    binding.contentHouseForm.houseCategorySpinner,
                    houseCategoryMsg
                )
            ) {
                isValid = false
            }
            // A sub-category is required only for the EXEMPTION, CONCESSION and COMMERCIAL
            // categories; every other category skips this check.
            if (HouseCategoryType.EXEMPTION.name == houseCategoryType || HouseCategoryType.CONCESSION.name == houseCategoryType ||
                HouseCategoryType.COMMERCIAL.name == houseCategoryType
            ) {

                val houseSubCategoryMsg =
                    activity.resources.getString(R.string.empty_sugg_msg_house_building_sub_category)
                if (!ValidationUtils.validateSpinnerValue(
                        binding.contentHouseForm.houseSubCategoryWidget,
                        binding.contentHouseForm.houseSubCategorySpinner,
                        houseSubCategoryMsg
                    )
                ) {
                    isValid = false
                }
            }
            val emptyApartmentMsg =
                activity.resources.getString(R.string.empty_sugg_msg_house_or_apartment)
            if (!ValidationUtils.validateSpinnerValue(
                    binding.contentHouseForm.houseOrApartmentWidget,
                    binding.contentHouseForm.houseOrApartmentSpinner, emptyApartmentMsg
                )
            ) {
                isValid = false
            }
            // The apartment name and community name rules apply only when the apartment option is
            // selected; see apartmentValidation.
            if (!apartmentValidation(activity, binding)) {
                isValid = false
            }
            val emptyDoorNumberMsg =
                activity.resources.getString(R.string.empty_sugg_msg_house_door_number)
            val invalidDoorNumberMsg =
                activity.resources.getString(R.string.invalid_sugg_msg_house_door_number)
            if (!ValidationUtils.validateDoorNumber(
                    binding.contentHouseForm.houseDoorNumberWidget,
                    binding.contentHouseForm.doorNoEdittxt,
                    emptyDoorNumberMsg,
                    invalidDoorNumberMsg,
                    true
                )
            ) {
                isValid = false
            }
            val selectStreet = activity.getString(R.string.select_street)
            if (!ValidationUtils.validateSpinnerValue(
                    binding.contentHouseForm.houseStreetNameSpinnerLayout,
                    binding.contentHouseForm.houseStreetNameSpinner,
                    selectStreet
                )
            ) {
                isValid = false
            }
            // When the street spinner shows the localized "other" option, the street typed into
            // streetEdittxt must itself be valid and is also checked for duplicates.
            val selectedOption =
                binding.contentHouseForm.houseStreetNameSpinner.text.toString()
            val otherValue = activity.getString(R.string.other)

            if (selectedOption == otherValue) {
                val enterStreetOrRoadMsg =
                    activity.resources.getString(R.string.empty_sugg_msg_house_street_name)
                val invalidStreetOrRoadMsg =
                    activity.resources.getString(R.string.invalid_sugg_msg_house_street_name)
                val helpStreetOrRoadMsg =
                    activity.resources.getString(R.string.help_msg_house_street_name)

                if (!ValidationUtils.validateStreetNameText(
                        binding.contentHouseForm.houseStreetNameWidget,
                        binding.contentHouseForm.streetEdittxt,
                        enterStreetOrRoadMsg,
                        invalidStreetOrRoadMsg,
                        helpStreetOrRoadMsg,
                        true
                    )
                ) {
                    isValid = false
                }

                // Duplicate Check
                val streetEntered = binding.contentHouseForm.streetEdittxt.text.toString()
                    .trim().lowercase()
                // The street sent to the duplicate lookup is trimmed and lowercased first, e.g. "
                // Main Rd " becomes "main rd". The village spinner text is passed alongside it.
                val villageName = binding.contentHouseForm.villageNameSpinner.text.toString()
                val duplicateError = activity.getString(R.string.duplicate_street)

                // The lambda writes to the captured isValid, so a duplicate counts toward this
                // method's result only if duplicateStreetName invokes it before houseValidation
                // returns.
                ActivityHelper.duplicateStreetName(
                    villageName,
                    streetEntered,
                    binding.contentHouseForm.houseStreetNameWidget,
                    duplicateError
                ) { isDuplicate ->
                    if (isDuplicate) isValid = false
                }
            }
            val villageNameMsg =
                activity.resources.getString(R.string.empty_sugg_msg_village_name)
            if (!ValidationUtils.validateSpinnerValue(
                    binding.contentHouseForm.villageNameLayout,
                    binding.contentHouseForm.villageNameSpinner,
                    villageNameMsg
                )
            ) {
                isValid = false
            }
            val wardNumberMsg =
                activity.resources.getString(R.string.empty_sugg_msg_house_block_or_ward_number)
            if (!ValidationUtils.validateSpinnerValue(
                    binding.contentHouseForm.houseWardNumberWidget,
                    binding.contentHouseForm.wardNumberSpinner,
                    wardNumberMsg
                )
            ) {
                isValid = false
            }
            val measurementTypeMsg =
                activity.resources.getString(R.string.invalid_sugg_msg_house_land_measurement_type)
            if (!ValidationUtils.validateSpinnerValue(
                    binding.contentHouseForm.landMeasurementTypeWidget,
                    binding.contentHouseForm.landMeasurementTypeSpinner,
                    measurementTypeMsg
                )
            ) {
                isValid = false
            }
            // The value check depends on the type name resolved at the top of this method.
            // landMeasurementValue is the caller's measurementValueDB.
            if (!validateLandMeasurementType(
                    activity,
                    binding,
                    landMeasurementTypeName,
                    landMeasurementValue
                )
            ) {
                isValid = false
            }
            val landSurveyNumberMsg =
                activity.resources.getString(R.string.empty_sugg_msg_house_land_survey_number)
            if (!ValidationUtils.validateSpinnerValue(
                    binding.contentHouseForm.houseLandSurveyNumberWidget,
                    binding.contentHouseForm.landSurveyNumber,
                    landSurveyNumberMsg
                )
            ) {
                isValid = false
            }
            val recordTypeMsg =
                activity.resources.getString(R.string.empty_sugg_msg_house_land_record_type)
            if (!ValidationUtils.validateSpinnerValue(
                    binding.contentHouseForm.houseLandRecordType,
                    binding.contentHouseForm.landRecordType,
                    recordTypeMsg
                )
            ) {
                isValid = false
            }
            // The legal-issue choice is judged by the checked button id passed in, not by reading
            // the RadioGroup here.
            if (!hasLegalIssueSelected(binding, selectedLegalIssueButtonId)) {
                isValid = false
            }
            val privateTapMsg = activity.resources.getString(R.string.empty_sugg_msg_house_private_water_taps)
            if (!ValidationUtils.validateSpinnerValue(
                    binding.contentHouseForm.housePrivateTapWidget,
                    binding.contentHouseForm.privatetapSpinner,
                    privateTapMsg
                )
            ) {
                isValid = false
            }
            val toiletCountMsg =
                activity.resources.getString(R.string.empty_sugg_msg_house_toilet_count)
            if (!ValidationUtils.validateSpinnerValue(
                    binding.contentHouseForm.houseToiletCountWidget,
                    binding.contentHouseForm.toiletCountSpinner,
                    toiletCountMsg
                )
            ) {
                isValid = false
            }
            val soakMsg = activity.resources.getString(R.string.empty_sugg_msg_house_soak_pits)
            if (!ValidationUtils.validateSpinnerValue(
                    binding.contentHouseForm.houseSoakPitsWidget,
                    binding.contentHouseForm.soakpitsSpinner,
                    soakMsg
                )
            ) {
                isValid = false
            }
            val treeMsg = activity.resources.getString(R.string.empty_sugg_msg_house_trees_count)
            if (!ValidationUtils.validateSpinnerValue(
                    binding.contentHouseForm.houseTreesCountWidget,
                    binding.contentHouseForm.treeSpinner,
                    treeMsg
                )
            ) {
                isValid = false
            }
            val drainageMsg =
                activity.resources.getString(R.string.empty_sugg_msg_house_drainage_type)
            if (!ValidationUtils.validateSpinnerValue(
                    binding.contentHouseForm.houseDrainageTypeWidget,
                    binding.contentHouseForm.drainageSpinner, drainageMsg
                )
            ) {
                isValid = false
            }
            val roadTypeMsg = activity.resources.getString(R.string.empty_sugg_msg_house_road_type)
            if (!ValidationUtils.validateSpinnerValue(
                    binding.contentHouseForm.houseRoadTypeWidget,
                    binding.contentHouseForm.roadSpinner,
                    roadTypeMsg
                )
            ) {
                isValid = false
            }
            // True only if no check above cleared it; the "." case has already returned false
            // earlier.
            return isValid
        }

        /**
         * apartment name and community name validation
         */
        private fun apartmentValidation(
            activity: Activity,
            binding: ActivityFormHouseBinding
        ): Boolean {
            // Unlike houseValidation, this stops at the first failure. An exception is printed and
            // then treated as a pass, so the method returns true.
            try {
                val selectedValue = binding.contentHouseForm.houseOrApartmentSpinner.text?.trim()

                // The trimmed text is compared with the localized apartment string; any other
                // selection returns true without further checks.
                if (selectedValue.toString() == activity.resources.getString(R.string.apartment)) {
                    // The apartment name is mandatory once the apartment option is chosen.
                    if (ValidationUtils.validateApartmentCommunityNameText(
                            binding.contentHouseForm.apartmentNameWidget,
                            binding.contentHouseForm.apartmentNameEdittxt,
                            activity.resources.getString(R.string.empty_sugg_msg_house_apartment_name),
                            activity.resources.getString(R.string.invalid_sugg_msg_house_apartment_name),
                            true
                        ) == false
                    ) {
                        return false
                    }
                    val communityName = binding.contentHouseForm.communityNameEdittxt.text
                    // The community name is optional: it is validated only when something was
                    // typed, so an empty field passes.
                    if (communityName != null && communityName.isNotEmpty()) {
                        if (ValidationUtils.validateApartmentCommunityNameText(
                                binding.contentHouseForm.communityNameWidget,
                                binding.contentHouseForm.communityNameEdittxt,
                                activity.resources.getString(R.string.empty_sugg_msg_house_community_name),
                                activity.resources.getString(R.string.invalid_sugg_msg_house_community_name),
                                true
                            ) == false
                        ) {
                            return false
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }

        /**
         * Shows the legal-issue error text when no button is checked and hides it otherwise, so a
         * corrected choice clears a stale error. Returns whether an option is selected.
         */
        private fun hasLegalIssueSelected(
            binding: ActivityFormHouseBinding,
            selectedLegalIssueButtonId: Int
        ): Boolean {
            // View.NO_ID is the id RadioGroup reports when no button is checked.
            if (selectedLegalIssueButtonId == View.NO_ID) {
                binding.contentHouseForm.legalIssueErrorMsg.visibility = View.VISIBLE
                return false
            } else {
                binding.contentHouseForm.legalIssueErrorMsg.visibility = View.GONE
            }
            return true
        }

        /**
         * cents/gunthas, LBW and other land measurement validations
         */
        private fun validateLandMeasurementType(
            activity: Activity,
            binding: ActivityFormHouseBinding,
            landMeasurementTypeName: String?,
            landMeasurementValue: Double?
        ): Boolean {
            // Picks one of three rules by measurement type name. Cents or gunthas use the cents
            // validator, and LBW validates separate length and breadth fields. Anything else,
            // including a null name, uses the plain site-area validator.
            if (landMeasurementTypeName === LandMeasurementType.CENTS.name || landMeasurementTypeName === LandMeasurementType.GUNTHAS.name) {
                if(landMeasurementValue == null){
                    binding.contentHouseForm.measurementValueWidget.error =
                        activity.getString(R.string.land_measurement_error_msg)
                    return false
                }
                // The validator reads measurementValueEdittxt itself; landMeasurementValue is only
                // tested for null.
                val emptyAcreCentsMsg = activity.getString(R.string.land_measurement_empty_msg)
                val inValidAcreCentsMsg = activity.getString(R.string.land_measurement_error_msg)
                val helpPlinthLengthMsg = activity.getString(R.string.help_msg_plinth_length)
                if (!ValidationUtils.validateSiteAreaInCents(
                        binding.contentHouseForm.measurementValueWidget,
                        binding.contentHouseForm.measurementValueEdittxt,
                        emptyAcreCentsMsg,
                        inValidAcreCentsMsg,
                        helpPlinthLengthMsg,
                        true
                    )
                ) {
                    return false
                }
            } else if (landMeasurementTypeName === LandMeasurementType.LBW.name) {
                // Both the length field and the breadth field must pass; see
                // validateLengthAndBreadth.
                if (!validateLengthAndBreadth(binding, activity)) {
                    return false
                }
            } else {
                // Generic branch, also taken when no measurement type was chosen and the name is
                // null.
                if (landMeasurementValue == null) {
                    binding.contentHouseForm.measurementValueWidget.error =
                        activity.resources.getString(R.string.land_measurement_empty_msg)
                    return false
                }
                val emptyAreaMsg = activity.resources.getString(R.string.land_measurement_empty_msg)
                val errorAreaMsg = activity.resources.getString(R.string.land_measurement_error_msg)
                val helpAreaMsg = activity.getString(R.string.help_msg_plinth_length)

                if (!ValidationUtils.validateSiteArea(
                        binding.contentHouseForm.measurementValueWidget,
                        binding.contentHouseForm.measurementValueEdittxt,
                        emptyAreaMsg,
                        errorAreaMsg,
                        helpAreaMsg,
                        true
                    )
                ) {
                    return false
                }
            }
            return true
        }

        /**
         * Checks the site length and breadth fields, sets an error on each failing widget, and
         * returns true only when both pass. Each value is first trimmed by hand. Empty or "."
         * input is rejected without calling the validator, and a NumberFormatException from the
         * validator becomes the invalid-value error.
         */
        private fun validateLengthAndBreadth(
            binding: ActivityFormHouseBinding,
            activity: Activity
        ): Boolean {
            var isValid = true
            // requireNonNull throws NullPointerException if the field has no text. It is not
            // caught here and propagates up to checkValidation's catch.
            val siteLength = Objects.requireNonNull(binding.contentHouseForm.siteareaLengthEdittxt.text).toString()
            val length = siteLength.length
            // Manual trim: characters at or below ' ' (space and control characters) are stripped
            // from both ends, as String.trim does. The loop first advances startIndex to the first
            // non-blank character, then walks endIndex back to the last one.
            var startIndex = 0
            var endIndex = length - 1
            var startFound = false
            while (startIndex <= endIndex) {
                // Before the start is found, the front character is tested; after that, the back
                // character is tested.
                val isWhitespace = if (!startFound) siteLength[startIndex] <= ' ' else siteLength[endIndex] <= ' '
                if (!startFound) {
                    if (!isWhitespace) startFound = true else startIndex++
                } else {
                    if (!isWhitespace) break
                    endIndex--
                }
            }
            // Worked example: "  12.5 " has length 7, so startIndex stops at 2 and endIndex moves
            // from 6 to 5, giving subSequence(2, 6) = "12.5". For empty or all-blank text the loop
            // ends with startIndex equal to endIndex + 1, so the result is "".
            val trimmedSiteLength = siteLength.subSequence(startIndex, endIndex + 1).toString()

            // The breadth is trimmed with the same loop as the length.
            val siteBreadth = Objects.requireNonNull(binding.contentHouseForm.siteareaBreadthEdittxt.text).toString()
            val breadthLength = siteBreadth.length
            var breadthStart = 0
            var breadthEnd = breadthLength - 1
            var breadthStartFound = false
            while (breadthStart <= breadthEnd) {
                val isBreadthWhitespace = if (!breadthStartFound) siteBreadth[breadthStart] <= ' ' else siteBreadth[breadthEnd] <= ' '
                if (!breadthStartFound) {
                    if (!isBreadthWhitespace) breadthStartFound = true else breadthStart++
                } else {
                    if (!isBreadthWhitespace) break
                    breadthEnd--
                }
            }
            val trimmedSiteBreadth = siteBreadth.subSequence(breadthStart, breadthEnd + 1).toString()

            // A lone "." is handled like an empty value, so it gets the empty-length message
            // rather than the invalid one.
            if (trimmedSiteLength.isNotEmpty() && trimmedSiteLength != ".") {
                try {
                    val emptyLengthMsg =
                        activity.resources.getString(R.string.empty_sugg_msg_house_site_length)
                    val inValidLengthMsg =
                        activity.resources.getString(R.string.invalid_sugg_msg_house_site_length)
                    val lengthPlinthMsg =
                        activity.resources.getString(R.string.help_msg_plinth_length)

                    // The validator re-reads the edit text itself; the trimmed copy is used only
                    // for the empty and "." tests above.
                    isValid = ValidationUtils.validateSiteLengthBreadthValuesValid(
                        binding.contentHouseForm.houseSiteLengthWidget,
                        binding.contentHouseForm.siteareaLengthEdittxt,
                        emptyLengthMsg,
                        inValidLengthMsg,
                        lengthPlinthMsg,
                        true
                    )
                } catch (e: NumberFormatException) {
                    // A parse failure is shown as the invalid-length error instead of propagating.
                    binding.contentHouseForm.houseSiteLengthWidget.error =
                        activity.resources.getString(R.string.invalid_sugg_msg_house_site_length)
                    isValid = false
                }
            } else {
                binding.contentHouseForm.houseSiteLengthWidget.error =
                    activity.resources.getString(R.string.empty_sugg_msg_house_site_length)
                isValid = false
            }

            // Validate siteBreadth
            if (trimmedSiteBreadth.isNotEmpty() && trimmedSiteBreadth != ".") {
                try {
                    val emptyBreadthMsg =
                        activity.resources.getString(R.string.empty_sugg_msg_house_site_breadth)
                    val inValidBreadthMsg =
                        activity.resources.getString(R.string.invalid_sugg_msg_house_site_breadth)
                    val breadthPlinthMsg =
                        activity.resources.getString(R.string.help_msg_plinth_length)

                    // When the breadth passes, the length result decides the outcome, so a true
                    // result requires both fields to pass.
                    if (ValidationUtils.validateSiteLengthBreadthValuesValid(
                            binding.contentHouseForm.houseSiteBreadthWidget,
                            binding.contentHouseForm.siteareaBreadthEdittxt,
                            emptyBreadthMsg,
                            inValidBreadthMsg,
                            breadthPlinthMsg,
                            true
                        )
                    ) {
                        return isValid
                    }
                } catch (e: NumberFormatException) {
                    // Breadth failures only set the widget error and then fall through to the
                    // final return false.
                    binding.contentHouseForm.houseSiteBreadthWidget.error =
                        activity.resources.getString(R.string.invalid_sugg_msg_house_site_breadth)
                }
            } else {
                binding.contentHouseForm.houseSiteBreadthWidget.error =
                    activity.resources.getString(R.string.empty_sugg_msg_house_site_breadth)
            }
            // Reached whenever the breadth did not pass, whatever the length result was.
            return false
        }

    }


}
