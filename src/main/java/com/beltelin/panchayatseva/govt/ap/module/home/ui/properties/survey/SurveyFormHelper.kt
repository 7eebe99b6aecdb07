package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey

import android.app.Activity
import android.app.DatePickerDialog
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.databinding.GpsCaptureLayoutBinding
import com.beltelin.panchayatseva.govt.ap.databinding.OtherOwnerFormBinding
import com.beltelin.panchayatseva.govt.ap.databinding.PhotoCaptureLayoutBinding
import com.beltelin.panchayatseva.govt.ap.module.home.ui.BaseActivity
import com.beltelin.panchayatseva.govt.ap.utils.ActivityHelper
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider
import com.beltelin.panchayatseva.govt.ap.utils.ViewUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Locale

/**
 * Pieces shared by the kolagaram, advertisement, vacant land and trade licence forms: village
 * picker, street watchers, date of birth picker, extra owners and the location block.
 */
object SurveyFormHelper {

    /** Starts [spinner] at "Choose" and runs [onTap] when it is tapped. */
    fun picker(spinner: AutoCompleteTextView, onTap: (View) -> Unit) {
        spinner.setText(R.string.choose_item)
        spinner.setOnClickListener(onTap)
    }

    /** Shows [items] in a pick-one dialog titled [title] that writes the pick into [target]. */
    fun showChoices(
        activity: Activity,
        view: View,
        items: Array<String>,
        target: AutoCompleteTextView,
        @StringRes title: Int
    ) {
        ViewUtils.showSpinnerDialog(view, items, target, activity.getString(title), activity)
    }

    /** Shows the villages stored in Room, sorted ignoring case; the pick goes into [target]. */
    fun pickVillage(activity: BaseActivity, view: View, target: AutoCompleteTextView) {
        activity.myScope.launch {
            val names = withContext(activity.dispatcherIO) {
                DatabaseProvider.appDatabase.villageDao().getAllVillages()
                    .mapNotNull { it.villageName }
            }
            val villages = ViewUtils.getSortedListIgnoreCase(names).toTypedArray()
            showChoices(activity, view, villages, target, R.string.village_name)
        }
    }

    /**
     * Shows the free-text street only while [street] reads "Other". A new village puts [street]
     * and the [villageDependents] back to "Choose", since their lists belong to the old village.
     */
    fun watchStreet(
        village: AutoCompleteTextView,
        street: AutoCompleteTextView,
        otherStreetLayout: TextInputLayout,
        otherStreetEt: EditText,
        vararg villageDependents: AutoCompleteTextView
    ) {
        street.addTextChangedListener(ViewUtils.afterTextChanged {
            val isOther = it.trim() == street.resources.getString(R.string.other)
            if (isOther) otherStreetEt.setText("")
            otherStreetLayout.visibility = if (isOther) View.VISIBLE else View.GONE
        })
        village.addTextChangedListener(ViewUtils.afterTextChanged {
            listOf(street, *villageDependents).forEach { dependent ->
                dependent.setText(dependent.resources.getString(R.string.choose_item))
            }
        })
    }

    /** Opens a date picker on a tap of [dateOfBirthEt]; the date is written as "dd/MM/yyyy". */
    fun attachDobPicker(activity: Activity, dateOfBirthEt: EditText) {
        dateOfBirthEt.setOnClickListener {
            val today = Calendar.getInstance()
            DatePickerDialog(
                activity,
                { _, year, month, day ->
                    dateOfBirthEt.setText(
                        String.format(Locale.ROOT, "%02d/%02d/%04d", day, month + 1, year)
                    )
                },
                today.get(Calendar.YEAR),
                today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH)
            ).show()
        }
    }

    /** Appends one extra owner form to [parent] and returns its binding. */
    fun addOwnerForm(activity: Activity, parent: ViewGroup): OtherOwnerFormBinding {
        val owner = OtherOwnerFormBinding.inflate(activity.layoutInflater, parent, true)
        attachDobPicker(activity, owner.dateOfBirthEt)
        return owner
    }

    /** A tap on the capture button or on the picture opens the camera. */
    fun attachCamera(photo: PhotoCaptureLayoutBinding, camera: ActivityResultLauncher<Void?>) {
        photo.captureImage.setOnClickListener { camera.launch(null) }
        photo.capturedImageLayout.setOnClickListener { camera.launch(null) }
    }

    /** Fills the location block from the captured location, as a new (not edited) property. */
    fun fillLocation(activity: Activity, gps: GpsCaptureLayoutBinding) {
        gps.gpsMapsIcon.setImageResource(R.drawable.location)
        gps.gpsEnableText.setText(R.string.captured_location)
        ActivityHelper.handleLocationLayout(
            activity, false, false, gps.gpsMapsIcon, gps.gpsEnableText, gps.latitudeEt,
            gps.longitudeEt, false
        )
    }
}
