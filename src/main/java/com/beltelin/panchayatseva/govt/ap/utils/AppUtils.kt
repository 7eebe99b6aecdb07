package com.beltelin.panchayatseva.govt.ap.utils

import android.app.Activity
import android.content.Intent
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.util.UUID

object AppUtils {

    /** The object's Gson JSON tree (null fields omitted); `toString()` gives the JSON text. */
    fun convertObjectToJson(obj: Any): JsonObject = Gson().toJsonTree(obj).asJsonObject

    fun generateUUID(): String = UUID.randomUUID().toString()

    /** Starts [target]; a null activity does nothing. */
    fun startAppNavigation(activity: Activity?, target: Class<*>) {
        activity?.startActivity(Intent(activity, target))
    }

    /** Starts [target] as the only screen of a new back stack. */
    fun clearAndStartAppNavigation(activity: Activity, target: Class<*>) {
        val intent = Intent(activity, target)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }
}
