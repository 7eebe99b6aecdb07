package com.beltelin.panchayatseva.govt.ap.utils

/**
 * Answer of a confirm dialog.
 */
interface AlertDialogCallback {
    fun onAccept()
}
