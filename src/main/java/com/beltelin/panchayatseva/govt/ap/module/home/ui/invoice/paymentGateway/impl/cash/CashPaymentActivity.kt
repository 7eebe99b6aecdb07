/*
 * Shows a summary screen for paying an invoice in cash and passes the proceed button to a
 * presenter. onCreate inflates the view binding, registers the click listener, creates
 * CashPaymentPresenter with this activity and then calls onViewCreated. initializeUi is the
 * CashPaymentContract.View callback that fills the labels from an Invoice. Each handler reports a
 * failure the same way: an error dialog, a log entry and a Crashlytics record.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.impl.cash

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.beltelin.panchayatseva.govt.ap.databinding.ActivityCashPaymentBinding
import com.beltelin.panchayatseva.govt.ap.exception.ActivityException
import com.beltelin.panchayatseva.govt.ap.exception.JsonUtilsException
import com.beltelin.panchayatseva.govt.ap.model.dao.PropertyType
import com.beltelin.panchayatseva.govt.ap.model.dao.invoice.PgType
import com.beltelin.panchayatseva.govt.ap.model.dto.PropertyOwner
import com.beltelin.panchayatseva.govt.ap.module.home.ui.BaseActivity
import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.Invoice
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.InvoicePreferences
import com.beltelin.panchayatseva.govt.ap.utils.AlertDialogUtils
import com.beltelin.panchayatseva.govt.ap.utils.FirebaseCrashlyticsUtils
import com.beltelin.panchayatseva.govt.ap.utils.InvoiceUtils
import com.beltelin.panchayatseva.govt.ap.utils.ViewUtils

class CashPaymentActivity : BaseActivity(), View.OnClickListener, CashPaymentContract.View {

    companion object {
        private const val TAG = "CashPaymentActivity"
    }

    private var invoicePreferences: InvoicePreferences? = null
    private var presenter: CashPaymentContract.Presenter? = null

    private var invoiceAmount: String? = null

    /**
     * Set by initializeUi from the invoice's owners JSON; stays null when that string is null,
     * empty or blank.
     */
    var propertyOwnersList: List<PropertyOwner>? = null

    /**
     * Assigned first in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityCashPaymentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only ActivityException is caught here; any other exception type propagates out of
        // onCreate.
        try {
            binding = ActivityCashPaymentBinding.inflate(layoutInflater)
            setContentView(binding.root)

            // Must run after the binding is assigned, because it reads binding.btnCashProceed.
            initClickListeners()

            invoicePreferences = InvoicePreferences.getInstance()

            presenter = CashPaymentPresenter(
                this,
                this
            )
            // The presenter is created one line above, so the non-null assertion cannot fail here.
            presenter!!.onViewCreated()

        } catch (activityException: ActivityException) {
            AlertDialogUtils.exceptionCustomDialog(this, activityException)
            Log.e(TAG, activityException.message.toString())
            FirebaseCrashlyticsUtils.recordFirebaseException(activityException)
        }
    }

    private fun initClickListeners() {
        binding.btnCashProceed.setOnClickListener(this)
    }

    override fun onBackPress() {
        try {
            // finish is passed as the dialog callback, so the activity stays open until the dialog
            // invokes it.
            AlertDialogUtils.showUnsavedChangesDialog(this) {
                finish()
            }
        } catch (e: Exception) {
            AlertDialogUtils.exceptionCustomDialog(this, e)
            Log.e(TAG, e.message.toString())
            FirebaseCrashlyticsUtils.recordFirebaseException(e)
        }
    }

    override fun onClick(v: View) {
        try {
            // The safe call ignores a click if presenter was never assigned, for example when
            // onCreate failed before that point.
            presenter?.eventListener(v)
        } catch (e: Exception) {
            AlertDialogUtils.exceptionCustomDialog(this, e)
            Log.e(TAG, e.message.toString())
            FirebaseCrashlyticsUtils.recordFirebaseException(e)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        try {
            ViewUtils.setupMenu(this, menu)
        } catch (e: Exception) {
            AlertDialogUtils.exceptionCustomDialog(this, e)
            Log.e(TAG, e.message.toString())
            FirebaseCrashlyticsUtils.recordFirebaseException(e)
        }
        // Returning true tells Android to show the menu, even when setupMenu threw.
        return true
    }

    @Throws(ActivityException::class)
    override fun initializeUi(invoice: Invoice?) {
        // A null invoice leaves every label as it was inflated.
        if (invoice == null) return

        try {
            val propertyType: String? =
                if (invoice.propertyType != null) (PropertyType.getStringByEnum(invoice.propertyType!!)) else null
            val propertyName: String? = invoice.propertyName
            // The payment mode label is always the OFFLINE gateway type, whatever the invoice
            // holds.
            val pgType: String = PgType.OFFLINE.getPgType()
            var ownerName: String? = ""

            if (!invoice.owners.isNullOrEmpty()) {

                // Blank JSON yields no owners; parse failures are wrapped in JsonUtilsException
                propertyOwnersList = try {
                    if (!invoice.owners.isNullOrBlank()) {
                        Gson().fromJson<List<PropertyOwner>>(
                            invoice.owners, object : TypeToken<List<PropertyOwner>>() {}.type
                        )
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    throw JsonUtilsException(e)
                }

                // Only the first owner is shown. An owners JSON of two entries named A and B shows
                // A, and an empty array "[]" shows an empty string.
                ownerName = propertyOwnersList?.firstOrNull()?.name ?: ""
            }

            binding.tvPropertyTypeValue.text = propertyType
            binding.tvPropertyNameValue.text = propertyName
            binding.tvPropertyOwnerNameValue.text = ownerName
            binding.tvAmountValue.text = InvoiceUtils.getAmountWithRupeeSymbol(invoice.netTax)
            binding.tvPaymentModeValue.text = pgType

        } catch (e: Exception) {
            // Every failure, including the JsonUtilsException above, is rewrapped, so callers see
            // only the ActivityException declared by @Throws.
            throw ActivityException(e)
        }
    }
}
