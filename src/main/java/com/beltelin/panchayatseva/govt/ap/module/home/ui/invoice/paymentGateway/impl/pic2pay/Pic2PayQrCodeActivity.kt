/*
 * Shows the Pic2Pay QR screen and forwards its events to a presenter. On creation the three
 * buttons get this screen as their click listener, and the presenter's onViewCreated is called.
 * The presenter later calls displayPaymentQrCode with the UPI link; that method draws the QR and
 * asks the presenter to start checking the payment status. Errors during creation, clicks and
 * drawing are shown in a dialog, logged and reported to Crashlytics. On destroy the presenter is
 * told first, then a foreground service is stopped.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.impl.pic2pay

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.beltelin.panchayatseva.govt.ap.databinding.ActivityPic2payQrCodeBinding
import com.beltelin.panchayatseva.govt.ap.foregroundService.ForegroundServiceUtils
import com.beltelin.panchayatseva.govt.ap.module.home.ui.BaseActivity
import com.beltelin.panchayatseva.govt.ap.utils.AlertDialogUtils
import com.beltelin.panchayatseva.govt.ap.utils.FirebaseCrashlyticsUtils

/**
 * Shows the Pic2Pay UPI QR code of the stored invoice and waits for the payment. The presenter
 * asks for the QR when the screen is created; once the QR is shown, the status polling starts.
 */
class Pic2PayQrCodeActivity : BaseActivity(), View.OnClickListener, Pic2PayQrCodeContract.View {

    companion object {
        private const val TAG = "Pic2PayQrCodeActivity"
        private const val QR_SIZE_PX = 512
    }

    lateinit var binding: ActivityPic2payQrCodeBinding
    /**
     * Null until onCreate builds it, and it stays null if building it throws, so every call goes
     * through the safe-call operator.
     */
    var presenter: Pic2PayQrCodeContract.Presenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            binding = ActivityPic2payQrCodeBinding.inflate(layoutInflater)
            setContentView(binding.root)
            binding.btnGeneratePic2payQr.setOnClickListener(this)
            binding.btnReportPayment.setOnClickListener(this)
            binding.btnTryOtherPayment.setOnClickListener(this)

            presenter = Pic2PayQrCodePresenter(this, this)
            presenter?.onViewCreated()
        } catch (e: Exception) {
            AlertDialogUtils.exceptionCustomDialog(this, e)
            Log.e(TAG, e.message.toString())
            FirebaseCrashlyticsUtils.recordFirebaseException(e)
        }
    }

    override fun onClick(v: View?) {
        try {
            presenter?.eventListener(v)
        } catch (e: Exception) {
            AlertDialogUtils.exceptionCustomDialog(this, e)
            Log.e(TAG, e.message.toString())
            FirebaseCrashlyticsUtils.recordFirebaseException(e)
        }
    }

    /**
     * Draws the UPI link as a QR image, shows it in place of the expiry texts and actions, and
     * starts waiting for the payment. A missing link shows nothing.
     */
    override fun displayPaymentQrCode(upiQrUrl: String?) {
        if (upiQrUrl.isNullOrEmpty()) return
        try {
            val matrix = QRCodeWriter().encode(upiQrUrl, BarcodeFormat.QR_CODE, QR_SIZE_PX, QR_SIZE_PX)
            // Fills the pixels row by row, so index equals y times width plus x. For a 512-wide
            // matrix, index 513 is x 1, y 1 (513 % 512 = 1, 513 / 512 = 1).
            val pixels = IntArray(matrix.width * matrix.height) { index ->
                if (matrix.get(index % matrix.width, index / matrix.width)) Color.BLACK else Color.WHITE
            }
            val bitmap = Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
            binding.imgQrCodePic2pay.setImageBitmap(bitmap)
            binding.imgQrCodePic2pay.visibility = View.VISIBLE
            binding.paymentAmountLayout.visibility = View.VISIBLE
            binding.llPic2payTimer.visibility = View.VISIBLE
            binding.tvQrCodeRetryPic2payContent.visibility = View.GONE
            binding.llPic2payActionsLayout.visibility = View.GONE
            // Status checks start only after the image is shown. They never start when the link is
            // empty or drawing throws.
            presenter?.handleCheckPaymentStatus()
        } catch (e: Exception) {
            AlertDialogUtils.exceptionCustomDialog(this, e)
            Log.e(TAG, e.message.toString())
            FirebaseCrashlyticsUtils.recordFirebaseException(e)
        }
    }

    override fun onDestroy() {
        // The presenter is told before the base class cancels this screen's coroutine scope.
        presenter?.onDestroy()
        ForegroundServiceUtils.stopDownloadService(this)
        super.onDestroy()
    }
}
