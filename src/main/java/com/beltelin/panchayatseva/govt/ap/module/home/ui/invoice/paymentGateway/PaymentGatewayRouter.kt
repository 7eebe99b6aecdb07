/*
 * Opens a screen by its class from the given activity, using a plain Intent with no extras or
 * flags.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway

import android.app.Activity
import android.content.Intent

class PaymentGatewayRouter(private val activity: Activity) : PaymentGatewayContract.Router {

    override fun navigateScreen(cls: Class<*>) {
        activity.startActivity(Intent(activity, cls))
    }
}
