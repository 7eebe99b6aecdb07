/*
 * Runs the house survey form screen and acts as the View side of HouseFormContract, with
 * HouseFormPresenter doing the decisions. onCreate inflates the bindings, gets the preference
 * singletons, clears field errors, puts placeholders in the dropdowns and then starts the
 * presenter. The remaining overrides (setInitValue, initListenersOnViewActions, getVillageList,
 * setFormValuesInEditCase, openCamera) are the entry points the presenter calls back into. Clicks
 * go straight to the presenter. Text watchers keep dependent fields in step: site area,
 * sub-category, apartment fields, and street and ward after a village change. HousePreferences is
 * the shared store that this screen fills with location, image bytes, creator and time fields and
 * the legal-issue flag.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.house.addHouse

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts

import com.beltelin.aadhaarOcr.AadhaarOcrLibraryApplication
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.databinding.ActivityFormHouseBinding
import com.beltelin.panchayatseva.govt.ap.databinding.ContentHouseFormBinding
import com.beltelin.panchayatseva.govt.ap.databinding.GpsCaptureLayoutBinding
import com.beltelin.panchayatseva.govt.ap.databinding.PhotoCaptureLayoutBinding
import com.beltelin.panchayatseva.govt.ap.exception.ActivityException
import com.beltelin.panchayatseva.govt.ap.model.dao.house.CommercialType
import com.beltelin.panchayatseva.govt.ap.model.dao.house.DrainageType
import com.beltelin.panchayatseva.govt.ap.model.dao.house.ExemptionType
import com.beltelin.panchayatseva.govt.ap.model.dao.house.HouseCategoryType
import com.beltelin.panchayatseva.govt.ap.model.dao.house.HouseOrApartment
import com.beltelin.panchayatseva.govt.ap.model.dao.house.LandMeasurementType
import com.beltelin.panchayatseva.govt.ap.model.dao.house.LandRecordType
import com.beltelin.panchayatseva.govt.ap.model.dao.house.RoadType
import com.beltelin.panchayatseva.govt.ap.model.dao.vacantland.ConcessionType
import com.beltelin.panchayatseva.govt.ap.module.home.ui.BaseActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.house.addHouse.form.HouseFormPresenter
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.house.form.HouseFormContract
import com.beltelin.panchayatseva.govt.ap.persistance.entity.House
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Village
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AppSharedPreferences
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.HousePreferences
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.HousePreferences.Key.LATITUDE_KEY
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.HousePreferences.Key.LONGITUDE_KEY
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.HousePreferences.Key.PROP_CREATED_USER
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.HousePreferences.Key.PROP_CREATION_TIME
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.HousePreferences.Key.PROP_UPDATED_USER
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.HousePreferences.Key.PROP_UPDATION_TIME
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.PendingPropertyPreferences
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.UserSessionPreferences
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.UserSessionPreferences.Key.USER_NAME
import com.beltelin.panchayatseva.govt.ap.utils.ActivityHelper
import com.beltelin.panchayatseva.govt.ap.utils.AlertDialogUtils
import com.beltelin.panchayatseva.govt.ap.utils.DateUtils
import com.beltelin.panchayatseva.govt.ap.utils.DecimalDigitsInputFilter
import com.beltelin.panchayatseva.govt.ap.utils.FirebaseCrashlyticsUtils
import com.beltelin.panchayatseva.govt.ap.utils.ImageUtils
import com.beltelin.panchayatseva.govt.ap.utils.PropertyUtils
import com.beltelin.panchayatseva.govt.ap.utils.ValidationUtils
import com.beltelin.panchayatseva.govt.ap.utils.ViewUtils
import java.util.Locale
import java.util.stream.Collectors

/**
 * Implementing View.OnClickListener lets the activity itself be the click listener for every
 * capture, spinner and button view, and onClick sends all of them on to one presenter method.
 */
class HouseFormActivity : BaseActivity(), HouseFormContract.View,
    View.OnClickListener {
    /**
     * These four bindings are lateinit and are assigned at the start of onCreate. Touching them
     * before that throws UninitializedPropertyAccessException, so every other method depends on
     * onCreate having got past inflation.
     */
    lateinit var binding: ActivityFormHouseBinding
    lateinit var contentHouseForm: ContentHouseFormBinding
    private lateinit var captureLayoutBinding: PhotoCaptureLayoutBinding
    lateinit var captureLocationLayout: GpsCaptureLayoutBinding
    /**
     * These holders stay null until onCreate fetches the singletons. Calls through ?. silently
     * skip the read or write while a holder is null, but the legal-issue listener uses !! and
     * would throw instead.
     */
    private var housePrefs: HousePreferences? = null
    private var appSharedPrefs: AppSharedPreferences? = null
    private var userSessionPreferences: UserSessionPreferences? = null
    private var pendingPropertyPrefs: PendingPropertyPreferences? = null

    private var presenter: HouseFormContract.Presenter? = null
    /**
     * Holds the button found by id each time the legal-issue group's checked button changes. It is
     * compared by its visible text, not by its id.
     */
    var legalIssueYesOrNo: RadioButton? = null
    val layoutMap: MutableMap<View, String> = LinkedHashMap()
    /**
     * Set to true whenever an image is shown: a camera result, the pending property image, or the
     * image decoded in the edit case. This class never sets it back to false.
     */
    var HOUSE_TAKEN_PHOTO: Boolean = false
    var presentAge: Int = 0
    /**
     * Mirrors of the last values read by the length and breadth watcher. All three become null
     * when either field does not parse, for example when it is empty or just ".".
     */
    var siteLength: Double? = null
    var siteBreadth: Double? = null
    var siteArea: Double? = null
    /**
     * Passed to ActivityHelper.handleLocationLayout on every resume. This class never assigns it
     * after it is initialised.
     */
    var isLocationCalled: Boolean = false
    /**
     * Filled only by getVillageList. setInitValue reads it to decide whether the village spinner
     * is prefilled and locked.
     */
    var villagelist: List<Village> = ArrayList()
    var genderType: RadioButton? = null
    /**
     * Three filter arrays are built once and reused. setInputFilters gives the apartment or house
     * array to the length, breadth and measurement inputs, and always gives siteAreaFilter to the
     * area field. The apartment and house filters differ only in the first constructor argument.
     */
    private val apartmentFilters = arrayOf<InputFilter>(DecimalDigitsInputFilter(4, 2))
    private val houseFilters = arrayOf<InputFilter>(DecimalDigitsInputFilter(5, 2))
    private val siteAreaFilter = arrayOf<InputFilter>(DecimalDigitsInputFilter(7, 2))

    /**
     * The order matters. Inflation and setContentView come before anything touches a binding, and
     * the errors and placeholders are set before the presenter is created, so the presenter starts
     * from the default field state. Any exception shows a dialog, is logged and is recorded to
     * Crashlytics, and the activity is not finished here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            binding = ActivityFormHouseBinding.inflate(
                layoutInflater
            )
            contentHouseForm = binding.contentHouseForm
            captureLayoutBinding = contentHouseForm.photoCaptureLayout
            captureLocationLayout = contentHouseForm.gpsCaptureLayout
            setContentView(binding.root)

            // All four preference holders are process-wide singletons, so values written by
            // earlier screens (the pending property, the session user, the edit flags) are visible
            // here.
            housePrefs = HousePreferences.getInstance()
            appSharedPrefs = AppSharedPreferences.getInstance()
            userSessionPreferences = UserSessionPreferences.getInstance()
            pendingPropertyPrefs = PendingPropertyPreferences.getInstance()

            AadhaarOcrLibraryApplication.init(this)

            //clear error messages
            clearDataFieldsErrorMessages()
            //set default values to all spinners
            setSpinnerValues()
            // The activity is passed as both constructor arguments. onViewCreated is the hand-off
            // point after which the presenter drives the form.
            presenter = HouseFormPresenter(this, this)
            presenter?.onViewCreated()
        } catch (e: Exception) {
            AlertDialogUtils.exceptionCustomDialog(this, e)
            Log.e(TAG, e.message.toString())
            FirebaseCrashlyticsUtils.recordFirebaseException(e)
        }
    }


    /**
     * ViewUtils.setupMenu builds the menu items, and returning true makes the menu show.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        ViewUtils.setupMenu(this, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the capture-form item captures the form. Every item, including that one, still falls
        // through to the default handling.
        if (item.itemId == ViewUtils.MENU_CAPTURE_FORM_ID) {
            presenter?.captureFormData()
        }
        // Because the result of the superclass call is returned, the capture item is not marked as
        // consumed here.
        return super.onOptionsItemSelected(item)
    }

    /**
     * finish only runs from the confirm callback of the unsaved-changes dialog, so dismissing the
     * dialog keeps the form open. A failure while showing the dialog is only logged, and the
     * screen stays.
     */
    override fun onBackPress() {
        try {
            AlertDialogUtils.showUnsavedChangesDialog(this) {
                finish()
            }
        } catch (e: Exception) {
            Log.e(TAG, e.message.toString())
        }
    }

    /**
     * Sends the hardware back key to the same confirmation dialog. Returning true consumes the
     * key, so the default handling cannot close the screen without that confirmation.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPress()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Focus is cleared from the length and breadth widgets, and then the location layout is
     * refreshed. This happens each time the activity comes back to the front, for example after
     * the camera returns.
     */
    override fun onResume() {
        super.onResume()
        contentHouseForm.houseSiteBreadthWidget.clearFocus()
        contentHouseForm.houseSiteLengthWidget.clearFocus()
        geoTagging()
    }

    /**
     * Both flags are read on every call, so changes to the locked-property or edit-page flags
     * while the screen is paused take effect on the next resume. If housePrefs is null, both
     * arguments are null.
     */
    private fun geoTagging() {
        ActivityHelper.handleLocationLayout(
            this,
            housePrefs?.getBoolean(HousePreferences.Key.IS_FROM_LOCKED_PROPERTY_HOUSE),
            housePrefs?.getBoolean(HousePreferences.Key.IS_HOUSE_EDIT_PAGE),
            captureLocationLayout.gpsMapsIcon,
            captureLocationLayout.gpsEnableText,
            captureLocationLayout.latitudeEt,
            captureLocationLayout.longitudeEt,
            isLocationCalled
        )
    }

    /**
     * Each call passes a layout together with the input it wraps, so the helper gets both halves
     * of every field. The same pairing is applied to the GPS latitude and longitude fields below.
     */
    private fun clearDataFieldsErrorMessages() {
        contentHouseForm.let { form ->
            ValidationUtils.clearSpinnerAndLayoutSetErrorMessage(
                form.houseOrApartmentWidget,
                form.houseOrApartmentSpinner
            )
            ValidationUtils.clearTextInputEditTextAndLayoutErrorMessage(
                form.apartmentNameWidget,
                form.apartmentNameEdittxt
            )
            ValidationUtils.clearTextInputEditTextAndLayoutErrorMessage(
                form.communityNameWidget,
                form.communityNameEdittxt
            )
            ValidationUtils.clearTextInputEditTextAndLayoutErrorMessage(
                form.houseDoorNumberWidget,
                form.doorNoEdittxt
            )
            ValidationUtils.clearSpinnerAndLayoutSetErrorMessage(
                form.houseStreetNameSpinnerLayout,
                form.houseStreetNameSpinner
            )
            ValidationUtils.clearTextInputEditTextAndLayoutErrorMessage(
                form.houseStreetNameWidget,
                form.streetEdittxt
            )
            ValidationUtils.clearSpinnerAndLayoutSetErrorMessage(
                form.houseWardNumberWidget,
                form.wardNumberSpinner
            )
            ValidationUtils.clearSpinnerAndLayoutSetErrorMessage(
                form.houseCategoryTypeWidget,
                form.houseCategorySpinner
            )
            ValidationUtils.clearSpinnerAndLayoutSetErrorMessage(
                form.houseSubCategoryWidget,
                form.houseSubCategorySpinner
            )
            ValidationUtils.clearTextInputEditTextAndLayoutErrorMessage(
                form.houseSiteLengthWidget,
                form.siteareaLengthEdittxt
            )
            ValidationUtils.clearTextInputEditTextAndLayoutErrorMessage(
                form.houseSiteBreadthWidget,
                form.siteareaBreadthEdittxt
            )
            ValidationUtils.clearTextInputEditTextAndLayoutErrorMessage(
                form.houseSiteAreaWidget,
                form.siteareaEdittxt
            )
            ValidationUtils.clearSpinnerAndLayoutSetErrorMessage(
                form.houseLandSurveyNumberWidget,
                form.landSurveyNumber
            )
            ValidationUtils.clearSpinnerAndLayoutSetErrorMessage(
                form.houseLandRecordType,
                form.landRecordType
            )
            ValidationUtils.clearSpinnerAndLayoutSetErrorMessage(
                form.landMeasurementTypeWidget,
                form.landMeasurementTypeSpinner
            )
            ValidationUtils.clearTextInputEditTextAndLayoutErrorMessage(
                form.measurementValueWidget,
                form.measurementValueEdittxt
            )
            ValidationUtils.clearSpinnerAndLayoutSetErrorMessage(
                form.housePrivateTapWidget,
                form.privatetapSpinner
            )
            ValidationUtils.clearSpinnerAndLayoutSetErrorMessage(
                form.houseToiletCountWidget,
                form.toiletCountSpinner
            )
            ValidationUtils.clearSpinnerAndLayoutSetErrorMessage(
                form.houseSoakPitsWidget,
                form.soakpitsSpinner
            )
            ValidationUtils.clearSpinnerAndLayoutSetErrorMessage(
                form.houseTreesCountWidget,
                form.treeSpinner
            )
            ValidationUtils.clearSpinnerAndLayoutSetErrorMessage(
                form.houseDrainageTypeWidget,
                form.drainageSpinner
            )
            ValidationUtils.clearSpinnerAndLayoutSetErrorMessage(
                form.houseRoadTypeWidget,
                form.roadSpinner
            )
            ValidationUtils.clearSpinnerAndLayoutSetErrorMessage(
                form.villageNameLayout,
                form.villageNameSpinner
            )
        }
        // The location inputs live in the separate GPS capture binding, so they are handled
        // outside the form block above.
        captureLocationLayout.let { locationCaptureForm ->
            ValidationUtils.clearTextInputEditTextAndLayoutErrorMessage(
                locationCaptureForm.latitudeLayout,
                locationCaptureForm.latitudeEt
            )
            ValidationUtils.clearTextInputEditTextAndLayoutErrorMessage(
                locationCaptureForm.longitudeLayout,
                locationCaptureForm.longitudeEt
            )
        }
    }

    /**
     * Every dropdown starts at the literal "Choose", except the measurement type, which takes the
     * first entry of LandMeasurementType.values. setInitValue later checks whether that text maps
     * to CHOOSE to decide whether the area widgets are hidden.
     */
    private fun setSpinnerValues() {
        contentHouseForm.let { form ->
            form.houseCategorySpinner.setText("Choose")
            form.privatetapSpinner.setText("Choose")
            form.toiletCountSpinner.setText("Choose")
            form.soakpitsSpinner.setText("Choose")
            form.treeSpinner.setText("Choose")
            form.wardNumberSpinner.setText("Choose")
            form.drainageSpinner.setText("Choose")
            form.roadSpinner.setText("Choose")
            form.landSurveyNumber.setText("Choose")
            form.landRecordType.setText("Choose")
            form.landMeasurementTypeSpinner.setText(LandMeasurementType.values[0])
            form.houseOrApartmentSpinner.setText("Choose")
        }
        // The location icon and text set here are the starting state. The locked-property branch
        // of setInitValue and the edit-case loader replace them with the captured icon and text.
        binding.contentHouseForm.apply {
            houseStreetNameSpinner.setText("Choose")
            gpsCaptureLayout.gpsMapsIcon.setImageResource(R.drawable.location)
            gpsCaptureLayout.gpsEnableText.text = getString(R.string.captured_location)
        }
    }

    /**
     * This only stores the list and does not redraw anything. The single-village rule in
     * setInitValue therefore only applies if this runs before it.
     */
    override fun getVillageList(villages: List<Village>) {
        villagelist = villages
    }

    /**
     * Sets up a new survey. It stamps the creation time and creator, hides the area inputs while
     * no measurement type is chosen, handles the village spinner, and, when the screen was opened
     * from a locked property, copies that property's saved fields into the form.
     */
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun setInitValue() {
        try {
            // The creator starts as the session user name. The locked-property branch below
            // overwrites both the time and the user.
            housePrefs?.put(PROP_CREATION_TIME, DateUtils.getFormattedDate())
            housePrefs?.put(PROP_CREATED_USER, userSessionPreferences?.getString(USER_NAME))
            // getEnumByString turns the display text back into an enum name. When that name is
            // CHOOSE, the area and measurement widgets stay hidden until the measurement-type
            // watcher and the presenter react to a real choice.
            val landMeasurementTypeStr =
                LandMeasurementType.getEnumByString(contentHouseForm.landMeasurementTypeSpinner.text.toString())
            if (LandMeasurementType.CHOOSE.name == landMeasurementTypeStr) {
                contentHouseForm.houseSiteAreaWidget.visibility = View.GONE
                contentHouseForm.measurementValueWidget.visibility = View.GONE
            }
            // With exactly one village, its name is filled in with filtering turned off and the
            // spinner is locked. With none or several villages, the spinner stays enabled for the
            // user to pick.
            val villageNamesList: List<String> =
                villagelist.stream().map { village -> village.villageName.toString() }
                    .collect(Collectors.toList())
            if (villageNamesList.size == 1) {
                binding.contentHouseForm.villageNameSpinner.setText(villageNamesList[0], false)
                binding.contentHouseForm.villageNameSpinner.setEnabled(false)
            } else {
                binding.contentHouseForm.villageNameSpinner.setEnabled(true)
            }

            // Only when this flag is true does the form take its values from
            // PendingPropertyPreferences. Every pending string is read with a default of "", so
            // keys that are missing give empty fields.
            if (housePrefs?.getBoolean(HousePreferences.Key.IS_FROM_LOCKED_PROPERTY_HOUSE) == true) {
                contentHouseForm.apply {
                    // Setting the type spinner to apartment fires its watcher, which fills the
                    // name fields from the latest names. The explicit setText calls below then
                    // replace those with the pending names, so they must stay after the spinner
                    // update.
                    if (pendingPropertyPrefs?.getBoolean(
                            PendingPropertyPreferences.Key.IS_APARTMENT,
                            false
                        ) == true
                    ) {
                        houseOrApartmentSpinner.setText(resources.getString(R.string.apartment))
                        apartmentNameWidget.visibility = View.VISIBLE
                        communityNameWidget.visibility = View.VISIBLE

                        // The ?: "" covers both a missing key and a null preferences holder.
                        val apartmentName =
                            pendingPropertyPrefs?.getString(
                                PendingPropertyPreferences.Key.APARTMENT_NAME,
                                ""
                            )
                                ?: ""
                        val communityName =
                            pendingPropertyPrefs?.getString(
                                PendingPropertyPreferences.Key.COMMUNITY_NAME,
                                ""
                            )
                                ?: ""

                        apartmentNameEdittxt.setText(apartmentName)
                        communityNameEdittxt.setText(communityName)
                    } else {
                        houseOrApartmentSpinner.setText(resources.getString(R.string.house_app_bar_title))
                        apartmentNameWidget.visibility = View.GONE
                        communityNameWidget.visibility = View.GONE
                    }
                    // The door number is written as it was stored. A null result from a null
                    // holder just clears the field.
                    doorNoEdittxt.setText(
                        pendingPropertyPrefs?.getString(
                            PendingPropertyPreferences.Key.DOOR_NUMBER,
                            ""
                        )
                    )

                    // The village is locked with helper text only when a pending name exists. An
                    // empty name keeps whatever enabled state the single-village check above gave
                    // it.
                    val villageName =
                        pendingPropertyPrefs?.getString(PendingPropertyPreferences.Key.VILLAGE_NAME, "")
                    if (!villageName.isNullOrEmpty()) {
                        villageNameSpinner.setText(villageName)
                        villageNameSpinner.setEnabled(false)
                        villageNameLayout.helperText =
                            getString(R.string.village_name_helper_text)
                    }
                    houseStreetNameSpinner.setText(
                        pendingPropertyPrefs?.getString(
                            PendingPropertyPreferences.Key.STREET, ""
                        )
                    )

                    wardNumberSpinner.setText(
                        pendingPropertyPrefs?.getString(
                            PendingPropertyPreferences.Key.WARD_NUMBER_KEY, ""
                        )
                    )

                    // The pending record type and category are stored as enum names and turned
                    // into display text with getStringByEnum. The survey number is stored as it
                    // appears on screen and is set directly.
                    val landRecordTypePending = pendingPropertyPrefs?.getString(
                        PendingPropertyPreferences.Key.LAND_RECORD_TYPE_PENDING, ""
                    ) ?: ""
                    if (landRecordTypePending.isNotEmpty()) {
                        val landRecordType = LandRecordType.getStringByEnum(landRecordTypePending)
                        contentHouseForm.landRecordType.setText(landRecordType)
                    }

                    val landSurveyNumberPending = pendingPropertyPrefs?.getString(
                        PendingPropertyPreferences.Key.LAND_SURVEY_NUMBER_PENDING, ""
                    ) ?: ""
                    if (landSurveyNumberPending.isNotEmpty()) {
                        contentHouseForm.landSurveyNumber.setText(landSurveyNumberPending)
                    }

                    val houseCategoryTypePending = pendingPropertyPrefs?.getString(
                        PendingPropertyPreferences.Key.HOUSE_CATEGORY_KEY_PENDING, ""
                    ) ?: ""
                    if (houseCategoryTypePending.isNotEmpty()) {
                        val houseCategory = HouseCategoryType.getStringByEnum(houseCategoryTypePending)
                        contentHouseForm.houseCategorySpinner.setText(houseCategory)
                    } else {
                        // An empty pending category falls back to the CHOOSE display text, so the
                        // category spinner never stays blank.
                        contentHouseForm.houseCategorySpinner.setText(
                            HouseCategoryType.getStringByEnum(
                                HouseCategoryType.CHOOSE.name
                            )
                        )
                    }

                    // Only COMMERCIAL, EXEMPTION and CONCESSION show a sub-category, and each
                    // decodes the same stored string with its own enum. For example, category
                    // "EXEMPTION" means ExemptionType.getStringByEnum(sub). Any other category
                    // hides the widget.
                    val houseSubCategoryTypePending = pendingPropertyPrefs?.getString(
                        PendingPropertyPreferences.Key.HOUSE_SUB_CATEGORY_KEY, ""
                    ) ?: ""
                    if (HouseCategoryType.COMMERCIAL.name == houseCategoryTypePending) {
                        contentHouseForm.houseSubCategoryWidget.visibility = View.VISIBLE
                        contentHouseForm.houseSubCategorySpinner.setText(
                            CommercialType.getStringByEnum(
                                houseSubCategoryTypePending
                            )
                        )
                    } else if (HouseCategoryType.EXEMPTION.name == houseCategoryTypePending) {
                        contentHouseForm.houseSubCategoryWidget.visibility = View.VISIBLE
                        contentHouseForm.houseSubCategorySpinner.setText(
                            ExemptionType.getStringByEnum(
                                houseSubCategoryTypePending
                            )
                        )
                    } else if (HouseCategoryType.CONCESSION.name == houseCategoryTypePending) {
                        contentHouseForm.houseSubCategoryWidget.visibility = View.VISIBLE
                        contentHouseForm.houseSubCategorySpinner.setText(
                            ConcessionType.getStringByEnum(
                                houseSubCategoryTypePending
                            )
                        )
                    } else {
                        contentHouseForm.houseSubCategoryWidget.visibility = View.GONE
                    }
                    // Each coordinate is copied both into the HousePreferences keys and into the
                    // visible field, with "0.0" used when it is missing. The captured icon and
                    // text are set either way.
                    housePrefs?.put(
                        LATITUDE_KEY,
                        pendingPropertyPrefs?.getString(PendingPropertyPreferences.Key.LATITUDE, "0.0")
                    )
                    binding.contentHouseForm.gpsCaptureLayout.latitudeEt.setText(
                        pendingPropertyPrefs?.getString(
                            PendingPropertyPreferences.Key.LATITUDE, "0.0"
                        )
                    )
                    housePrefs?.put(
                        LONGITUDE_KEY,
                        pendingPropertyPrefs?.getString(PendingPropertyPreferences.Key.LONGITUDE, "0.0")
                    )
                    binding.contentHouseForm.gpsCaptureLayout.longitudeEt.setText(
                        pendingPropertyPrefs?.getString(
                            PendingPropertyPreferences.Key.LONGITUDE, "0.0"
                        )
                    )
                    binding.contentHouseForm.gpsCaptureLayout.gpsMapsIcon.setImageResource(R.drawable.location_captured)
                    binding.contentHouseForm.gpsCaptureLayout.gpsEnableText.setText(R.string.location_captured)

                    // The creation time is reset to now, and the update time and updater are
                    // cleared. The creator is taken from the pending record and replaces the
                    // session user written at the top of this method.
                    housePrefs?.put(PROP_CREATION_TIME, DateUtils.getFormattedDate())
                    housePrefs?.put(
                        PROP_UPDATION_TIME,
                        ""
                    )
                    housePrefs?.put(
                        PROP_CREATED_USER, pendingPropertyPrefs?.getString(
                            PendingPropertyPreferences.Key.PROP_CREATED_USER, ""
                        )
                    )
                    housePrefs?.put(
                        PROP_UPDATED_USER,
                        ""
                    )
                    // show the pending property image and save it to house prefs
                    val pendingPropertyImage = pendingPropertyPrefs?.PENDING_PROPERTY_IMAGE
                    // The !! throws when no pending image was stored. That exception reaches the
                    // catch below and comes out as ActivityException, so the remaining lines here
                    // are skipped.
                    captureLayoutBinding.propertyImage.setImageBitmap(
                        ImageUtils.byteArrayToBitmap(
                            pendingPropertyImage!!
                        )
                    )
                    // The same byte array is shown and stored, and the photo flag is set so the
                    // form counts the image as captured.
                    housePrefs?.setHOUSE_IMAGE(pendingPropertyImage)
                    HOUSE_TAKEN_PHOTO = true
                }
            }

        } catch (e: Exception) {
            // Every failure in this method, including the !! above, is wrapped in
            // ActivityException, so the caller sees a single exception type.
            throw ActivityException(e)
        }
    }

    /**
     * The filters are applied first so that the type already on screen sets them. The sub-category
     * widget starts hidden until the category watcher or a loader shows it. Every clickable
     * control gets the activity as its listener, and onClick sends it to the presenter.
     */
    override fun initListenersOnViewActions() {
        setInputFilters()
        contentHouseForm.houseSubCategoryWidget.visibility = View.GONE
        captureLayoutBinding.captureImage.setOnClickListener(this)
        captureLayoutBinding.capturedImageLayout.setOnClickListener(this)
        captureLocationLayout.locationEnableWidget.setOnClickListener(this)
        contentHouseForm.wardNumberSpinner.setOnClickListener(this)
        contentHouseForm.houseCategorySpinner.setOnClickListener(this)
        contentHouseForm.houseSubCategorySpinner.setOnClickListener(this)
        contentHouseForm.landSurveyNumber.setOnClickListener(this)
        contentHouseForm.landRecordType.setOnClickListener(this)
        contentHouseForm.privatetapSpinner.setOnClickListener(this)
        contentHouseForm.toiletCountSpinner.setOnClickListener(this)
        contentHouseForm.soakpitsSpinner.setOnClickListener(this)
        contentHouseForm.treeSpinner.setOnClickListener(this)
        contentHouseForm.drainageSpinner.setOnClickListener(this)
        contentHouseForm.roadSpinner.setOnClickListener(this)
        contentHouseForm.landMeasurementTypeSpinner.setOnClickListener(this)
        contentHouseForm.houseOrApartmentSpinner.setOnClickListener(this)
        contentHouseForm.houseStreetNameSpinner.setOnClickListener(this)
        contentHouseForm.villageNameSpinner.setOnClickListener(this)

        contentHouseForm.apply {
            houseNextBtn.setOnClickListener(this@HouseFormActivity)
            villageNameSpinner.setOnClickListener(this@HouseFormActivity)
        }

        contentHouseForm.apply {
            // Recalculates the site area when length or breadth changes
            val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // This watcher is attached to both length and breadth, so an edit to either one
                // recomputes the area. Example: 10 and 12.5 gives 125.0, written as "125.00".
                // Locale.ENGLISH keeps the decimal separator a dot on any device. Writing the area
                // field does not fire this watcher again, because the watcher is not attached to
                // it.
                override fun afterTextChanged(s: Editable?) {
                    val length = siteareaLengthEdittxt.text.toString().toDoubleOrNull()
                    val breadth = siteareaBreadthEdittxt.text.toString().toDoubleOrNull()
                    this@HouseFormActivity.siteLength = length
                    this@HouseFormActivity.siteBreadth = breadth
                    if (length != null && breadth != null) {
                        val area = length * breadth
                        this@HouseFormActivity.siteArea = area
                        siteareaEdittxt.setText(String.format(Locale.ENGLISH, "%.2f", area))
                    } else {
                        // If either input does not parse, all three mirrors are cleared (the
                        // length and breadth mirrors just above), and the area field is emptied.
                        this@HouseFormActivity.siteArea = null
                        siteareaEdittxt.setText("")
                    }
                }
            }
            siteareaLengthEdittxt.addTextChangedListener(textWatcher)
            siteareaBreadthEdittxt.addTextChangedListener(textWatcher)

            // Turns a single measurement value into a site area, using whatever measurement type
            // the spinner currently shows.
            contentHouseForm.measurementValueEdittxt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    // Any non-empty text goes to siteAreaConversions together with the type read
                    // from the spinner, which may be null. Empty text clears the area.
                    if (contentHouseForm.measurementValueEdittxt.text.toString().length > 0) {
                        try {
                            val landMeasurement =
                                LandMeasurementType.getEnumByString(contentHouseForm.landMeasurementTypeSpinner.text.toString())
                            val siteArea = ValidationUtils.siteAreaConversions(
                                contentHouseForm.measurementValueEdittxt.text.toString(),
                                landMeasurement
                            )
                            contentHouseForm.siteareaEdittxt.setText(siteArea)
                        } catch (e: Exception) {
                            // A failed conversion is only logged, and the area field keeps its
                            // previous text.
                            Log.e(TAG, e.message.toString())
                        }
                    } else if (contentHouseForm.measurementValueEdittxt.text.toString() == ".") {
                        contentHouseForm.siteareaEdittxt.setText("")
                    } else {
                        contentHouseForm.siteareaEdittxt.setText("")
                    }
                }
            })

            // Watcher for house or apartment selection
            contentHouseForm.houseOrApartmentSpinner.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                // Choosing apartment shows the name fields and fills them from the latest
                // apartment and community names in HousePreferences, replacing what they held. Any
                // other text, including the placeholder, hides them. In both cases the area hint
                // changes to match.
                override fun afterTextChanged(editable: Editable?) {
                    val label: String = if (editable.toString() == resources
                            .getString(R.string.apartment)
                    ) {
                        contentHouseForm.apartmentNameWidget.visibility = View.VISIBLE
                        contentHouseForm.communityNameWidget.visibility = View.VISIBLE
                        val apartmentLabel: String =
                            getString(R.string.undivided_share_of_site_area_in_yards) + " *"
                        // Retrieve latest names from prefs and set them
                        val latestApartmentName =
                            housePrefs?.getString(HousePreferences.Key.LATEST_APARTMENT_NAME, "")
                        // An empty or missing stored name gives "", so the fields are cleared
                        // rather than left as they were.
                        val latestCommunityName =
                            housePrefs?.getString(HousePreferences.Key.LATEST_COMMUNITY_NAME, "")
                        contentHouseForm.apartmentNameEdittxt.setText(latestApartmentName)
                        contentHouseForm.communityNameEdittxt.setText(latestCommunityName)
                        apartmentLabel
                    } else {
                        contentHouseForm.apartmentNameWidget.visibility = View.GONE
                        contentHouseForm.communityNameWidget.visibility = View.GONE
                        getString(R.string.land_area_in_sq_yards) + " *"
                    }

                    // The span covers only the last character, so only the trailing "*" of the
                    // label turns red. For example, in "<label> *" only the asterisk is colored.
                    val spannableString = SpannableString(label)
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.RED),
                        spannableString.length - 1,
                        spannableString.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    contentHouseForm.houseSiteAreaWidget.hint = spannableString
                    // A change of type also switches between the apartment and house filters on
                    // the length, breadth and measurement inputs.
                    setInputFilters()
                }
            })

            contentHouseForm.houseCategorySpinner.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                // Text that does not map to a category makes the !! throw. The exception is logged
                // and nothing else changes.
                override fun afterTextChanged(editable: Editable) {
                    try {
                        val houseCategorySelected = HouseCategoryType.getEnumByString(editable.toString())!!
                        if (HouseCategoryType.COMMERCIAL.name == houseCategorySelected) {
                            contentHouseForm.houseSubCategoryWidget.visibility = View.VISIBLE
                            // Each category change resets the sub-category to the CHOOSE text of
                            // the matching enum. A sub-category loaded earlier therefore only
                            // survives if the loader sets it after the category, as both loaders
                            // do.
                            contentHouseForm.houseSubCategorySpinner.setText(CommercialType.CHOOSE.commercialType)
                        } else if (HouseCategoryType.EXEMPTION.name == houseCategorySelected) {
                            contentHouseForm.houseSubCategoryWidget.visibility = View.VISIBLE
                            contentHouseForm.houseSubCategorySpinner.setText(ExemptionType.CHOOSE.exemptionType)
                        } else if (HouseCategoryType.CONCESSION.name == houseCategorySelected) {
                            contentHouseForm.houseSubCategoryWidget.visibility = View.VISIBLE
                            contentHouseForm.houseSubCategorySpinner.setText(ConcessionType.CHOOSE.concessionType)
                        } else {
                            contentHouseForm.houseSubCategoryWidget.visibility = View.GONE
                        }

                        // EXEMPTION forces the type to house and locks it. Setting that text fires
                        // the type watcher, which hides the apartment fields.
                        if (HouseCategoryType.EXEMPTION.name == houseCategorySelected) {
                            contentHouseForm.houseOrApartmentSpinner.setText(getString(R.string.house))
                            contentHouseForm.houseOrApartmentWidget.isEnabled = false
                        } else {
                            //If edit property case then not enable house or apartment spinner
                            if (housePrefs?.getBoolean(HousePreferences.Key.IS_EDIT_HOUSE_PROPERTY) != true) {
                                //Nor when coming from the house edit page or a locked property
                                if (housePrefs?.getBoolean(HousePreferences.Key.IS_HOUSE_EDIT_PAGE) != true) {
                                    if (housePrefs?.getBoolean(HousePreferences.Key.IS_FROM_LOCKED_PROPERTY_HOUSE) != true) {
                                        // The type is reset to the choose text and unlocked only
                                        // when none of the three edit or locked flags is true. In
                                        // those flows, the type set by the loader is kept.
                                        contentHouseForm.houseOrApartmentSpinner.setText(
                                            getString(
                                                R.string.choose_item
                                            )
                                        )
                                        contentHouseForm.houseOrApartmentWidget.isEnabled = true
                                    }
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, e.message.toString())
                    }
                }
            })
            // Matching is on the visible button text against the yes and no strings. Any other
            // text leaves LEGAL_ISSUE and the error message untouched.
            contentHouseForm.radioLegalIssue.setOnCheckedChangeListener { _, _ ->
                legalIssueYesOrNo = findViewById(contentHouseForm.radioLegalIssue.checkedRadioButtonId)
                if (legalIssueYesOrNo?.text == resources.getString(R.string.yes)) {
                    housePrefs!!.put(HousePreferences.Key.LEGAL_ISSUE, true)
                    contentHouseForm.legalIssueErrorMsg.visibility = View.GONE
                } else if (legalIssueYesOrNo?.text == resources.getString(R.string.no)) {
                    housePrefs!!.put(HousePreferences.Key.LEGAL_ISSUE, false)
                    contentHouseForm.legalIssueErrorMsg.visibility = View.GONE
                }
            }
            contentHouseForm.landMeasurementTypeSpinner.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence,
                    i: Int,
                    i1: Int,
                    i2: Int
                ) {
                }

                override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                }

                // The measurement-type change is sent to the presenter as an enum name. Text that
                // does not map to a type fails the !!, and that failure is only logged.
                override fun afterTextChanged(editable: Editable) {
                    try {
                        val landMeasurementTypeStr =
                            LandMeasurementType.getEnumByString(editable.toString())
                        // The edit-case loader also calls this presenter method directly after
                        // setting the spinner text, so the presenter can see the same type twice.
                        presenter?.landMeasurementTypeTextChanges(landMeasurementTypeStr!!)
                    } catch (e: Exception) {
                        Log.e(TAG, e.message.toString())
                    }
                }
            })
            contentHouseForm.houseStreetNameSpinner.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable) {
                    try {
                        // The comparison uses trim { it <= ' ' }, which drops leading and trailing
                        // spaces and control characters. When the text is "Other", the free-text
                        // street field is shown with empty text and no error. Any other value
                        // hides it.
                        if (binding.contentHouseForm.houseStreetNameSpinner.text.toString()
                                .trim { it <= ' ' } == resources.getString(R.string.other)
                        ) {
                            binding.contentHouseForm.houseStreetNameWidget.error = null
                            binding.contentHouseForm.streetEdittxt.setText("")
                            binding.contentHouseForm.houseStreetNameWidget.visibility = View.VISIBLE
                        } else {
                            binding.contentHouseForm.houseStreetNameWidget.visibility = View.GONE
                        }
                    } catch (exception: ActivityException) {
                        Log.e(TAG, exception.message.toString())
                    }
                }
            })

            contentHouseForm.villageNameSpinner.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                }

                // Any change to the village text, including setText from the loaders, resets
                // street and ward to the choose text and hides the free-text street field. This is
                // why the edit-case loader sets the village before the street and ward.
                override fun afterTextChanged(s: Editable) {
                    binding.contentHouseForm.houseStreetNameSpinner.setText(
                        resources.getString(
                            R.string.choose_item
                        )
                    )
                    binding.contentHouseForm.wardNumberSpinner.setText(resources.getString(R.string.choose_item))
                    binding.contentHouseForm.houseStreetNameWidget.visibility = View.GONE
                }
            })
        }
    }

    /**
     * Reads the current type text and picks the filter set.
     */
    fun setInputFilters() {
        val selectedOption = contentHouseForm.houseOrApartmentSpinner.text.toString()
        // Only text that maps to APARTMENT gets apartmentFilters. The placeholder and any text
        // that does not map both fall back to houseFilters.
        val appliedFilter = if (HouseOrApartment.getEnumByString(selectedOption) == HouseOrApartment.APARTMENT.name) {
            apartmentFilters
        } else {
            houseFilters
        }

        // The length, breadth and measurement inputs share one filter array, while the computed
        // area field always gets the wider siteAreaFilter.
        contentHouseForm.apply {
            siteareaLengthEdittxt.filters = appliedFilter
            siteareaBreadthEdittxt.filters = appliedFilter
            measurementValueEdittxt.filters = appliedFilter
            siteareaEdittxt.filters = siteAreaFilter
        }

    }

    /**
     * Locks the category, type and measurement-type spinners while editing, and sets helper text
     * on each one.
     */
    private fun disableFieldsInEditCase() {
        contentHouseForm.apply {
            houseCategorySpinner.isEnabled = false
            houseCategoryTypeWidget.helperText =
                getString(R.string.building_category_helper_text)
            houseOrApartmentSpinner.isEnabled = false
            houseOrApartmentWidget.helperText =
                getString(R.string.house_or_apartment_helper_text)
            landMeasurementTypeSpinner.isEnabled = false
            landMeasurementTypeWidget.helperText =
                getString(R.string.land_measurement_type_helper_text)
        }
    }

    /**
     * Loads a saved House into the form for editing. A null model leaves the form untouched. The
     * !! on isApartment, houseCategory, houseSubCategory (for the three sub-category categories),
     * isHaveLegalIssue and the decoded image throws, and the outer catch turns that into
     * ActivityException.
     */
    @SuppressLint("DefaultLocale")
    override fun setFormValuesInEditCase(houseModel: House?) {
        try {
            if (houseModel != null) {
                contentHouseForm.apply {
                    // The spinners are locked before their text is set, so the watchers still run
                    // on the values written below.
                    disableFieldsInEditCase()

                    // The type is set before the names, because the type watcher fills the names
                    // from the latest preferences. The model's names written right after replace
                    // those.
                    if (houseModel.isApartment!!) {
                        houseOrApartmentSpinner.setText(resources.getString(R.string.apartment))
                        apartmentNameWidget.visibility = View.VISIBLE
                        communityNameWidget.visibility = View.VISIBLE

                        apartmentNameEdittxt.setText(houseModel.apartmentName)
                        communityNameEdittxt.setText(houseModel.communityName)
                    } else {
                        houseOrApartmentSpinner.setText(resources.getString(R.string.house_app_bar_title))
                        apartmentNameWidget.visibility = View.GONE
                        communityNameWidget.visibility = View.GONE
                    }

                    doorNoEdittxt.setText(houseModel.doorNumber)


                    // Only records marked as coming from the server get a locked village with
                    // helper text. Local records keep the village editable.
                    if (houseModel.isFromServer == true) {
                        villageNameSpinner.setText(houseModel.villageName)
                        villageNameSpinner.setEnabled(false)
                        villageNameLayout.helperText =
                            getString(R.string.village_name_helper_text)
                    } else {
                        villageNameSpinner.setText(houseModel.villageName)
                    }

                    // The street and ward are set after the village, because the village watcher
                    // resets both of them.
                    houseStreetNameSpinner.setText(houseModel.streetName)

                    wardNumberSpinner.setText(houseModel.wardNumber)

                    // The category is set before the sub-category, because the category watcher
                    // resets the sub-category to its CHOOSE text.
                    val houseCategoryModel = houseModel.houseCategory!!
                    val houseCategory = HouseCategoryType.getStringByEnum(houseCategoryModel)
                    contentHouseForm.houseCategorySpinner.setText(houseCategory)

                    if (HouseCategoryType.COMMERCIAL.name == houseCategoryModel) {
                        contentHouseForm.houseSubCategoryWidget.visibility = View.VISIBLE
                        contentHouseForm.houseSubCategorySpinner.setText(
                            CommercialType.getStringByEnum(houseModel.houseSubCategory!!)
                        )
                    } else if (HouseCategoryType.EXEMPTION.name == houseCategoryModel) {
                        contentHouseForm.houseSubCategoryWidget.visibility = View.VISIBLE
                        contentHouseForm.houseSubCategorySpinner.setText(
                            ExemptionType.getStringByEnum(houseModel.houseSubCategory!!)
                        )
                    } else if (HouseCategoryType.CONCESSION.name == houseCategoryModel) {
                        contentHouseForm.houseSubCategoryWidget.visibility = View.VISIBLE
                        contentHouseForm.houseSubCategorySpinner.setText(
                            ConcessionType.getStringByEnum(houseModel.houseSubCategory!!)
                        )
                    } else {
                        contentHouseForm.houseSubCategoryWidget.visibility = View.GONE
                    }

                    // This nested try means a failure while loading the measurement is only
                    // printed, and the rest of the form still loads.
                    try {
                        val landMeasurementTypeStr = houseModel.landMeasurementType.toString()
                        // The stored area is written first. Setting the type spinner then fires
                        // its watcher, and the direct presenter call sends the same type again. A
                        // null type becomes the string "null".
                        contentHouseForm.siteareaEdittxt.setText(houseModel.siteArea)
                        contentHouseForm.landMeasurementTypeSpinner.setText(
                            LandMeasurementType.getStringByEnum(landMeasurementTypeStr)
                        )
                        presenter?.landMeasurementTypeTextChanges(landMeasurementTypeStr)

                        // For LBW, writing the length and breadth fires the area watcher, which
                        // replaces the stored area with length times breadth. For example, 10 and
                        // 12 give "120.00". Both inputs are then locked.
                        if (LandMeasurementType.LBW.name == landMeasurementTypeStr) {
                            contentHouseForm.siteareaLengthEdittxt.setText(houseModel.siteAreaLength)
                            contentHouseForm.siteareaBreadthEdittxt.setText(houseModel.siteAreaBreadth)
                            contentHouseForm.houseSiteLengthWidget.isEnabled = false
                            contentHouseForm.houseSiteBreadthWidget.isEnabled = false
                            contentHouseForm.houseSiteAreaWidget.visibility = View.VISIBLE
                        } else if (LandMeasurementType.YARDS.name == landMeasurementTypeStr) {
                            // For YARDS, writing the value fires the measurement watcher, which
                            // recomputes the area, and the area widget is hidden.
                            contentHouseForm.measurementValueEdittxt.setText(houseModel.landMeasurementValue)
                            contentHouseForm.measurementValueWidget.isEnabled = false
                            contentHouseForm.houseSiteAreaWidget.visibility = View.GONE
                        } else {
                            contentHouseForm.measurementValueEdittxt.setText(houseModel.landMeasurementValue)
                            contentHouseForm.measurementValueWidget.isEnabled = false
                            contentHouseForm.houseSiteAreaWidget.visibility = View.VISIBLE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    contentHouseForm.landSurveyNumber.setText(houseModel.landSurveyNumber)
                    contentHouseForm.landRecordType.setText(
                        LandRecordType.getStringByEnum(houseModel.landRecordType.toString())
                    )

                    // check() fires the legal-issue listener, so LEGAL_ISSUE in HousePreferences
                    // is set from the model as a side effect.
                    if (houseModel.isHaveLegalIssue!!) {
                        radioLegalIssue.check(R.id.radioYes)
                    } else {
                        radioLegalIssue.check(R.id.radioNo)
                    }

                    // Load amenity spinner values
                    contentHouseForm.privatetapSpinner.setText(houseModel.waterConnections)
                    // The amenity counts are written as stored, with no conversion through an
                    // enum. The drainage and road types below are stored as enum names and
                    // decoded.
                    contentHouseForm.toiletCountSpinner.setText(houseModel.toiletCount)

                    contentHouseForm.soakpitsSpinner.setText(houseModel.soakPitsCount)
                    contentHouseForm.treeSpinner.setText(houseModel.treesCount)

                    contentHouseForm.drainageSpinner.setText(
                        DrainageType.getStringByEnum(houseModel.drainageType.toString())
                    )
                    contentHouseForm.roadSpinner.setText(
                        RoadType.getStringByEnum(houseModel.roadType.toString())
                    )


                    // Load location details when both coordinates are saved
                    houseModel.latitude?.let { latitude ->
                        houseModel.longitude?.let { longitude ->
                            if (latitude.isNotEmpty() && longitude.isNotEmpty()) {
                                captureLocationLayout.gpsMapsIcon.setImageResource(R.drawable.location_captured)
                                captureLocationLayout.gpsEnableText
                                    .setText(R.string.location_captured)
                                captureLocationLayout.latitudeEt.setText(houseModel.latitude)
                                captureLocationLayout.longitudeEt.setText(houseModel.longitude)
                            }
                        }
                    }
                    // The location fields show values only when both coordinates are non-null and
                    // non-empty. This save runs in every case, with whatever values the model
                    // holds, including null.
                    PropertyUtils.saveLocationInPreferences(
                        houseModel.latitude,
                        houseModel.longitude
                    )
                    // The geo id goes to HousePreferences so later steps of the edit flow can read
                    // it.
                    housePrefs?.put(HousePreferences.Key.PROPERTY_GEO_ID, houseModel.geoId)

                    // The Base64 image is decoded once. The bytes are used for display and for
                    // HousePreferences, and the original string goes to AppSharedPreferences.
                    val imageBytes = ImageUtils.decodeBase64Image(houseModel.image.toString())!!
                    captureLayoutBinding.propertyImage.setImageBitmap(
                        ImageUtils.byteArrayToBitmap(
                            imageBytes
                        )
                    )
                    appSharedPrefs?.put(
                        AppSharedPreferences.Key.PROPERTY_IMAGE,
                        houseModel.image.toString()
                    )
                    housePrefs?.setHOUSE_IMAGE(imageBytes)
                    HOUSE_TAKEN_PHOTO = true

                    // Unlike setInitValue, the edit case keeps the original creation time and
                    // creator. The arrears, water arrears and object state are also carried in
                    // preferences for later steps.
                    housePrefs?.put(
                        HousePreferences.Key.PROP_CREATION_TIME,
                        houseModel.createdTime
                    )
                    housePrefs?.put(
                        HousePreferences.Key.PROP_CREATED_USER,
                        houseModel.createdUser
                    )
                    housePrefs?.put(HousePreferences.Key.ARREARS_VALUE, houseModel.arrears)
                    housePrefs?.put(HousePreferences.Key.WATER_TAX_ARREARS_VALUE, houseModel.waterArrears)
                    housePrefs?.put(HousePreferences.Key.OBJECT_STATE, houseModel.objState)
                }
            }
        } catch (e: Exception) {
            throw ActivityException(e)

        }

    }


    /**
     * Every registered control comes here. Telling the controls apart, including a null view, is
     * left to the presenter.
     */
    override fun onClick(view: View?) {
        presenter?.clickListener(view)
    }

    /**
     * Without EXTRA_OUTPUT, the camera app returns only a small bitmap in the "data" extra, and
     * the result callback below reads exactly that.
     */
    override fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        openCameraResult.launch(intent)
    }

    /**
     * Registered in a property initializer, so it exists before the activity starts, which
     * registerForActivityResult requires.
     */
    val openCameraResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                // On RESULT_OK the !! on the extras and the bitmap throws if the camera returned
                // no data. Otherwise the bitmap is shown, its bytes are stored in
                // HousePreferences, the photo flag is set, and the image is saved.
                val extras = result.data?.extras
                val imageBitmap =
                    extras!!["data"] as Bitmap?
                captureLayoutBinding.propertyImage.setImageBitmap(imageBitmap)
                housePrefs?.setHOUSE_IMAGE(ImageUtils.getImageBytes(imageBitmap)!!)

                HOUSE_TAKEN_PHOTO = true
                ImageUtils.saveImage(imageBitmap!!, applicationContext)
            } else if (result.resultCode == 998) {
                // A result code of 998 reruns the presenter's onViewCreated. Any other non-OK
                // result, such as a cancel, does nothing.
                presenter?.onViewCreated()
            }
        }

    /**
     * Log tag used by every Log.e call in this activity.
     */
    companion object {
        const val TAG: String = "HouseFormActivity"
    }
}
