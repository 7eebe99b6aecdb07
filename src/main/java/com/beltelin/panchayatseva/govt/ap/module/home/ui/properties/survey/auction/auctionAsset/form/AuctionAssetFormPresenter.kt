/*
 * Drives an auction-asset data entry form: it loads the village list, fills the form for either a
 * new asset or an edited one, responds to taps on the form's pickers and buttons, and checks the
 * entries before moving on. onViewCreated must run first, because it sets the preference stores
 * and the villages list that the later methods read. A tap on the Next button goes through
 * clickListener to captureFormData, which copies every field into AuctionAssetPreferences. It then
 * calls checkValidation and routes to the details page only when the form is valid and a photo has
 * been taken. Every public entry point wraps any exception in PresenterException.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionAsset.form

import android.view.View
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.exception.PresenterException
import com.beltelin.panchayatseva.govt.ap.model.dao.auction.AuctionCategoryType
import com.beltelin.panchayatseva.govt.ap.persistance.entity.AuctionData
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Village
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AppSharedPreferences
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AuctionAssetPreferences
import com.beltelin.panchayatseva.govt.ap.utils.ActivityHelper
import com.beltelin.panchayatseva.govt.ap.utils.AlertDialogUtils
import com.beltelin.panchayatseva.govt.ap.utils.ValidationUtils
import com.beltelin.panchayatseva.govt.ap.utils.ViewUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the view as nullable, so each callback goes through a safe call and is skipped once the
 * view is null. The activity reference is used directly for its binding, resources, photo flag and
 * coroutine scope.
 */
class AuctionAssetFormPresenter(var view: AuctionAssetFormContract.View?, var activity: AuctionAssetFormActivity) : AuctionAssetFormContract.Presenter {

    /**
     * Stays null until the coroutine in onViewCreated assigns it, so captureFormData skips all its
     * preference writes if it is called before then.
     */
    var auctionAssetPrefs: AuctionAssetPreferences? = null
    private var appSharedPrefs: AppSharedPreferences? = null
    /**
     * Set only by installmentMonthsArraySpinnerValues. Opening the installments picker before that
     * call throws on the lateinit access, and clickListener wraps that in PresenterException.
     */
    private lateinit var installmentMonthsArrayValues: Array<String>
    private var contractRouter: AuctionAssetFormContract.Router? = null
    var interactor: AuctionAssetFormContract.Interactor? = null
    /**
     * Starts empty and is replaced by the fetched list in onViewCreated. Until then, the village
     * picker shows no names and getVillageIdByName returns null.
     */
    var villages: MutableList<Village> = ArrayList()

    /**
     * The village fetch runs on the IO dispatcher, and view updates come back on the main
     * dispatcher.
     */
    private val dispatcherIo: CoroutineDispatcher = Dispatchers.IO
    private val dispatcherMain: CoroutineDispatcher = Dispatchers.Main


    /**
     * Both collaborators are created when the presenter is constructed, so they exist before any
     * view callback arrives.
     */
    init {

        // Handles navigation from this form.
        contractRouter = AuctionAssetFormRouter(activity)
        // Fetches data from the data source.
        interactor = AuctionAssetFormInteractor()
    }

    @Throws(PresenterException::class)
    override fun onViewCreated() {
        // The try covers only the launch call. The body runs later inside the coroutine.
        try {
            CoroutineScope(dispatcherMain).launch {

                // The preference singletons are fetched here, so captureFormData depends on this
                // coroutine having started.
                auctionAssetPrefs = AuctionAssetPreferences.getInstance()
                appSharedPrefs = AppSharedPreferences.getInstance()
                // Click listeners are attached before the village fetch, so a tap can arrive while
                // villages is still empty.
                view?.initializeClickListeners()

                // Fetch villages asynchronously
                withContext(dispatcherIo) {
                    // The cast expects the interactor to return a mutable list of Village. The
                    // assignment replaces the list object rather than adding to it.
                    villages = interactor?.fetchVillageList() as MutableList<Village>
                }
                // The view gets the list only after the IO block finishes, so it never sees the
                // empty starting list from this call.
                view?.getVillageList(villages)

                // The create flag is checked first, so when both flags are true the form gets
                // default values and nothing is loaded for editing.
                if (auctionAssetPrefs?.getBoolean(AuctionAssetPreferences.Key.IS_AUCTION_ASSET_FORM_CREATE) == true) {
                    onInitValue()
                } else if (auctionAssetPrefs?.getBoolean(AuctionAssetPreferences.Key.IS_AUCTION_ASSET_FORM_EDIT) == true) {
                    var auctionData: AuctionData? = null
                    // The edit load runs in the activity's own scope on its IO dispatcher, using
                    // the stored OBJECT_ID. This block returns before the data arrives.
                    activity.myScope.launch {
                        withContext(activity.dispatcherIO) {
                            auctionData = interactor?.loadAuctionAssetData(
                                auctionAssetPrefs?.getString(AuctionAssetPreferences.Key.OBJECT_ID)
                            )
                        }
                        // When the interactor finds no record, auctionData stays null and the form
                        // keeps whatever it already shows.
                        auctionData?.let { auctionAsset -> view?.setFormValuesInEditCase(auctionAsset) }
                    }
                }
            }
        }
        catch (e: Exception) {
            throw PresenterException(e)
        }
    }

    /**
     * Called for the create case. It leaves the view to fill in the initial field values.
     */
    override fun onInitValue() {
        view?.initializeFormDefaultValues()
    }

    @Throws(PresenterException::class)
    override fun captureFormData() {
        // Writes every field to preferences before validating, so the stored values reflect the
        // latest entries even when validation fails and the page does not change.
        try {
            val binding = activity.binding

            auctionAssetPrefs?.let { prefs ->
                prefs.put(
                    AuctionAssetPreferences.Key.AUCTION_NAME,
                    ViewUtils.normalizeWhitespace(binding.auctionNameEt.text.toString())
                )
                // The category is stored as the enum that AuctionCategoryType returns for the
                // trimmed text, not as the raw string.
                val auctionCategoryEnum = AuctionCategoryType.getEnumByString(
                    binding.auctionCategoryEt.text.toString().trim())
                prefs.put(
                    AuctionAssetPreferences.Key.AUCTION_CATEGORY,
                    auctionCategoryEnum
                )
                prefs.put(
                    AuctionAssetPreferences.Key.START_BID,
                    binding.startBidEt.text.toString().trim()
                )
                prefs.put(
                    AuctionAssetPreferences.Key.DEPOSIT_AMOUNT,
                    binding.depositAmountEt.text.toString().trim()
                )
                prefs.put(
                    AuctionAssetPreferences.Key.TENURE_MONTHS,
                    binding.tenureMonthsSpinner.text.toString().trim())
                prefs.put(
                    AuctionAssetPreferences.Key.NO_OF_INSTALLMENT,
                    binding.installmentsSpinner.text.toString().trim()
                )
                prefs.put(
                    AuctionAssetPreferences.Key.AUCTION_ASSET_LATITUDE,
                    binding.gpsCaptureLayout.latitudeEt.text.toString().trim()
                )
                prefs.put(
                    AuctionAssetPreferences.Key.AUCTION_ASSET_LONGITUDE,
                    binding.gpsCaptureLayout.longitudeEt.text.toString().trim()
                )
                // Each capture resets the assigned flag to false.
                prefs.put(AuctionAssetPreferences.Key.IS_AUCTION_ASSET_ASSIGNED, false)

                val villageName = binding.villageNameSpinner.text.toString().trim()
                prefs.put(
                    AuctionAssetPreferences.Key.VILLAGE_NAME,
                    villageName
                )
                // Looks up the id by exact name match against the loaded villages. If the spinner
                // text matches no village, a null id is stored.
                val villageId = getVillageIdByName(villageName)

                prefs.put(
                    AuctionAssetPreferences.Key.VILLAGE_ID,
                    villageId
                )
                val auctionStreetName =
                    binding.auctionStreetNameSpinner.text.toString().trim()
                prefs.put(
                    AuctionAssetPreferences.Key.AUCTION_STREET_NAME_KEY, auctionStreetName
                )

                // Reads back the street value just stored and compares it with the localized
                // "other" string. This decides whether the free-text street field is used.
                if (prefs.getString(AuctionAssetPreferences.Key.AUCTION_STREET_NAME_KEY) == activity.resources.getString(
                        R.string.other
                    )
                ) {
                    val text = ViewUtils.normalizeWhitespace(binding.streetNameEt.text.toString())
                    // Title-cases each space-separated word, for example "mAIN road" becomes "Main
                    // Road". Empty pieces from repeated spaces stay empty.
                    val capitalized = text.split(" ").joinToString(" ") { word ->
                        word.lowercase().replaceFirstChar { char -> char.uppercase() }
                    }
                    prefs.put(
                        AuctionAssetPreferences.Key.STREET_NAME, capitalized
                    )
                    // With "other" chosen, the typed street is also copied into the app-wide
                    // preferences. The else branch sets that key to an empty string.
                    appSharedPrefs?.put(AppSharedPreferences.Key.STREET_NAME_KEY,capitalized)


                } else {

                    // For a street picked from the list, the picker text itself becomes
                    // STREET_NAME.
                    prefs.put(
                        AuctionAssetPreferences.Key.STREET_NAME,
                        auctionStreetName
                    )

                    appSharedPrefs?.put(AppSharedPreferences.Key.STREET_NAME_KEY,"")
                }

            }


            // checkValidation always runs, even without a photo, so field errors and messages
            // appear. Navigation needs both a true result and a taken photo.
            if (checkValidation() && activity.auctionAssetTakenPhoto) {
                contractRouter?.goToAuctionAssetDetailsPage()
            }
        } catch (e: Exception) {
            throw PresenterException(e)
        }
    }

    /**
     * Returns the id of the first village whose name equals the given text, or null when none
     * match, including when villages is still empty.
     */
    fun getVillageIdByName(villageName: String): String? {
        return villages.find { it.villageName == villageName }?.villageId
    }

    @Throws(PresenterException::class)
    override fun clickListener(view: View?) {

        try {
            // A null view is ignored without an exception.
            if (view == null) {
                return
            }
            when (view.id) {


                // The street picker gets both village and street spinners, so its choices can
                // depend on the chosen village.
                R.id.auctionStreetNameSpinner -> {
                    val villageNameSpinner = activity.binding.villageNameSpinner
                    val auctionStreetNameSpinner = activity.binding.auctionStreetNameSpinner

                    ActivityHelper.handleStreetNameSpinner(activity,view,villageNameSpinner,auctionStreetNameSpinner)
                }

                R.id.auctionCategoryEt -> {
                    // Categories come from the enum's values and are shown in a searchable dialog
                    // that writes the choice into auctionCategoryEt.
                    val auctionCategories = AuctionCategoryType.getValues()
                    ViewUtils.showSearchableCategoryDialog(
                        view,
                        auctionCategories,
                        activity.binding.auctionCategoryEt,
                        activity.binding.auctionCategoryLayout,
                        activity.resources.getString(R.string.auction_category),
                        activity
                    )
                }

                R.id.tenureMonthsSpinner -> {
                    // Tenure choices come from a fixed string-array resource, not from the
                    // interactor.
                    val tenureMonthsArray = activity.resources.getStringArray(R.array.tenure_months)

                    ViewUtils.showSpinnerDialog(
                        view,
                        tenureMonthsArray,
                        activity.binding.tenureMonthsSpinner,
                        activity.resources.getString(R.string.tenure_months),
                        activity
                    )
                }

                R.id.villageNameSpinner -> {

                    // The village names are sorted ignoring case before being shown. For example,
                    // "beta", "Alpha" are listed as "Alpha", "beta".
                    val villageNames = ViewUtils.getSortedListIgnoreCase(villages.map { "${it.villageName}" }).toTypedArray()

                    ViewUtils.showSpinnerDialog(
                        view,
                        villageNames,
                        activity.binding.villageNameSpinner,
                        activity.resources.getString(R.string.village_name),
                        activity
                    )
                }

                R.id.installmentsSpinner -> {
                    // The installments picker opens only after a tenure is chosen. While tenure
                    // still shows the choose-item placeholder, a toast asks for it instead.
                    if (activity.binding.tenureMonthsSpinner.text.toString() == activity.getString(
                            R.string.choose_item
                        )
                    ) {
                        ViewUtils.showToast(activity.getString(R.string.select_tenure_months))
                    } else {

                        ViewUtils.showSpinnerDialog(
                            view,
                            installmentMonthsArrayValues,
                            activity.binding.installmentsSpinner,
                            activity.resources.getString(R.string.no_of_installments),
                            activity
                        )

                    }
                }

                // Both the capture button and the captured-image area open the camera.
                R.id.captureImage , R.id.capturedImageLayout -> this.view?.openCamera()

                R.id.location_enable_widget -> {
                    // The activity is marked as having requested a location before routing to the
                    // geolocation screen.
                    activity.setLocationCalled(true)
                    contractRouter?.goToGeoLocation()
                }

                // The Next button runs the same capture-and-validate path described for
                // captureFormData.
                R.id.auctionAssetNextBtn -> captureFormData()

            }

        } catch (e: Exception) {
            throw PresenterException(e)
        }

    }


    /**
     * Stores the installment options the view supplies. Each call replaces the previous array.
     */
    override fun installmentMonthsArraySpinnerValues(installmentMonthsArray: Array<String>) {
        installmentMonthsArrayValues = installmentMonthsArray
    }


    /**
     * Runs in two phases. The first is a gate on the photo and the overall form state. The second
     * runs every field validator in turn and clears isFormValid on each failure. No check stops
     * the later ones, so each field gets its own check.
     */
    @Throws(PresenterException::class)
    override fun checkValidation(): Boolean {

        try {
            var isFormValid = true
            // Set only when the empty-form alert is shown. It suppresses the photo toast and the
            // location checks below.
            var stopValidation = false

            // The nested chain runs only without a photo, and it goes one level deeper each time a
            // check returns false. The alert appears only if every check down to latitude returns
            // false.
            if (!activity.auctionAssetTakenPhoto) {
                if (!ValidationUtils.hasText(
                        activity.binding.auctionNameLayout,
                        activity.binding.auctionNameEt,
                        activity.resources.getString(
                            R.string.empty_sugg_msg_auc_name
                        )
                    )
                ) {
                    if (!ValidationUtils.hasSpinnerValueChoose(
                            activity.binding.auctionCategoryLayout,
                            activity.binding.auctionCategoryEt,
                            activity.resources.getString(
                                R.string.invalid_sugg_msg_auc_category
                            )
                        )
                    ) {
                        if (!ValidationUtils.hasSpinnerValueChoose(
                                activity.binding.villageNameLayout,
                                activity.binding.villageNameSpinner,
                                activity.resources.getString(
                                    R.string.empty_sugg_msg_village_name
                                )
                            )
                        ) {
                            if (!ValidationUtils.hasSpinnerValueChoose(
                                    activity.binding.auctionStreetNameSpinnerLayout,
                                    activity.binding.auctionStreetNameSpinner,
                                    activity.getString(R.string.select_street)
                                )
                            ) {
                                if (!ValidationUtils.hasText(
                                        activity.binding.startBidLayout,
                                        activity.binding.startBidEt,
                                        activity.resources.getString(
                                            R.string.empty_sugg_msg_auc_start_bid
                                        )
                                    )
                                ) {
                                    if (!ValidationUtils.hasText(
                                            activity.binding.depositAmountLayout,
                                            activity.binding.depositAmountEt,
                                            activity.resources.getString(
                                                R.string.empty_sugg_msg_auc_deposit_amount
                                            )
                                        )
                                    ) {
                                        if (!ValidationUtils.hasSpinnerValueChoose(
                                                activity.binding.tenureMonthsSpinnerLayout,
                                                activity.binding.tenureMonthsSpinner,
                                                activity.getString(R.string.select_tenure_months)
                                            )
                                        ) {
                                            if (!ValidationUtils.hasSpinnerValueChoose(
                                                    activity.binding.installmentsSpinnerLayout,
                                                    activity.binding.installmentsSpinner,
                                                    activity.getString(R.string.select_installment_months)
                                                )
                                            ) {
                                                if (!ValidationUtils.hasLongitudeValue(
                                                        activity.binding.gpsCaptureLayout.longitudeLayout,
                                                        activity.binding.gpsCaptureLayout.longitudeEt,
                                                        activity.resources.getString(
                                                            R.string.capture_location
                                                        ),
                                                        activity.resources.getString(
                                                            R.string.invalid_capture
                                                        ),
                                                        true
                                                    )
                                                ) {
                                                    if (!ValidationUtils.hasLatitudeValue(
                                                            activity.binding.gpsCaptureLayout.latitudeLayout,
                                                            activity.binding.gpsCaptureLayout.latitudeEt,
                                                            activity.resources.getString(
                                                                R.string.capture_location
                                                            ),
                                                            activity.resources.getString(
                                                                R.string.invalid_capture
                                                            ),
                                                            true
                                                        )
                                                    ) {
                                                        // The warning dialog uses a rounded warning header,
                                                        // a warning button style and the warning icon.
                                                        val title =
                                                            activity.resources.getString(R.string.form_contains_error)
                                                        val msg =
                                                            activity.resources.getString(R.string.form_error_alert_message)
                                                        val headerBackground =
                                                            activity.resources.getDrawable(R.drawable.alert_warning_dialog_fillrequired_rounder_top_corners) //warning dialog top layout color
                                                        val buttonBackground =
                                                            activity.resources.getDrawable(R.drawable.button_rounded_warning) // warning dialog ok button color
                                                        AlertDialogUtils.showOKDialog(
                                                            activity,
                                                            title,
                                                            msg,
                                                            headerBackground,
                                                            buttonBackground,
                                                            R.drawable.warning_icon
                                                        )
                                                        // This marks the empty-form case, so the user sees
                                                        // the alert instead of the photo toast as well.
                                                        stopValidation = true
                                                    }
                                                }

                                            }
                                        }

                                    }

                                }


                            }

                        }


                    }

                }


            }


            // Without a photo, a toast asks for one and the form is invalid. With a photo,
            // longitude and latitude are validated in that order, and each failure shows its own
            // location toast.
            if (!stopValidation) {
                if (!activity.auctionAssetTakenPhoto) {
                    ViewUtils.showToast(activity.resources.getString(R.string.capture_photo_message))
                    isFormValid = false
                } else {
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
                        isFormValid = false
                    }

                    if (!ValidationUtils.validateLatitude(
                            activity.binding.gpsCaptureLayout.latitudeLayout,
                            activity.binding.gpsCaptureLayout.latitudeEt,
                            activity.resources.getString(R.string.capture_location),
                            activity.resources.getString(R.string.invalid_capture),
                            activity.resources.getString(R.string.help_msg_trade_name),
                            true
                        )
                    ) {
                        ViewUtils.showToast(activity.getString(R.string.location_error))
                        isFormValid = false
                    }

                }
            }



            // The remaining checks run whatever happened above. A form with a photo but a bad bid,
            // for example, still returns false.
            if (!ValidationUtils.validatePropertyNameText(
                    activity.binding.auctionNameLayout,
                    activity.binding.auctionNameEt,
                    activity.resources.getString(
                        R.string.empty_sugg_msg_auc_name
                    ),
                    activity.resources.getString(
                        R.string.invalid_sugg_msg_auc_name
                    ),
                    activity.resources.getString(
                        R.string.help_msg_auc_name
                    ),
                    true
                )
            ) {

                isFormValid = false
            }

            if (!ValidationUtils.validateSpinnerValue(
                    activity.binding.auctionCategoryLayout,
                    activity.binding.auctionCategoryEt,
                    activity.resources.getString(
                        R.string.invalid_sugg_msg_auc_category
                    )
                )
            ) {

                isFormValid = false
            }


            if (!ValidationUtils.validateSpinnerValue(
                    activity.binding.villageNameLayout,
                    activity.binding.villageNameSpinner,
                    activity.resources.getString(
                        R.string.empty_sugg_msg_village_name
                    )
                )
            ) {

                isFormValid = false
            }

            if (!ValidationUtils.validateSpinnerValue(
                    activity.binding.auctionStreetNameSpinnerLayout,
                    activity.binding.auctionStreetNameSpinner,
                    activity.getString(R.string.select_street)
                )
            ) {

                isFormValid = false
            }

            // The typed street is checked only when the street picker shows the localized "other"
            // value. It must pass the text rules and not duplicate a street.
            if (activity.binding.auctionStreetNameSpinner.text.toString() == activity.resources.getString(
                    R.string.other
                )
            ) {

                if (!ValidationUtils.validateStreetNameText(
                        activity.binding.streetNameLayout,
                        activity.binding.streetNameEt,
                        activity.resources.getString(
                            R.string.empty_sugg_msg_auc_street_name
                        ),
                        activity.resources.getString(
                            R.string.invalid_sugg_msg_auc_street_name
                        ),
                        activity.resources.getString(R.string.help_msg_auc_street),
                        true
                    )
                ) {

                    isFormValid = false
                }

                // The duplicate check receives the typed street trimmed and lowercased, together
                // with the village name from the picker.
                val street = activity.binding.streetNameEt.text
                    .toString()
                    .trim()
                    .lowercase()

                val villageName = activity.binding.villageNameSpinner.text.toString()

                // The callback clears isFormValid when it receives true.
                ActivityHelper.duplicateStreetName(villageName,street,activity.binding.streetNameLayout,activity.getString(R.string.duplicate_street)){
                    if (it){
                        isFormValid = false
                    }
                }

            }


            // The start bid uses validateNumberValues_3_16, while the deposit below uses the
            // variant whose name marks it as accepting zero. Both use the same allowed-digits help
            // text.
            if (!ValidationUtils.validateNumberValues_3_16(
                    activity.binding.startBidLayout,
                    activity.binding.startBidEt,
                    activity.resources.getString(
                        R.string.empty_sugg_msg_auc_start_bid
                    ),
                    activity.resources.getString(R.string.invalid_sugg_msg_auc_start_bid),
                    activity.resources.getString(R.string.help_msg_allowed_digits), true
                )
            ) {

                isFormValid = false
            }


            if (!ValidationUtils.validateNumberValues_1_16_INCLUDES_ZERO(
                    activity.binding.depositAmountLayout,
                    activity.binding.depositAmountEt,
                    activity.resources.getString(
                        R.string.empty_sugg_msg_auc_deposit_amount
                    ),
                    activity.resources.getString(R.string.invalid_sugg_msg_auc_deposit_amount),
                    activity.resources.getString(R.string.help_msg_allowed_digits), true
                )
            ) {

                isFormValid = false
            }

            // Tenure and installments get a final check with validateSpinnerValue, after the
            // chained checks in the first phase.
            if (!ValidationUtils.validateSpinnerValue(
                    activity.binding.tenureMonthsSpinnerLayout,
                    activity.binding.tenureMonthsSpinner,
                    activity.getString(R.string.select_tenure_months)
                )
            ) {

                isFormValid = false
            }



            if (!ValidationUtils.validateSpinnerValue(
                    activity.binding.installmentsSpinnerLayout,
                    activity.binding.installmentsSpinner,
                    activity.getString(R.string.select_installment_months)
                )
            ) {

                isFormValid = false
            }



            // The result is true only if no step above set isFormValid to false. Any exception
            // from a validator comes back as PresenterException instead.
            return isFormValid
        } catch (e: Exception) {
            throw PresenterException(e)
        }

    }

}
