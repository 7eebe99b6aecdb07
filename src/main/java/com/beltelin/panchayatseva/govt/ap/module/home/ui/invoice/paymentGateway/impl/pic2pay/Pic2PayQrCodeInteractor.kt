/*
 * Makes the two Pic2Pay server calls: creating the QR and checking the payment status. Each sends
 * an encrypted envelope as JSON and returns the wrapped response. Both calls switch to the IO
 * dispatcher themselves, then build the service, convert the envelope and go through the network
 * wrapper.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.impl.pic2pay

import com.beltelin.panchayatseva.govt.ap.api.RetrofitBuilder
import com.beltelin.panchayatseva.govt.ap.api.network.ApiResponse
import com.beltelin.panchayatseva.govt.ap.api.network.NetworkServiceImpl
import com.beltelin.panchayatseva.govt.ap.api.service.InvoiceAPIService
import com.beltelin.panchayatseva.govt.ap.exception.ActivityException
import com.beltelin.panchayatseva.govt.ap.model.dto.invoice.EncChunkDto
import com.beltelin.panchayatseva.govt.ap.utils.AppUtils

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The presenter calls these from the main thread (QR) and from IO (status), so each call moves to
 * IO itself.
 */
class Pic2PayQrCodeInteractor(private val presenter: Pic2PayQrCodeContract.Presenter) :
    Pic2PayQrCodeContract.Interactor {

    /**
     * One wrapper per interactor, shared by both calls.
     */
    private val networkServiceImpl = NetworkServiceImpl()

    @Throws(ActivityException::class)
    override suspend fun generatePic2PayQrApi(encChunkDto: EncChunkDto): ApiResponse<EncChunkDto> =
        withContext(Dispatchers.IO) {
            try {
                val invoiceAPIService = RetrofitBuilder.createService(InvoiceAPIService::class.java)
                val jsonObject = AppUtils.convertObjectToJson(encChunkDto)
                networkServiceImpl.apiRequest { invoiceAPIService.generatePic2PayQr(jsonObject) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                throw ActivityException(e)
            }
        }

    @Throws(ActivityException::class)
    override suspend fun checkPic2PayPaymentStatusApi(encChunkDto: EncChunkDto): ApiResponse<EncChunkDto> =
        withContext(Dispatchers.IO) {
            try {
                val invoiceAPIService = RetrofitBuilder.createService(InvoiceAPIService::class.java)
                val jsonObject = AppUtils.convertObjectToJson(encChunkDto)
                networkServiceImpl.apiRequest { invoiceAPIService.checkPic2PayPaymentStatus(jsonObject) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                throw ActivityException(e)
            }
        }
}
