/*
 * Builds the trade licence survey form. onCreate wires the village, street, sector, category and
 * motor capacity pickers, the street watcher, the date-of-birth picker, the camera, the add-owner
 * button and submit, and onResume refreshes the GPS fields. The extra owner count and the photo
 * flag are public, so a validator can read them through the activity it is given.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.tradelicense.form

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.databinding.ActivityFormTradeLicenseBinding
import com.beltelin.panchayatseva.govt.ap.databinding.StaticOwnerFormLayoutBinding
import com.beltelin.panchayatseva.govt.ap.model.dao.tradelicense.SectorType
import com.beltelin.panchayatseva.govt.ap.module.home.ui.BaseActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.SurveyFormHelper
import com.beltelin.panchayatseva.govt.ap.utils.ActivityHelper
import com.beltelin.panchayatseva.govt.ap.utils.ViewUtils

/**
 * Trade licence survey form. Submit runs [TradeLicenseFormValidations.checkValidation]; a valid
 * form only shows a toast, as this form has no next page.
 */
class TradeLicenseFormActivity : BaseActivity() {
    lateinit var binding: ActivityFormTradeLicenseBinding

    /** The main owner, the same object as binding.tradeOwnerDetailsLayout. */
    val ownerDetailsBinding: StaticOwnerFormLayoutBinding
        get() = binding.tradeOwnerDetailsLayout

    var otherOwnersCount: Int = 0
    /**
     * Set only when the camera returns a bitmap; a cancelled capture returns null and leaves an
     * earlier photo counted.
     */
    var TRADE_TAKEN_PHOTO: Boolean = false

    /**
     * Registered as a field initializer so it exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val camera =
        registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
            if (bitmap != null) {
                binding.photoCaptureLayout.propertyImage.setImageBitmap(bitmap)
                TRADE_TAKEN_PHOTO = true
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFormTradeLicenseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val village = binding.villageNameSpinner
        val street = binding.tradeStreetNameSpinner
        // The same village view goes to its own picker, the street handler and watchStreet.
        SurveyFormHelper.picker(village) { SurveyFormHelper.pickVillage(this, it, village) }
        SurveyFormHelper.picker(street) {
            ActivityHelper.handleStreetNameSpinner(this, it, village, street)
        }
        // Sectors come from SectorType.getValues(); categories and motor capacities come from
        // string array resources, each list titled by its string resource.
        SurveyFormHelper.picker(binding.tradeSectorSpinner) {
            SurveyFormHelper.showChoices(
                this, it, SectorType.getValues(), binding.tradeSectorSpinner,
                R.string.trade_license_sector
            )
        }
        SurveyFormHelper.picker(binding.tradeCategorySpinner) {
            SurveyFormHelper.showChoices(
                this, it, resources.getStringArray(R.array.trade_category_arrays),
                binding.tradeCategorySpinner, R.string.trade_license_category
            )
        }
        SurveyFormHelper.picker(binding.tradeMotorCapacitySpinner) {
            SurveyFormHelper.showChoices(
                this, it, resources.getStringArray(R.array.motor_capacity_arrays),
                binding.tradeMotorCapacitySpinner, R.string.survey_motor_capacity
            )
        }
        SurveyFormHelper.watchStreet(
            village, street, binding.tradeStreetNameLayout, binding.tradeStreetNameEt
        )
        SurveyFormHelper.attachDobPicker(this, ownerDetailsBinding.dateOfBirthEt)
        SurveyFormHelper.attachCamera(binding.photoCaptureLayout, camera)
        binding.addOwnerBtn.setOnClickListener {
            // The returned owner binding is not kept; only the count records that a form was
            // added.
            SurveyFormHelper.addOwnerForm(this, binding.otherOwnersParentLayout)
            otherOwnersCount++
        }
        binding.submitBtn.setOnClickListener {
            // If validation fails, no toast is shown and this handler does nothing else.
            if (TradeLicenseFormValidations.checkValidation(this)) {
                ViewUtils.showToast(getString(R.string.trade_license_form_valid))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the camera, so the location fields are
        // filled again.
        SurveyFormHelper.fillLocation(this, binding.gpsCaptureLayout)
    }
}
