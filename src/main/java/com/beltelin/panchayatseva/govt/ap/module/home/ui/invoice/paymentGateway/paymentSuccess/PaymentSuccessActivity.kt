/*
 * Shows the receipt for a finished payment and sends the user back to the invoice properties menu
 * afterwards. onCreate builds the binding, creates the presenter and calls onViewCreate. The
 * invoice reaches the screen through the showPaymentDetails view callback, which fills the payment
 * and property fields. The Done button and back navigation both leave through the same path.
 * Lifecycle and click handlers catch their own errors, then show a dialog, log and record them.
 * showPaymentDetails instead rethrows to its caller.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.paymentSuccess

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.View

import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.databinding.ActivityPaymentSuccessBinding
import com.beltelin.panchayatseva.govt.ap.exception.ActivityException
import com.beltelin.panchayatseva.govt.ap.model.dao.PropertyType
import com.beltelin.panchayatseva.govt.ap.model.dao.invoice.PgType
import com.beltelin.panchayatseva.govt.ap.module.home.ui.BaseActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.menu.InvoicePropertiesMenuActivity
import com.beltelin.panchayatseva.govt.ap.persistance.entity.invoice.Invoice
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.InvoicePreferences
import com.beltelin.panchayatseva.govt.ap.utils.AlertDialogUtils
import com.beltelin.panchayatseva.govt.ap.utils.DateUtils
import com.beltelin.panchayatseva.govt.ap.utils.FirebaseCrashlyticsUtils
import com.beltelin.panchayatseva.govt.ap.utils.ViewUtils

class PaymentSuccessActivity : BaseActivity(), View.OnClickListener, PaymentSuccessContract.View {

    private var presenter: PaymentSuccessContract.Presenter? = null
    private lateinit var binding: ActivityPaymentSuccessBinding
    private var invoicePrefs: InvoicePreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            binding = ActivityPaymentSuccessBinding.inflate(layoutInflater)
            setContentView(binding.root)
            // The binding is set before the presenter is created and started, so views exist if
            // onViewCreate fills them at once.
            presenter  = PaymentSuccessPresenter(this, this)
            invoicePrefs = InvoicePreferences.getInstance()

            presenter?.onViewCreate()
            binding.btnContinue.setOnClickListener(this)
        } catch (exception: Exception) {
            AlertDialogUtils.exceptionCustomDialog(this, exception)
            Log.e(TAG, exception.message.toString())
            FirebaseCrashlyticsUtils.recordFirebaseException(exception)
        }
    }

    /**
     * Back navigation goes to the menu like the Done button, instead of returning to the gateway
     * screens behind this one.
     */
    override fun onBackPress() {
        handleDoneButtonClick()
    }

    private fun handleDoneButtonClick() {
        // CLEAR_TOP drops any activities above an existing menu instance in the task. addFlags
        // returns the same intent, so both flags end up on it.
        val intent = Intent(this, InvoicePropertiesMenuActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
        startActivity(intent)
        // Finishing removes the receipt from the back stack once the menu opens.
        finish()
    }

    override fun onClick(view: View?) {
        try {
            if (view?.id == R.id.btn_continue) {
                handleDoneButtonClick()
            }
        } catch (exception: Exception) {
            AlertDialogUtils.exceptionCustomDialog(this, exception)
            Log.e(TAG, exception.message.toString())
            FirebaseCrashlyticsUtils.recordFirebaseException(exception)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        try {
            ViewUtils.setupMenu(this, menu)
        } catch (exception: Exception) {
            AlertDialogUtils.exceptionCustomDialog(this, exception)
            Log.e(TAG, exception.message.toString())
            FirebaseCrashlyticsUtils.recordFirebaseException(exception)
        }
        // Returns true so the menu is shown even when setup threw.
        return true
    }

    override fun showPaymentDetails(invoice: Invoice?) {
        try {
            // A missing invoice or property type shows an empty string.
            val propertyType = invoice?.propertyType?.let { PropertyType.getStringByEnum(it) } ?: ""
            val pgType = invoice?.pgtype ?: ""
            // An empty string is passed when pgtype is missing. The mapped text can be null, which
            // the mode field replaces with "".
            val pgTypeValue = PgType.getStringByEnum(pgType)
            val totalTax: String = invoice?.billedPropTax ?: ""
            // txnDate is read as epoch milliseconds and shown as day-month-year. A value that
            // cannot become a Long throws and is rethrown as ActivityException.
            val dateStr = invoice?.txnDate?.let {
                DateUtils.getDateFormatFromMilliSec(it.toLong(), "dd-MM-yyyy")
            } ?: ""

            //Client Payment Details
            binding.tvPaymentTimeValue.text = dateStr
            binding.tvPaymentRefIdValue.text = invoice?.txnId ?: ""
            binding.tvPaymentModeValue.text = pgTypeValue ?: ""
            // Each amount is prefixed with the rupee sign, so a missing value shows only the sign
            // and a space.
            binding.tvNetPropertyTaxValue.text = "\u20b9 " + (invoice?.netTax ?: "")
            binding.tvConvenienceFeeValue.text = "\u20b9 " + (invoice?.cf ?: "")
            binding.tvGstAmountValue.text = "\u20b9 " + (invoice?.cfGst ?: "")
            // Both total fields use billedPropTax by default.
            binding.tvAmountValue.text = "\u20b9 " + totalTax
            binding.tvPaymentAmount.text = "\u20b9 " + totalTax

            // This must run after the defaults above because it overwrites them. For an offline
            // invoice with netTax "500" and billedPropTax "520", both totals show "₹ 500" and the
            // fee and GST rows are hidden.
            if (PgType.OFFLINE.name == invoice?.pgtype) {
                binding.convenienceFeeLayout.visibility = View.GONE
                binding.gstAmountLayout.visibility = View.GONE
                binding.tvGstAmountValue.text = "\u20b9 " + (invoice?.netTax ?: "")
                binding.tvAmountValue.text = "\u20b9 " + (invoice?.netTax ?: "")
                binding.tvPaymentAmount.text = "\u20b9 " + (invoice?.netTax ?: "")
            }

            // Property Details
            binding.tvDigitalDoorNumberValue.text = invoice?.propertyCode ?: ""
            binding.tvPropertyTypeValue.text = propertyType
            binding.tvPropertyNameValue.text = invoice?.propertyName ?: ""
        } catch (exception: Exception) {
            // Unlike the other handlers here, failures go back to the caller as ActivityException
            // instead of being shown in a dialog.
            throw ActivityException(exception)
        }
    }

    companion object {
        private val TAG = PaymentSuccessActivity::class.java.simpleName
    }

}
