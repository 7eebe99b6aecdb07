/*
 * Builds the vacant land survey form. onCreate wires pickers for village, street, ward, land
 * category, sub-category and measurement type, along with the street watcher, the date-of-birth
 * picker, the camera, the add-owner button and submit; onResume refreshes the GPS fields. Two text
 * listeners keep dependent fields in step. A category change resets the sub-category and shows its
 * layout only when subCategories() has labels. A measurement type change shows either length and
 * breadth or a single value. otherOwnersCount and the photo flag are public, so code given the
 * activity, such as checkOtherOwnerValidation, can read them.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.vacantland.form

import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.databinding.ActivityFormVacantLandBinding
import com.beltelin.panchayatseva.govt.ap.databinding.StaticOwnerFormLayoutBinding
import com.beltelin.panchayatseva.govt.ap.model.dao.house.ExemptionType
import com.beltelin.panchayatseva.govt.ap.model.dao.house.LandMeasurementType
import com.beltelin.panchayatseva.govt.ap.model.dao.vacantland.ConcessionType
import com.beltelin.panchayatseva.govt.ap.model.dao.vacantland.LandCategoryType
import com.beltelin.panchayatseva.govt.ap.module.home.ui.BaseActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.SurveyFormHelper
import com.beltelin.panchayatseva.govt.ap.utils.ActivityHelper
import com.beltelin.panchayatseva.govt.ap.utils.ViewUtils

/**
 * Vacant land survey form. Submit runs [VacantLandFormValidations.checkValidations]; a valid form
 * only shows a toast, as this form has no next page.
 */
class VacantLandFormActivity : BaseActivity() {
    lateinit var binding: ActivityFormVacantLandBinding

    /** The main owner, the same object as binding.vacantLandOwnerDetailsLayout. */
    val vlstaticOwnerFormLayoutBinding: StaticOwnerFormLayoutBinding
        get() = binding.vacantLandOwnerDetailsLayout

    /**
     * checkOtherOwnerValidation checks the children of otherOwnersParentLayout from 0 up to this
     * count, skipping any that are missing; the count goes up by one per add-owner tap.
     */
    var otherOwnersCount: Int = 0
    var VACANT_LAND_TAKEN_PHOTO: Boolean = false

    /**
     * Registered as a field initializer so it exists before the activity starts. A null bitmap
     * from a cancelled capture leaves the flag unchanged.
     */
    private val camera =
        registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
            if (bitmap != null) {
                binding.photoCaptureLayout.propertyImage.setImageBitmap(bitmap)
                VACANT_LAND_TAKEN_PHOTO = true
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFormVacantLandBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val village = binding.villageNameSpinner
        val street = binding.vacantLandStreetNameSpinner
        // Both the street and ward handlers get the village view, and here watchStreet gets the
        // ward as well.
        val ward = binding.wardNumberSpinner
        val category = binding.vacantlandCategoryTypeSpinner
        val subCategory = binding.vacantlandSubCategorySpinner
        val measurementType = binding.landMeasurementTypeSpinner
        SurveyFormHelper.picker(village) { SurveyFormHelper.pickVillage(this, it, village) }
        SurveyFormHelper.picker(street) {
            ActivityHelper.handleStreetNameSpinner(this, it, village, street)
        }
        SurveyFormHelper.picker(ward) {
            ActivityHelper.handleBlockNumberSpinner(this, it, village, ward)
        }
        SurveyFormHelper.picker(category) {
            SurveyFormHelper.showChoices(
                this, it, LandCategoryType.getValues(), category, R.string.vacant_land_category
            )
        }
        // If the category has no sub-categories, the tap does nothing, so an empty list is never
        // offered.
        SurveyFormHelper.picker(subCategory) { view ->
            subCategories()?.let {
                SurveyFormHelper.showChoices(
                    this, view, it, subCategory, R.string.vacant_land_sub_category
                )
            }
        }
        SurveyFormHelper.picker(measurementType) {
            SurveyFormHelper.showChoices(
                this, it, LandMeasurementType.getValues(), measurementType,
                R.string.land_measurement_type
            )
        }
        SurveyFormHelper.watchStreet(
            village, street, binding.vacantLandStreetLayout, binding.vacantlandStreetEt, ward
        )
        // Only these categories have sub-categories; a new category asks for a new pick.
        category.addTextChangedListener(ViewUtils.afterTextChanged {
            // Every category change clears the sub-category. For example, CONCESSION shows the
            // layout with ConcessionType labels, while a category outside the three hides it.
            subCategory.setText(R.string.choose_item)
            binding.vacantlandSubCategoryLayout.visibility =
                if (subCategories() == null) View.GONE else View.VISIBLE
        })
        // Length and breadth for LBW, one area value for the other units, nothing for "Choose".
        measurementType.addTextChangedListener(ViewUtils.afterTextChanged {
            // getEnumByString gives a name or null, which is compared with .name. "LBW" shows only
            // length and breadth; null or CHOOSE hides all three; any other type shows only the
            // measurement value.
            val type = LandMeasurementType.getEnumByString(it)
            val isLbw = type == LandMeasurementType.LBW.name
            val isArea = !isLbw && type != null && type != LandMeasurementType.CHOOSE.name
            binding.tilSiteLengthWidget.visibility = if (isLbw) View.VISIBLE else View.GONE
            binding.tilSiteBreadthWidget.visibility = if (isLbw) View.VISIBLE else View.GONE
            binding.tilMeasurementValue.visibility = if (isArea) View.VISIBLE else View.GONE
        })
        // The main owner's alive and Aadhaar-available groups are made visible here; the kolagaram
        // and trade forms do not touch them.
        vlstaticOwnerFormLayoutBinding.radioGroupIsOwnerAlive.visibility = View.VISIBLE
        vlstaticOwnerFormLayoutBinding.radioGroupIsAadhaarAvailable.visibility = View.VISIBLE
        SurveyFormHelper.attachDobPicker(this, vlstaticOwnerFormLayoutBinding.dateOfBirthEt)
        SurveyFormHelper.attachCamera(binding.photoCaptureLayout, camera)
        binding.addOwnerBtn.setOnClickListener {
            // The returned binding is not kept; the count alone tells the validator how many
            // children to read.
            SurveyFormHelper.addOwnerForm(this, binding.otherOwnersParentLayout)
            otherOwnersCount++
        }
        binding.submitBtn.setOnClickListener {
            if (VacantLandFormValidations.checkValidations(this)) {
                ViewUtils.showToast(getString(R.string.vacant_land_form_valid))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the camera, so the location fields are
        // filled again.
        SurveyFormHelper.fillLocation(this, binding.gpsCaptureLayout)
    }

    /** The sub-category labels of the chosen land category, or null when it has none. */
    private fun subCategories(): Array<String>? {
        val category = binding.vacantlandCategoryTypeSpinner.text.toString()
        // The category text is first turned into an enum name. PRIVATE then gives the private
        // array resource, and CONCESSION and EXEMPTION give their enum labels.
        return when (LandCategoryType.getEnumByString(category)) {
            LandCategoryType.CONCESSION.name -> ConcessionType.getValues()
            LandCategoryType.EXEMPTION.name -> ExemptionType.getValues()
            LandCategoryType.PRIVATE.name ->
                resources.getStringArray(R.array.vacantland_private_sub_category_arrays)
            else -> null
        }
    }
}
