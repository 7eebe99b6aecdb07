/*
 * Declares the Pic2Pay QR roles. The view draws the link it is given. The presenter adds creation,
 * clicks, status checks and teardown to the gateway steps. The interactor makes the two encrypted
 * calls, and the router opens the payment report screen.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.impl.pic2pay

import com.beltelin.panchayatseva.govt.ap.api.network.ApiResponse
import com.beltelin.panchayatseva.govt.ap.model.dto.invoice.EncChunkDto
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.PaymentGatewayContract

/**
 * Contract of the Pic2Pay QR screen. The presenter also acts as a PaymentGatewayContract.Gateway.
 */
interface Pic2PayQrCodeContract {
    interface View {
        fun displayPaymentQrCode(upiQrUrl: String?)
    }

    interface Presenter : PaymentGatewayContract.Gateway {
        fun onViewCreated()

        fun eventListener(view: android.view.View?)

        fun handleCheckPaymentStatus()

        fun onDestroy()
    }

    interface Interactor {
        suspend fun generatePic2PayQrApi(encChunkDto: EncChunkDto): ApiResponse<EncChunkDto>

        suspend fun checkPic2PayPaymentStatusApi(encChunkDto: EncChunkDto): ApiResponse<EncChunkDto>
    }

    interface Router {
        fun gotoReportPaymentScreen()
    }
}
