package com.beltelin.panchayatseva.govt.ap.utils

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.provider.Settings
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.exception.ActivityException

/**
 * The app's dialogs, all plain AlertDialogs (title, message, buttons). The header and button
 * drawables the callers pass are not applied.
 */
object AlertDialogUtils {

    /** A one-button (OK) dialog. An [iconRes] of 0 means no icon. */
    fun showOKDialog(
        activity: Activity,
        title: String,
        message: String,
        headerBg: Drawable? = null,
        buttonBg: Drawable? = null,
        @DrawableRes iconRes: Int = 0
    ) {
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setIcon(iconRes)
            .setPositiveButton(R.string.common_dialog_ok, null)
            .show()
    }

    /** The GPS-off help: its positive button opens the location settings. */
    @Throws(ActivityException::class)
    fun showGPSHelpAlertDialog(
        activity: Activity,
        title: String,
        message: String,
        headerBg: Drawable,
        buttonBg: Drawable,
        iconRes: Int
    ) {
        try {
            AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setIcon(iconRes)
                .setPositiveButton(R.string.common_open_settings) { _, _ ->
                    activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                .setNegativeButton(R.string.common_dialog_cancel, null)
                .show()
        } catch (e: Exception) {
            throw ActivityException(e)
        }
    }

    fun showNoInternetDialog(activity: Activity) {
        showOKDialog(
            activity,
            activity.getString(R.string.no_internet),
            activity.getString(R.string.internet_connection_error),
            iconRes = R.drawable.ic_cloud_off
        )
    }

    /** Shows the exception's message. */
    fun exceptionCustomDialog(activity: Activity, e: Exception) {
        showOKDialog(
            activity,
            activity.getString(R.string.common_error_title),
            e.message ?: e.toString(),
            iconRes = R.drawable.warning_icon
        )
    }

    /** Asks before leaving a screen with unsaved changes; [onConfirm] runs only on confirm. */
    fun showUnsavedChangesDialog(activity: Activity, onConfirm: () -> Unit) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.common_unsaved_changes_title)
            .setMessage(R.string.common_unsaved_changes_message)
            .setPositiveButton(R.string.common_discard) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.common_dialog_cancel, null)
            .show()
    }
}
