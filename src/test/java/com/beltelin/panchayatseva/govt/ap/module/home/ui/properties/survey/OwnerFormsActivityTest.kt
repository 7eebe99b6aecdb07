/*
 * Drives the kolagaram, advertisement, vacant land and trade licence forms through their widgets
 * under Robolectric. setUp gives each test an in-memory database holding one village and enables
 * GPS. start() can also record a captured location before it builds the activity. The helpers pick
 * spinner values from their list dialogs, type text, set each owner's birth date through the date
 * picker, add extra owner sections and deliver a camera result. After submit, results are read as
 * TextInputLayout errors, the latest dialog and the latest toast; a form-specific "valid" toast
 * marks a form that passed every check.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.location.LocationManager
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.room.Room
import com.google.android.material.textfield.TextInputLayout
import com.beltelin.panchayatseva.govt.ap.PanchayatSevaGovtApplication
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.model.dao.house.LandMeasurementType
import com.beltelin.panchayatseva.govt.ap.model.dao.kolagaram.GoodsType
import com.beltelin.panchayatseva.govt.ap.model.dao.tradelicense.SectorType
import com.beltelin.panchayatseva.govt.ap.model.dao.vacantland.LandCategoryType
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.advertisement.form.AdvertisementFormActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.kolagaram.form.KolagaramFormActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.tradelicense.form.TradeLicenseFormActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.vacantland.form.VacantLandFormActivity
import com.beltelin.panchayatseva.govt.ap.persistance.AppDatabase
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Village
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AppSharedPreferences
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.GeoLocationPreferences
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider
import com.beltelin.panchayatseva.govt.ap.waitUntil
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

/** The kolagaram, advertisement, vacant land and trade licence forms, used as a surveyor would. */
@RunWith(RobolectricTestRunner::class)
class OwnerFormsActivityTest {

    /**
     * Read through the application object on each use.
     */
    private val app get() = PanchayatSevaGovtApplication.app
    /**
     * Ten years before the current year, so an owner born on 9 March of that year is 9 or 10 years
     * old, and under 18 on any test date.
     */
    private val minorBirthYear = Calendar.getInstance().get(Calendar.YEAR) - 10

    @Before
    fun setUp() {
        // A new database for every test. Every form's village and street spinners load from it.
        DatabaseProvider.appDatabase = Room.inMemoryDatabaseBuilder(app, AppDatabase::class.java)
            .allowMainThreadQueries().build()
        runBlocking {
            // The only village row. The pickers below choose "Rampur", street "Main Road" and ward
            // "2" from it.
            DatabaseProvider.appDatabase.villageDao().insertVillages(
                listOf(Village("v1", "Rampur", "[\"Main Road\"]", "[\"1\",\"2\"]"))
            )
        }
        // Robolectric's LocationManager shadow will report the GPS provider as enabled to the
        // forms.
        shadowOf(app.getSystemService(LocationManager::class.java))
            .setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    /**
     * Runs every task already due on the main looper, without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()


    /** Opens [cls]; with [located], a location was captured before (the GPS block shows it). */
    private fun <T : Activity> start(cls: Class<T>, located: Boolean = true): T {
        // Both coordinates and the captured flag are stored together before the activity is built,
        // so the form reads them on creation.
        if (located) {
            GeoLocationPreferences.getInstance()!!.run {
                put(GeoLocationPreferences.Key.GEO_LATTITUDE_KEY, "16.5")
                put(GeoLocationPreferences.Key.GEO_LONGITUDE_KEY, "80.6")
            }
            AppSharedPreferences.getInstance()!!.put(AppSharedPreferences.Key.IS_LOCATION_CAPTURED, true)
        }
        // setup() takes the activity through create, start and resume.
        return Robolectric.buildActivity(cls).setup().get()
    }

    /** Taps [spinner] and picks [label] in the dialog it opens, once its list has loaded. */
    private fun pick(spinner: AutoCompleteTextView, label: String) {
        // Keeps the previous latest dialog, so the wait can tell the spinner's new dialog from one
        // opened earlier.
        val before = ShadowDialog.getLatestDialog()
        spinner.performClick()
        // The spinner's list loads in the background, so the test waits for a new dialog that is
        // showing.
        waitUntil { ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing } }
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Matches adapter items to the label by equality. first throws if the label is absent,
        // which fails the test.
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it) == label }
        // Clicks the item at that position, with no view and id 0, which runs the list's
        // item-click handling.
        list.performItemClick(null, index, 0)
        idle()
        // Confirms the choice was written into the spinner field.
        assertEquals(label, spinner.text.toString())
    }

    /** Fills one owner section; the date of birth goes through the date picker. */
    private fun fillOwner(
        owner: View,
        aadhaar: String,
        mobile: String = "9876543210",
        birthYear: Int = 1985
    ) {
        // Looks fields up inside this owner section only, so sections with the same ids are not
        // touched.
        owner.findViewById<EditText>(R.id.aadhaarNumberEt).setText(aadhaar)
        owner.findViewById<EditText>(R.id.nameEt).setText("Ravi")
        owner.findViewById<EditText>(R.id.surNameEt).setText("Kumar")
        owner.findViewById<EditText>(R.id.fatherOrSpouseEt).setText("Raju")
        owner.findViewById<EditText>(R.id.mobileNumberEt).setText(mobile)
        owner.findViewById<RadioButton>(R.id.radioFemale).performClick()
        // The click opens a DatePickerDialog, which is then the latest dialog.
        owner.findViewById<View>(R.id.dateOfBirthEt).performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // Months are zero-based here, so 2 is March. The date 9 March then shows as
        // "09/03/<year>", day first.
        picker.updateDate(birthYear, 2, 9)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("09/03/$birthYear", owner.findViewById<TextView>(R.id.dateOfBirthEt).text.toString())
    }

    /** Adds an extra owner through the form's button and returns its section. */
    private fun addOwner(activity: Activity): View {
        // The click appends a new section to otherOwnersParentLayout, so the new section is its
        // last child.
        activity.findViewById<View>(R.id.addOwnerBtn).performClick()
        val parent = activity.findViewById<ViewGroup>(R.id.otherOwnersParentLayout)
        return parent.getChildAt(parent.childCount - 1)
    }

    /** Takes a photo with the camera (its thumbnail result). */
    private fun takePhoto(activity: Activity) {
        activity.findViewById<View>(R.id.captureImage).performClick()
        // Takes the start-for-result request the click recorded, and fails if there is none.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.action)
        // A small bitmap under the "data" extra matches the thumbnail result ACTION_IMAGE_CAPTURE
        // returns when no output location is given.
        val thumbnail = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)
        // Delivers the result to the activity for the same request intent, as a finished camera
        // app would.
        shadowOf(activity).receiveResult(
            request.intent, Activity.RESULT_OK, Intent().putExtra("data", thumbnail)
        )
    }

    private fun submit(activity: Activity) {
        activity.findViewById<View>(R.id.submitBtn).performClick()
        // Idles so dialogs and toasts posted by validation show before the test asserts.
        idle()
    }

    /**
     * Returns null when no error is set, which the tests take to mean the field passed.
     */
    private fun error(owner: View, layoutId: Int) =
        owner.findViewById<TextInputLayout>(layoutId).error?.toString()

    /**
     * The first motor capacity label, shared by the kolagaram and trade licence forms.
     */
    private fun motor() = app.resources.getStringArray(R.array.motor_capacity_arrays)[0]

    private fun fillKolagaram(activity: KolagaramFormActivity) = activity.binding.run {
        kolagaramNameEt.setText("Rice Mill")
        kolagaramGPSanctionIdEt.setText("GP-12")
        kolagaramAnnualTurnoverEt.setText("50000")
        pick(villageNameSpinner, "Rampur")
        pick(kolagaramStreetNameSpinner, "Main Road")
        // getStringByEnum turns the enum name into the label the list shows. The !! fails if no
        // label exists.
        pick(kolagaramGoodsTypeSpinner, GoodsType.getStringByEnum("GRAINS")!!)
        pick(kolagaramMotorCapacitySpinner, motor())
        fillOwner(kolagaramOwnerDetails.root, "123412341234")
    }

    private fun fillAdvertisement(activity: AdvertisementFormActivity) = activity.binding.run {
        advertisementNameEt.setText("Cinema Board")
        gpsactionEt.setText("GP-7")
        boardSizeEt.setText("12")
        insuredAmountEt.setText("10000")
        pick(villageNameSpinner, "Rampur")
        pick(advStreetNameSpinner, "Main Road")
        pick(advCategorySpinner, app.resources.getStringArray(R.array.adv_category_arrays)[0])
        fillOwner(advertisementOwnerDetailsLayout.root, "123412341234")
    }

    private fun fillVacantLand(activity: VacantLandFormActivity) = activity.binding.run {
        // Choosing PRIVATE reveals the sub-category field, which then offers the private
        // sub-category list.
        pick(vacantlandCategoryTypeSpinner, LandCategoryType.getStringByEnum("PRIVATE")!!)
        assertEquals(View.VISIBLE, vacantlandSubCategoryLayout.visibility)
        pick(
            vacantlandSubCategorySpinner,
            app.resources.getStringArray(R.array.vacantland_private_sub_category_arrays)[0]
        )
        pick(villageNameSpinner, "Rampur")
        pick(vacantLandStreetNameSpinner, "Main Road")
        pick(wardNumberSpinner, "2")
        // The LBW measurement shows separate length and breadth fields and hides the single
        // measurement value.
        pick(landMeasurementTypeSpinner, LandMeasurementType.getStringByEnum("LBW")!!)
        assertEquals(View.VISIBLE, tilSiteLengthWidget.visibility)
        assertEquals(View.GONE, tilMeasurementValue.visibility)
        tietSiteLength.setText("10")
        tietSiteBreadth.setText("20")
        fillOwner(vacantLandOwnerDetailsLayout.root, "123412341234")
    }

    private fun fillTradeLicense(activity: TradeLicenseFormActivity) = activity.binding.run {
        tradeNameEt.setText("Tea Stall")
        pick(tradeSectorSpinner, SectorType.getStringByEnum("PRIVATE")!!)
        pick(tradeCategorySpinner, app.resources.getStringArray(R.array.trade_category_arrays)[0])
        tradeGpSanctionIdEt.setText("GP-9")
        tradeAnnualTurnoverEt.setText("120000")
        pick(tradeMotorCapacitySpinner, motor())
        pick(villageNameSpinner, "Rampur")
        // "Other" opens the free-text street.
        pick(tradeStreetNameSpinner, app.getString(R.string.other))
        assertEquals(View.VISIBLE, tradeStreetNameLayout.visibility)
        tradeStreetNameEt.setText("Temple Street")
        fillOwner(tradeOwnerDetailsLayout.root, "123412341234")
    }

    @Test
    fun blankSubmitMarksRequiredFieldsAndShowsBlankFormDialog() {
        // Maps each form to its first required field's layout id and the error that field shows
        // when left empty.
        mapOf(
            KolagaramFormActivity::class.java to (R.id.llKolagaramName to R.string.empty_sugg_msg_kol_name),
            AdvertisementFormActivity::class.java to
                (R.id.advertisementNameLayout to R.string.empty_sugg_msg_adv_name),
            VacantLandFormActivity::class.java to
                (R.id.vacantlandCategoryTypeLayout to R.string.choose_correct_land_category),
            TradeLicenseFormActivity::class.java to (R.id.tradeNameLayout to R.string.empty_sugg_msg_trade_name)
        ).forEach { (form, field) ->
            val activity = start(form, located = false)
            // Submits with nothing entered and no location captured.
            submit(activity)

            val root = activity.findViewById<View>(android.R.id.content)
            // Each form marks its own first required field and the shared village field.
            assertEquals(app.getString(field.second), error(root, field.first))
            assertEquals(app.getString(R.string.empty_sugg_msg_village_name), error(root, R.id.villageNameLayout))
            // A blank form also shows a dialog with the form error message. It is dismissed so the
            // next form's check reads its own dialog.
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertEquals(
                app.getString(R.string.form_error_alert_message),
                dialog.findViewById<TextView>(android.R.id.message).text.toString()
            )
            dialog.dismiss()
        }
        // The dialog stands in for the photo toast.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun filledFormsWithPhotoAreValid() {
        start(KolagaramFormActivity::class.java).let {
            fillKolagaram(it)
            takePhoto(it)
            // KOLAGARAM_TAKEN_PHOTO is set once the camera result has been handled.
            assertTrue(it.KOLAGARAM_TAKEN_PHOTO)
            submit(it)
            // The form's valid toast appears only when every check passes, the photo included.
            assertEquals(app.getString(R.string.kolagaram_form_valid), ShadowToast.getTextOfLatestToast())
        }
        start(AdvertisementFormActivity::class.java).let {
            fillAdvertisement(it)
            takePhoto(it)
            submit(it)
            assertEquals(app.getString(R.string.advertisement_form_valid), ShadowToast.getTextOfLatestToast())
        }
        start(VacantLandFormActivity::class.java).let {
            fillVacantLand(it)
            // An extra owner is checked by checkOtherOwnerValidation.
            fillOwner(addOwner(it), "567856785678")
            takePhoto(it)
            submit(it)
            assertEquals(app.getString(R.string.vacant_land_form_valid), ShadowToast.getTextOfLatestToast())
        }
        start(TradeLicenseFormActivity::class.java).let {
            fillTradeLicense(it)
            takePhoto(it)
            submit(it)
            assertEquals(app.getString(R.string.trade_license_form_valid), ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun filledFormWithoutPhotoAsksForOne() {
        val activity = start(KolagaramFormActivity::class.java)
        fillKolagaram(activity)
        submit(activity)

        // With the form otherwise complete, the missing photo is reported by a toast.
        assertEquals(app.getString(R.string.capture_photo_message), ShadowToast.getTextOfLatestToast())
    }

    /** Each extra owner's own date of birth is checked: the minor is not the owner added last. */
    @Test
    fun kolagaramCatchesMinorAmongExtraOwners() {
        val activity = start(KolagaramFormActivity::class.java)
        fillKolagaram(activity)
        val minor = addOwner(activity)
        fillOwner(minor, "222233334444", birthYear = minorBirthYear)
        val adult = addOwner(activity)
        fillOwner(adult, "555566667777")
        // otherOwnersCount counts only the two added sections, not the main owner.
        assertEquals(2, activity.otherOwnersCount)
        takePhoto(activity)
        submit(activity)

        // The error lands on the minor's own section, and the adult added after it has none.
        assertEquals(app.getString(R.string.common_dob_below_18), error(minor, R.id.dateOfBirthLayout))
        assertNull(error(adult, R.id.dateOfBirthLayout))
        // No toast at all means the form was neither accepted nor stopped for a photo.
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    /** The same per-owner check in the advertisement form, with a bad mobile number on the owner added last. */
    @Test
    fun advertisementCatchesMinorAndBadMobileOfExtraOwners() {
        val activity = start(AdvertisementFormActivity::class.java)
        fillAdvertisement(activity)
        val minor = addOwner(activity)
        fillOwner(minor, "222233334444", birthYear = minorBirthYear)
        val badMobile = addOwner(activity)
        // This number has ten digits yet is rejected below, so the mobile check tests more than
        // length.
        fillOwner(badMobile, "555566667777", mobile = "5123456789")
        takePhoto(activity)
        submit(activity)

        assertEquals(app.getString(R.string.common_dob_below_18), error(minor, R.id.dateOfBirthLayout))
        // The adult birth year leaves this section without a date error, so only its mobile is
        // marked.
        assertNull(error(badMobile, R.id.dateOfBirthLayout))
        assertEquals(
            app.getString(R.string.invalid_sugg_msg_mobile_number),
            error(badMobile, R.id.mobileNumberLayout)
        )
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tradeLicenseCatchesRepeatedAadhaarOfExtraOwner() {
        val activity = start(TradeLicenseFormActivity::class.java)
        fillTradeLicense(activity)
        // The extra owner reuses the main owner's Aadhaar number.
        val repeat = addOwner(activity)
        fillOwner(repeat, "123412341234")
        takePhoto(activity)
        submit(activity)

        // The duplicate is reported on the repeating section's Aadhaar field.
        assertEquals(
            app.getString(R.string.multi_owner_duplicate_aadhaar_warn),
            error(repeat, R.id.aadhaarNumberLayout)
        )
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun vacantLandCatchesExtraOwnersRepeatedAadhaarAndBadMobile() {
        val activity = start(VacantLandFormActivity::class.java)
        fillVacantLand(activity)
        val first = addOwner(activity)
        // A five-digit mobile is rejected. At this point the Aadhaar number is still unique.
        fillOwner(first, "567856785678", mobile = "98765")
        val second = addOwner(activity)
        // This owner repeats the first extra owner's number, which shows that duplicates between
        // extra owners are caught, not only matches with the main owner.
        fillOwner(second, "567856785678")
        takePhoto(activity)
        submit(activity)

        assertEquals(
            app.getString(R.string.invalid_sugg_msg_mobile_number),
            error(first, R.id.mobileNumberLayout)
        )
        assertEquals(
            app.getString(R.string.multi_owner_duplicate_aadhaar_warn),
            error(second, R.id.aadhaarNumberLayout)
        )
        // With field errors present, no toast is shown.
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
