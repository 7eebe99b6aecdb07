/*
 * Builds the kolagaram survey form. onCreate wires every picker, the street watcher, the
 * date-of-birth picker, the camera, the add-owner button and submit, and onResume refreshes the
 * GPS fields. The public fields hold the state a validator can read through the activity it is
 * given: the photo flag, the number of extra owners and the latest extra owner binding.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.kolagaram.form

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.databinding.ActivityFormKolagaramBinding
import com.beltelin.panchayatseva.govt.ap.databinding.OtherOwnerFormBinding
import com.beltelin.panchayatseva.govt.ap.databinding.StaticOwnerFormLayoutBinding
import com.beltelin.panchayatseva.govt.ap.model.dao.kolagaram.GoodsType
import com.beltelin.panchayatseva.govt.ap.module.home.ui.BaseActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.SurveyFormHelper
import com.beltelin.panchayatseva.govt.ap.utils.ActivityHelper
import com.beltelin.panchayatseva.govt.ap.utils.ViewUtils

/**
 * Kolagaram survey form. Submit runs [KolagaramValidations.checkValidation]; a valid form only
 * shows a toast, as this form has no next page.
 */
class KolagaramFormActivity : BaseActivity() {
    lateinit var binding: ActivityFormKolagaramBinding

    /** The main owner, the same object as binding.kolagaramOwnerDetails. */
    val staticOwnerFormLayoutBinding: StaticOwnerFormLayoutBinding
        get() = binding.kolagaramOwnerDetails

    /** The extra owner added last. */
    var kolOtherOwnerFormBinding: OtherOwnerFormBinding? = null
    var otherOwnersCount: Int = 0
    /**
     * Set only when the camera returns a bitmap; a cancelled capture returns null and leaves an
     * earlier photo counted.
     */
    var KOLAGARAM_TAKEN_PHOTO: Boolean = false

    /**
     * Registered as a field initializer so it exists before the activity starts, as
     * registerForActivityResult requires. TakePicturePreview returns a small bitmap, or null.
     */
    private val camera =
        registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
            if (bitmap != null) {
                binding.photoCaptureLayout.propertyImage.setImageBitmap(bitmap)
                KOLAGARAM_TAKEN_PHOTO = true
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFormKolagaramBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val village = binding.villageNameSpinner
        // The same village view goes to its own picker, the street handler and watchStreet.
        SurveyFormHelper.picker(village) { SurveyFormHelper.pickVillage(this, it, village) }
        val street = binding.kolagaramStreetNameSpinner
        SurveyFormHelper.picker(street) {
            ActivityHelper.handleStreetNameSpinner(this, it, village, street)
        }
        // Goods types come from GoodsType.getValues() and motor capacities from a string array
        // resource; each choice list is titled by its string resource.
        SurveyFormHelper.picker(binding.kolagaramGoodsTypeSpinner) {
            SurveyFormHelper.showChoices(
                this, it, GoodsType.getValues(), binding.kolagaramGoodsTypeSpinner,
                R.string.kolagaram_goods_type
            )
        }
        SurveyFormHelper.picker(binding.kolagaramMotorCapacitySpinner) {
            SurveyFormHelper.showChoices(
                this, it, resources.getStringArray(R.array.motor_capacity_arrays),
                binding.kolagaramMotorCapacitySpinner, R.string.survey_motor_capacity
            )
        }
        SurveyFormHelper.watchStreet(
            village, street, binding.kolagaramStreetLayout, binding.kolagaramStreetNameEt
        )
        SurveyFormHelper.attachDobPicker(this, staticOwnerFormLayoutBinding.dateOfBirthEt)
        SurveyFormHelper.attachCamera(binding.photoCaptureLayout, camera)
        binding.addOwnerBtn.setOnClickListener {
            // Each tap replaces this binding with the new form's, so earlier extra owners can be
            // reached only as children of otherOwnersParentLayout.
            kolOtherOwnerFormBinding =
                SurveyFormHelper.addOwnerForm(this, binding.otherOwnersParentLayout)
            otherOwnersCount++
        }
        binding.submitBtn.setOnClickListener {
            // If validation fails, no toast is shown and this handler does nothing else.
            if (KolagaramValidations.checkValidation(this)) {
                ViewUtils.showToast(getString(R.string.kolagaram_form_valid))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including the return from the camera, so the location fields are
        // filled again each time.
        SurveyFormHelper.fillLocation(this, binding.gpsCaptureLayout)
    }
}
