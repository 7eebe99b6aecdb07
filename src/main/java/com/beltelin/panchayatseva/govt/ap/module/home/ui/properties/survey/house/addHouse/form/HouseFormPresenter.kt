/*
 * Collects the answers of a house survey form and stores them in HousePreferences for the next
 * survey step. onViewCreated fills in the preference handles, the land survey number options and
 * the village list, then either sets blank defaults or loads a saved House, depending on
 * preference flags. clickListener opens a picker dialog for each selector field. On the next
 * button it calls captureFormData, which copies every field into preferences and calls
 * captureSiteDetails, then checkValidation, and routes on only when a photo was taken. The capture
 * methods dereference housePrefs with !!, so the coroutine started by onViewCreated must have run
 * before any of them.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.house.addHouse.form

import android.annotation.SuppressLint
import android.text.Html
import android.view.View
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.model.dao.citizen.AadhaarInputType
import com.beltelin.panchayatseva.govt.ap.model.dao.house.CommercialType
import com.beltelin.panchayatseva.govt.ap.model.dao.house.DrainageType
import com.beltelin.panchayatseva.govt.ap.model.dao.house.ExemptionType
import com.beltelin.panchayatseva.govt.ap.model.dao.house.HouseCategoryType
import com.beltelin.panchayatseva.govt.ap.model.dao.house.HouseOrApartment
import com.beltelin.panchayatseva.govt.ap.model.dao.house.LandMeasurementType
import com.beltelin.panchayatseva.govt.ap.model.dao.house.LandRecordType
import com.beltelin.panchayatseva.govt.ap.model.dao.house.RoadType
import com.beltelin.panchayatseva.govt.ap.model.dao.vacantland.ConcessionType
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.house.addHouse.HouseFormActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.house.form.HouseFormContract
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.house.form.HouseFormRouter
import com.beltelin.panchayatseva.govt.ap.persistance.entity.House
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Village
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AppSharedPreferences
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.ContextPreferences
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.HousePreferences
import com.beltelin.panchayatseva.govt.ap.utils.ActivityHelper
import com.beltelin.panchayatseva.govt.ap.utils.ViewUtils
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Presenter for the house form screen: reads widgets straight from the activity's bindings and
 * hands loading to the interactor and navigation to the router.
 */
class HouseFormPresenter(private var view: HouseFormContract.View?, var activity: HouseFormActivity) : HouseFormContract.Presenter {

    /**
     * The router and interactor are built at construction time; the interactor gets this presenter
     * as its argument.
     */
    private var contractRouter: HouseFormContract.Router? = HouseFormRouter(activity)
    private var interactor: HouseFormContract.Interactor? = HouseFormInteractor(this)
    private val dispatcherIo = Dispatchers.IO
    /**
     * Replaced as a whole on each fetch, never changed in place; both the village picker and
     * getVillageIdByName read whatever list is current.
     */
    var villages: MutableList<Village> = ArrayList()
    private var housePrefs: HousePreferences? = null
    private var appSharedPrefs: AppSharedPreferences? = null
    var siteArea: Double? = 0.0
    private var contextPrefs: ContextPreferences? = null
    /**
     * Raw comma-separated text read from ContextPreferences; only used to build
     * landSurveyNumberList.
     */
    private var landSurveyNumbers: String? = null
    /**
     * Options for the land survey number picker. It is assigned inside the onViewCreated
     * coroutine, so that coroutine must have run before the landSurveyNumber field is clicked.
     */
    private lateinit var landSurveyNumberList: Array<String>


    /**
     * The launch on Dispatchers.Main is dispatched rather than run in place, so the preference
     * fields stay null until the main thread reaches this block. The village list is loaded before
     * the create/edit branch, so the view has it before any values are filled in.
     */
    override fun onViewCreated() {
        CoroutineScope(Dispatchers.Main).launch {
            housePrefs = HousePreferences.getInstance()
            appSharedPrefs = AppSharedPreferences.getInstance()
            contextPrefs = ContextPreferences.getInstance()
            view?.initListenersOnViewActions()
            // Any?.toString() turns a missing value into the text "null". A stored "101,102" is
            // split below into the two options "101" and "102".
            landSurveyNumbers = contextPrefs?.getString(ContextPreferences.Key.LAND_SURVEY_NUMBERS).toString()
            landSurveyNumberList = landSurveyNumbers!!.split(Regex(",")).toTypedArray()
            withContext(dispatcherIo) {
                // The interactor call runs on the IO dispatcher, and its result is cast to
                // MutableList before it replaces villages.
                villages = interactor?.fetchVillageList() as MutableList<Village>
            }
            // Runs back on the main thread, after the IO block has finished.
            view?.getVillageList(villages)
            val isCreatePage = housePrefs?.getBoolean(HousePreferences.Key.IS_HOUSE_CREATE_PAGE)
            // The !! requires IS_HOUSE_CREATE_PAGE to give a non-null Boolean here; a true flag
            // only sets defaults and loads no stored house.
            if (isCreatePage!!) {
                onInitValue()
            }else{
                val isEditPage = housePrefs?.getBoolean(HousePreferences.Key.IS_HOUSE_EDIT_PAGE)
                if (isEditPage!!){
                     // The edit load runs in the activity's own scope and dispatcher, as a
                     // separate coroutine from the one that loaded the villages.
                     activity.myScope.launch {
                        var houseObj : House? = null
                        withContext(activity.dispatcherIO){
                            // The house is looked up by the HOUSE_ID stored in preferences.
                            houseObj = interactor?.loadHouseData(housePrefs?.getString(HousePreferences.Key.HOUSE_ID))
                        }
                         // Called on the activity scope's context once loading ends; houseObj may
                         // still be null if the interactor is null or returns nothing.
                         view?.setFormValuesInEditCase(houseObj)
                    }
                }
            }
        }
    }

    /**
     * Forwards straight to the view; onViewCreated calls it for the create page.
     */
    override fun onInitValue() {
        view?.setInitValue()
    }

    /**
     * Refreshes the village list in the background but does not pass the new list to the view;
     * later picker clicks and ID lookups use it.
     */
    override fun fetchVillageListHelper() {
        CoroutineScope(Dispatchers.Main).launch {
            withContext(dispatcherIo) {
                villages = interactor?.fetchVillageList() as MutableList<Village>
            }
        }
    }

    /**
     * Copies the whole form into HousePreferences. Later writes may replace earlier ones:
     * captureSiteDetails rewrites the door number and site fields that were stored before it.
     */
    override fun captureFormData() {
        val isCreatePage = housePrefs?.getBoolean(HousePreferences.Key.IS_HOUSE_CREATE_PAGE)
        if (isCreatePage!!) {
            // As we are manually changing the data value should be manual
            val aadhaarInputType =
                appSharedPrefs?.getString(AppSharedPreferences.Key.AADHAAR_INPUT_TYPE)
            // On the create page, any input type other than QR code or OCR, including a missing
            // one, is recorded as manual.
            if (aadhaarInputType != AadhaarInputType.QRCODE.name && aadhaarInputType != AadhaarInputType.OCR.name) {
                appSharedPrefs?.put(AppSharedPreferences.Key.AADHAAR_INPUT_TYPE, AadhaarInputType.MANUAL.name)
            }
        }
        val houseType =
            activity.contentHouseForm.houseCategorySpinner.text.toString()
        // The category found here decides below which sub-category enum reads the sub-category
        // field.
        val houseCategory = HouseCategoryType.getEnumByString(houseType)
        val selectedId: Int = activity.contentHouseForm.radioLegalIssue.getCheckedRadioButtonId()
        // checking the legal Issue is yes or no
        activity.legalIssueYesOrNo = activity.findViewById(selectedId)
        // Matches the text of the checked button against the yes and no strings. If no button is
        // checked or the text is neither, LEGAL_ISSUE keeps its previously stored value.
        if (activity.legalIssueYesOrNo?.text == activity.resources.getString(R.string.yes)) {
            housePrefs!!.put(HousePreferences.Key.LEGAL_ISSUE, true)
        }else if (activity.legalIssueYesOrNo?.text == activity.resources.getString(R.string.no)) {
            housePrefs!!.put(HousePreferences.Key.LEGAL_ISSUE, false)
        }
        // Apartment rows store a true flag and both names, normalised. The LATEST_ keys hold the
        // same values again for later auto fill.
        if (activity.contentHouseForm.houseOrApartmentSpinner.text.toString() == activity.resources.getString(
                R.string.apartment
            )) {
            housePrefs!!.put(HousePreferences.Key.HOUSE_OR_APARTMENT, true)
            housePrefs!!.put(HousePreferences.Key.APARTMENT_NAME, ViewUtils.normalizeWhitespace(activity.contentHouseForm.apartmentNameEdittxt.text.toString()))
            housePrefs!!.put(HousePreferences.Key.COMMUNITY_NAME, ViewUtils.normalizeWhitespace(activity.contentHouseForm.communityNameEdittxt.text.toString()))
            // For Auto Fill
            housePrefs?.put(HousePreferences.Key.LATEST_APARTMENT_NAME, ViewUtils.normalizeWhitespace(activity.contentHouseForm.apartmentNameEdittxt.text.toString()))
            housePrefs?.put(HousePreferences.Key.LATEST_COMMUNITY_NAME,ViewUtils.normalizeWhitespace(activity.contentHouseForm.communityNameEdittxt.text.toString()))

        } else {
            // For a plain house, the flag is set false and the apartment and community names,
            // current and latest, are cleared to empty strings.
            housePrefs!!.put(HousePreferences.Key.HOUSE_OR_APARTMENT, false)
            housePrefs!!.put(HousePreferences.Key.APARTMENT_NAME, "")
            housePrefs!!.put(HousePreferences.Key.COMMUNITY_NAME, "")
            //For AutoFill
            housePrefs?.put(HousePreferences.Key.LATEST_APARTMENT_NAME, "")
            housePrefs?.put(HousePreferences.Key.LATEST_COMMUNITY_NAME, "")
        }

        // Plot/Door NO
        housePrefs?.put(HousePreferences.Key.DOOR_NUMBER_KEY, ViewUtils.normalizeWhitespace(activity.contentHouseForm.doorNoEdittxt.text.toString()))
       // Street
        val houseStreetName =
            activity.contentHouseForm.houseStreetNameSpinner.text.toString().trim()
        // The street choice is stored first and then read back from preferences for the comparison
        // below.
        housePrefs?.put(HousePreferences.Key.HOUSE_STREET_NAME_KEY, houseStreetName)
        // Free text is used only when the picker shows the "other" string; otherwise the picked
        // street name itself goes into STREET_KEY.
        if (housePrefs?.getString(HousePreferences.Key.HOUSE_STREET_NAME_KEY) == activity.resources.getString(R.string.other)) {
            val street =
                activity.contentHouseForm.streetEdittxt.text.toString()
            val streetNormalizeWhiteSpace = ViewUtils.normalizeWhitespace(street)
            // Each space-separated word is lowercased and then its first character uppercased, so
            // "MAIN road" becomes "Main Road".
            val streetCapitalized = streetNormalizeWhiteSpace.split(" ").joinToString(" ") { word ->
                word.lowercase(Locale.ROOT).replaceFirstChar {
                    it.uppercase(Locale.ROOT)
                }
            }
            housePrefs?.put(HousePreferences.Key.STREET_KEY, streetCapitalized)
            // The typed street is also kept in AppSharedPreferences; the else branch clears that
            // key, so it holds a value only after an "other" street.
            appSharedPrefs?.put(AppSharedPreferences.Key.STREET_NAME_KEY, streetCapitalized)
        } else {
            housePrefs?.put(HousePreferences.Key.STREET_KEY, houseStreetName)
            appSharedPrefs?.put(AppSharedPreferences.Key.STREET_NAME_KEY, "")
        }
        // Village Name
        val villageName = activity.contentHouseForm.villageNameSpinner.text.toString()
        // set Village Name
        housePrefs?.put(HousePreferences.Key.VILLAGE_NAME,villageName)
        // SET VILLAGE ID
        val villageId = getVillageIdByName(villageName)
        housePrefs?.put(HousePreferences.Key.VILLAGE_ID,villageId)
        housePrefs?.put(HousePreferences.Key.HOUSE_CATEGORY_KEY, houseCategory)
        // Only commercial, exemption and concession categories have sub-categories; every other
        // category stores an empty sub-category.
        if (HouseCategoryType.COMMERCIAL.name == houseCategory) {
            val houseSubCategory =
                CommercialType.getEnumByString(activity.contentHouseForm.houseSubCategorySpinner.text.toString())
            housePrefs?.put(HousePreferences.Key.HOUSE_SUB_CATEGORY_KEY, houseSubCategory)
        } else if (HouseCategoryType.EXEMPTION.name == houseCategory) {
            val houseSubCategory =
                ExemptionType.getEnumByString(activity.contentHouseForm.houseSubCategorySpinner.text.toString())
            housePrefs?.put(HousePreferences.Key.HOUSE_SUB_CATEGORY_KEY, houseSubCategory)
        } else if (HouseCategoryType.CONCESSION.name == houseCategory) {
                val houseSubCategory =
                    ConcessionType.getEnumByString(activity.contentHouseForm.houseSubCategorySpinner.text.toString())
                housePrefs?.put(HousePreferences.Key.HOUSE_SUB_CATEGORY_KEY, houseSubCategory)
            }else {
                housePrefs!!.put(HousePreferences.Key.HOUSE_SUB_CATEGORY_KEY, "")
            }
            // captureSiteDetails stores the trimmed door number over the normalised one written
            // above, and blanks length and breadth unless the type is LBW.
            captureSiteDetails()
            housePrefs?.put(HousePreferences.Key.SITE_AREA_KEY,  activity.contentHouseForm.siteareaEdittxt.text.toString())
            // These writes run after captureSiteDetails, so length and breadth end up as the raw
            // field text whatever the measurement type.
            housePrefs?.put(HousePreferences.Key.SITE_AREA_LENGTH_KEY,  activity.contentHouseForm.siteareaLengthEdittxt.text.toString())
            housePrefs?.put(HousePreferences.Key.SITE_AREA_BREADTH_KEY,  activity.contentHouseForm.siteareaBreadthEdittxt.text.toString())
        housePrefs?.put(HousePreferences.Key.LAND_SURVEY_NUMBER,  activity.contentHouseForm.landSurveyNumber.text.toString())
        // The text of the land record picker goes through LandRecordType.getEnumByString before it
        // is stored.
        housePrefs?.put(HousePreferences.Key.LAND_RECORD_TYPE,  LandRecordType.getEnumByString(activity.contentHouseForm.landRecordType.text.toString()))
        // Location Details
            housePrefs?.put(HousePreferences.Key.LONGITUDE_KEY, activity.captureLocationLayout.longitudeEt.text.toString())
            housePrefs?.put(HousePreferences.Key.LATITUDE_KEY, activity.captureLocationLayout.latitudeEt.text.toString())

            // Amenities
            housePrefs?.put(HousePreferences.Key.WARD_NUMBER_KEY, activity.contentHouseForm.wardNumberSpinner.text.toString())
            housePrefs?.put(HousePreferences.Key.PRIVATE_TAPS_KEY, activity.contentHouseForm.privatetapSpinner.text.toString())
            housePrefs?.put(HousePreferences.Key.IHHL_KEY,
                activity.contentHouseForm.toiletCountSpinner.text.toString())
            housePrefs?.put(HousePreferences.Key.SOAK_PITS_KEY,activity.contentHouseForm.soakpitsSpinner.text.toString())
            housePrefs?.put(HousePreferences.Key.TREES_KEY, activity.contentHouseForm.treeSpinner.text.toString())
            // Drainage and road go through their enum lookups, in the same way as the category and
            // land record type.
            housePrefs?.put(HousePreferences.Key.DRAINAGE_KEY,DrainageType.getEnumByString(activity.contentHouseForm.drainageSpinner.text.toString()))
            housePrefs?.put(HousePreferences.Key.ROAD_KEY, RoadType.getEnumByString(activity.contentHouseForm.roadSpinner.text.toString()))

    }

    /**
     * Returns the ID of the first village whose name matches exactly, case included, or null when
     * none matches.
     */
    private fun getVillageIdByName(villageName: String): String? {
        val village = villages.find { it.villageName == villageName }
        return village?.villageId
    }

    @SuppressLint("NonConstantResourceId")
    override fun clickListener(v: View?) {
        when (v?.id) {
            R.id.houseNextBtn -> {
                // The form is captured before validation, so preferences hold the current input
                // even when validation fails.
                captureFormData()
                if (checkValidation()) {
                    // Passing validation is not enough here: the details page opens only when
                    // HOUSE_TAKEN_PHOTO is also set, and otherwise nothing happens in this branch.
                    if (activity.HOUSE_TAKEN_PHOTO) {
                        contractRouter?.goToHouseDetailsPage()
                    }
                }
            }
            R.id.villageNameSpinner -> {
                // Options are built from the village list current at the time of the click and
                // sorted ignoring case, so a list that is still loading gives an empty picker.
                val selectionOptions = arrayListOf<String>()
                villages.forEach {
                    selectionOptions.add(it.villageName.toString())
                }
                val sortedList = ViewUtils.getSortedListIgnoreCase(selectionOptions)
                ViewUtils.showSpinnerDialog(
                    v,
                    sortedList.toTypedArray(),
                    activity.contentHouseForm.villageNameSpinner,
                    activity.resources.getString(R.string.village_name), activity)
            }
            // The image button and the preview layout both open the camera.
            R.id.captureImage ->{
                view?.openCamera()
            }
            R.id.capturedImageLayout ->{
                view?.openCamera()
            }
            R.id.houseOrApartmentSpinner ->{
                ViewUtils.showSpinnerDialog(v,HouseOrApartment.getValues(),
                    activity.contentHouseForm.houseOrApartmentSpinner ,
                    activity.resources.getString(R.string.house_or_apartment),activity)
            }
            R.id.houseStreetNameSpinner -> {
                // The street options depend on the village chosen, so the village picker is passed
                // in with the street picker.
                ActivityHelper.handleStreetNameSpinner(
                    activity, v,
                    activity.binding.contentHouseForm.villageNameSpinner, activity.binding.contentHouseForm.houseStreetNameSpinner)
            }
            R.id.wardNumberSpinner -> {
                // Block numbers are looked up through the village picker in the same way as street
                // names.
                ActivityHelper.handleBlockNumberSpinner(
                    activity, v,
                    activity.binding.contentHouseForm.villageNameSpinner, activity.binding.contentHouseForm.wardNumberSpinner)

            }
            R.id.privatetapSpinner ->{
                // The tap count picker takes its options from the gpblockno_arrays resource.
                ViewUtils.showSpinnerDialog(v,activity.resources.getStringArray(R.array.gpblockno_arrays),
                    activity.contentHouseForm.privatetapSpinner ,
                    activity.resources.getString(R.string.water_tap_connections),activity)
            }
            R.id.treeSpinner ->{
                // Trees, toilets and soak pits share the house_eminities_arrays options.
                ViewUtils.showSpinnerDialog(v,activity.resources.getStringArray(R.array.house_eminities_arrays),
                    activity.contentHouseForm.treeSpinner ,
                    activity.resources.getString(R.string.trees),activity)
            }
            R.id.toiletCountSpinner ->{
                ViewUtils.showSpinnerDialog(v,activity.resources.getStringArray(R.array.house_eminities_arrays),
                    activity.contentHouseForm.toiletCountSpinner ,
                    activity.resources.getString(R.string.toilet_count),activity)
            }
            R.id.drainageSpinner ->{
                ViewUtils.showSpinnerDialog(v,DrainageType.getValues(),
                    activity.contentHouseForm.drainageSpinner ,
                    activity.resources.getString(R.string.drainage_type),activity)
            }
            R.id.roadSpinner ->{
                ViewUtils.showSpinnerDialog(v, RoadType.getValues(),
                    activity.contentHouseForm.roadSpinner ,
                    activity.resources.getString(R.string.road_type),activity)
            }
            R.id.landRecordType -> {
                ViewUtils.showSpinnerDialog(v, LandRecordType.getValues(), activity.contentHouseForm.landRecordType,activity.resources.getString(R.string.land_record_type) , activity)
            }
            R.id.soakpitsSpinner ->{
                ViewUtils.showSpinnerDialog(v,activity.resources.getStringArray(R.array.house_eminities_arrays),
                    activity.contentHouseForm.soakpitsSpinner ,
                    activity.resources.getString(R.string.soakpits),activity)
            }
            R.id.houseCategorySpinner ->{
                ViewUtils.showSpinnerDialog(v,HouseCategoryType.getValues(),
                    activity.contentHouseForm.houseCategorySpinner ,
                    activity.resources.getString(R.string.house_category),activity)
            }
            R.id.houseSubCategorySpinner ->{
                // The sub-category options follow the current category text. For a category with
                // no sub-categories, or no category yet, the click opens nothing.
                val houseType =
                    activity.contentHouseForm.houseCategorySpinner.text.toString()
                val houseCategory = HouseCategoryType.getEnumByString(houseType)
                if (HouseCategoryType.COMMERCIAL.name == houseCategory) {
                    ViewUtils.showSpinnerDialog(v,CommercialType.getValues(), activity.contentHouseForm.houseSubCategorySpinner ,
                        activity.resources.getString(R.string.house_sub_category), activity)
                } else if (HouseCategoryType.EXEMPTION.name == houseCategory) {
                    ViewUtils.showSpinnerDialog(v,ExemptionType.getValues(), activity.contentHouseForm.houseSubCategorySpinner ,
                        activity.resources.getString(R.string.house_sub_category), activity)
                } else if (HouseCategoryType.CONCESSION.name == houseCategory) {
                    ViewUtils.showSpinnerDialog(v,ConcessionType.getValues(), activity.contentHouseForm.houseSubCategorySpinner ,
                        activity.resources.getString(R.string.house_sub_category), activity)
                }
            }
            R.id.landSurveyNumber ->{
                // Uses the array split from preferences in onViewCreated.
                ViewUtils.showSpinnerDialog(v,landSurveyNumberList, activity.contentHouseForm.landSurveyNumber ,
                    activity.resources.getString(R.string.land_survey_number), activity)
            }
            R.id.location_enable_widget -> {
                // Hands off to the router to open the geo location screen.
                contractRouter?.goToGeoLocation()
            }
            R.id.landMeasurementTypeSpinner-> {
                ViewUtils.showSpinnerDialog(v,LandMeasurementType.getValues(),
                    activity.contentHouseForm.landMeasurementTypeSpinner ,
                    activity.resources.getString(R.string.land_measurement_type),activity)
            }
        }
    }

    /**
     * Empty site area or measurement value counts as 0.0. Any exception, such as
     * NumberFormatException from text like ".", is printed, and the method then returns false.
     */
    override fun checkValidation(): Boolean {
        try {

        val selectedId: Int = activity.contentHouseForm.radioLegalIssue.getCheckedRadioButtonId()
        val siteArea= if (!activity.contentHouseForm.siteareaEdittxt.text.isNullOrEmpty()) {
            activity.contentHouseForm.siteareaEdittxt.text.toString().toDouble()
        } else { 0.0 }
        val measuredValue = if (!activity.contentHouseForm.measurementValueEdittxt.text.isNullOrEmpty()) {
            activity.contentHouseForm.measurementValueEdittxt.text.toString().toDouble()
        } else { 0.0 }
        return HouseFormValidations.checkValidation(
            activity, activity.binding,
            activity.HOUSE_TAKEN_PHOTO, siteArea, measuredValue, selectedId)
        }catch (e: Exception){
            e.printStackTrace()
        }
        return false
    }

    /**
     * Writes the measurement type from its enum lookup. For LBW it copies length and breadth; for
     * every other type it clears them. It then stores the trimmed measurement value and site area.
     */
    override fun captureSiteDetails(){
          activity.binding.contentHouseForm.run {
        // Reads through activity.binding, while captureFormData reads through
        // activity.contentHouseForm.
        val landMeasurementType =
            activity.binding.contentHouseForm.landMeasurementTypeSpinner.text.toString()
        val landTypeEnum = LandMeasurementType.getEnumByString(landMeasurementType)
        housePrefs!!.put(HousePreferences.Key.DOOR_NUMBER_KEY, doorNoEdittxt.text.toString().trim())
        housePrefs!!.put(HousePreferences.Key.LAND_MEASUREMENT_TYPE, landTypeEnum)
        when (landTypeEnum) {
            LandMeasurementType.LBW.name -> {
                housePrefs!!.put(HousePreferences.Key.SITE_AREA_LENGTH_KEY, siteareaLengthEdittxt.text.toString())
                housePrefs!!.put(HousePreferences.Key.SITE_AREA_BREADTH_KEY,siteareaBreadthEdittxt.text.toString())
            }
            else -> {
                housePrefs!!.put(HousePreferences.Key.SITE_AREA_LENGTH_KEY, "")
                housePrefs!!.put(HousePreferences.Key.SITE_AREA_BREADTH_KEY, "")
            }
        }
        // Trims control characters and spaces from both ends
        val siteAreaValue = siteareaEdittxt.text.toString().trim { it <= ' ' }
        housePrefs?.put(HousePreferences.Key.MEASUREMENT_VALUE, activity.binding.contentHouseForm.measurementValueEdittxt.text.toString().trim { it <= ' ' })
        housePrefs!!.put(HousePreferences.Key.SITE_AREA_KEY, siteAreaValue)
        }
    }

      /**
       * Handles a new measurement type: it clears the length, breadth and measurement value
       * fields, shows the widgets that type needs and sets the hint of the measurement value
       * widget.
       */
      override fun landMeasurementTypeTextChanges(landMeasurementTypeSelectedText: String) {
        activity.contentHouseForm.run {
            siteareaLengthEdittxt.setText("")
            siteareaBreadthEdittxt.setText("")
            measurementValueEdittxt.setText("")
            when {
                // LBW shows length, breadth and site area and hides the single measurement value.
                // YARDS shows only the value. CHOOSE hides all four widgets. Any other type shows
                // the value and the area.
                LandMeasurementType.LBW.name == landMeasurementTypeSelectedText -> {
                    houseSiteLengthWidget.visibility = View.VISIBLE
                    houseSiteBreadthWidget.visibility = View.VISIBLE
                    measurementValueWidget.visibility = View.GONE
                    houseSiteAreaWidget.visibility = View.VISIBLE
                    // Every branch disables the site area field, so the user cannot type into it
                    // directly.
                    siteareaEdittxt.isEnabled = false
                }
                LandMeasurementType.YARDS.name == landMeasurementTypeSelectedText ->{
                    houseSiteLengthWidget.visibility = View.GONE
                    houseSiteBreadthWidget.visibility = View.GONE
                    measurementValueWidget.visibility = View.VISIBLE
                    houseSiteAreaWidget.visibility = View.GONE
                    siteareaEdittxt.isEnabled = false
                }
                LandMeasurementType.CHOOSE.name == landMeasurementTypeSelectedText -> {
                    houseSiteLengthWidget.visibility = View.GONE
                    houseSiteBreadthWidget.visibility = View.GONE
                    measurementValueWidget.visibility = View.GONE
                    houseSiteAreaWidget.visibility = View.GONE
                    siteareaEdittxt.isEnabled = false
                }
                else -> {
                    houseSiteLengthWidget.visibility = View.GONE
                    houseSiteBreadthWidget.visibility = View.GONE
                    measurementValueWidget.visibility = View.VISIBLE
                    houseSiteAreaWidget.visibility = View.VISIBLE
                    siteareaEdittxt.isEnabled = false
                }
            }
            // CENTS, GUNTHAS, YARDS and SQUARE_FEET each have their own label. Every other type,
            // LBW and CHOOSE included, falls back to the site_area_in_yards string.
            val measurementType = when {
                LandMeasurementType.CENTS.name == landMeasurementTypeSelectedText -> {
                    activity.resources.getString(R.string.cents)
                }
                LandMeasurementType.GUNTHAS.name == landMeasurementTypeSelectedText -> {
                    activity.resources.getString(R.string.gunthas)
                }
                LandMeasurementType.YARDS.name == landMeasurementTypeSelectedText -> {
                    activity.resources.getString(R.string.yards)
                }
                LandMeasurementType.SQUARE_FEET.name == landMeasurementTypeSelectedText -> {
                    activity.resources.getString(R.string.square_feet)
                }
                else -> {
                    activity.resources.getString(R.string.site_area_in_yards)
                }
            }
            // Marks the mandatory asterisk in red
            val sentence = measurementType.replace("*", "<font color='red'>*</font>")
            // For example, a label "Cents*" becomes "Cents<font color='red'>*</font>" before
            // Html.fromHtml renders it as the hint.
            measurementValueWidget.hint = (Html.fromHtml(sentence))
        }
    }

}
