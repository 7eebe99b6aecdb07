/*
 * Builds the advertisement survey form from view binding and wires its pickers, date field, camera
 * and add-owner button through SurveyFormHelper. The state gathered here lives in public fields on
 * the activity: the camera result, the latest extra-owner form and the count of owners added. That
 * same activity is what submit hands to AdvertisementValidations.checkValidation. The location
 * layout is filled again on every resume, not only at creation.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.advertisement.form

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.databinding.ActivityFormAdvertisementBinding
import com.beltelin.panchayatseva.govt.ap.databinding.OtherOwnerFormBinding
import com.beltelin.panchayatseva.govt.ap.databinding.StaticOwnerFormLayoutBinding
import com.beltelin.panchayatseva.govt.ap.module.home.ui.BaseActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.SurveyFormHelper
import com.beltelin.panchayatseva.govt.ap.utils.ActivityHelper
import com.beltelin.panchayatseva.govt.ap.utils.ViewUtils

/**
 * Advertisement survey form. Submit runs [AdvertisementValidations.checkValidation]; a valid form
 * only shows a toast, as this form has no next page.
 */
class AdvertisementFormActivity : BaseActivity() {
    /**
     * Set first thing in onCreate; reading it or ownerDetailsBinding before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityFormAdvertisementBinding

    /** The main owner, the same object as binding.advertisementOwnerDetailsLayout. */
    val ownerDetailsBinding: StaticOwnerFormLayoutBinding
        get() = binding.advertisementOwnerDetailsLayout

    /** The extra owner added last. */
    var advOtherOwnerFormBinding: OtherOwnerFormBinding? = null
    /**
     * Rises by one per add-owner tap and never falls here, so after three taps it is 3 while
     * advOtherOwnerFormBinding points only at the third form.
     */
    var otherOwnersCount: Int = 0
    /**
     * Turns true only on a non-null camera result and is never reset here, so cancelling a later
     * capture keeps an earlier photo counted.
     */
    var ADVERTISEMENT_TAKEN_PHOTO: Boolean = false

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the activity is started; TakePicturePreview returns a small bitmap, or null when the capture
     * is cancelled.
     */
    private val camera =
        registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
            if (bitmap != null) {
                binding.photoCaptureLayout.propertyImage.setImageBitmap(bitmap)
                ADVERTISEMENT_TAKEN_PHOTO = true
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFormAdvertisementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val village = binding.villageNameSpinner
        val street = binding.advStreetNameSpinner
        SurveyFormHelper.picker(village) { SurveyFormHelper.pickVillage(this, it, village) }
        // The street handler also receives the village view, the same one the village picker
        // fills.
        SurveyFormHelper.picker(street) {
            ActivityHelper.handleStreetNameSpinner(this, it, village, street)
        }
        SurveyFormHelper.picker(binding.advCategorySpinner) {
            SurveyFormHelper.showChoices(
                this, it, resources.getStringArray(R.array.adv_category_arrays),
                binding.advCategorySpinner, R.string.advertisement_category
            )
        }
        SurveyFormHelper.watchStreet(
            village, street, binding.advLocationaLayout, binding.avdLocationEt
        )
        // Only the main owner's birth date gets a picker here; owners added later get their forms
        // from addOwnerForm.
        SurveyFormHelper.attachDobPicker(this, ownerDetailsBinding.dateOfBirthEt)
        SurveyFormHelper.attachCamera(binding.photoCaptureLayout, camera)
        binding.addOwnerBtn.setOnClickListener {
            // Each tap adds a new form to otherOwnersParentLayout; this field keeps only the
            // newest, so earlier extra forms are reachable only through that parent layout.
            advOtherOwnerFormBinding =
                SurveyFormHelper.addOwnerForm(this, binding.otherOwnersParentLayout)
            otherOwnersCount++
        }
        // Only a valid form gives feedback here; an invalid one shows no toast from this listener.
        binding.submitBtn.setOnClickListener {
            if (AdvertisementValidations.checkValidation(this)) {
                ViewUtils.showToast(getString(R.string.advertisement_form_valid))
            }
        }
    }

    /**
     * Runs on every return to the foreground, so the GPS layout is refreshed after the user comes
     * back from another screen.
     */
    override fun onResume() {
        super.onResume()
        SurveyFormHelper.fillLocation(this, binding.gpsCaptureLayout)
    }
}
