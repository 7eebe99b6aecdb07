/*
 * Uploads a cash (offline) payment to the server for the cash payment presenter. Each call creates
 * the Retrofit InvoiceAPIService, serializes the InvoiceEncDto to JSON, and runs
 * postOfflinePaymentData through NetworkServiceImpl.apiRequest, which produces the ApiResponse.
 * Any exception along this path reaches the caller as an ActivityException.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.impl.cash

import com.beltelin.panchayatseva.govt.ap.api.RetrofitBuilder
import com.beltelin.panchayatseva.govt.ap.api.network.ApiResponse
import com.beltelin.panchayatseva.govt.ap.api.network.NetworkServiceImpl
import com.beltelin.panchayatseva.govt.ap.api.service.InvoiceAPIService
import com.beltelin.panchayatseva.govt.ap.exception.ActivityException
import com.beltelin.panchayatseva.govt.ap.model.dto.invoice.InvoiceEncDto
import com.beltelin.panchayatseva.govt.ap.utils.AppUtils

class CashPaymentInteractor(val presenter: CashPaymentContract.Presenter) :
  CashPaymentContract.Interactor {

  /**
   * Reassigned on every upload, so it holds only the service built by the most recent call.
   */
  private var invoiceAPIService: InvoiceAPIService? = null
  private val networkServiceImpl = NetworkServiceImpl()

  @Throws(ActivityException::class)
  override suspend fun uploadCashPaymentTransaction(invoiceEncDto: InvoiceEncDto): ApiResponse<InvoiceEncDto> {
    return try {
      invoiceAPIService = RetrofitBuilder.createService(InvoiceAPIService::class.java)
      // Serialized before the request is made, so a conversion error stops the upload before any
      // network call.
      val jsonObject = AppUtils.convertObjectToJson(invoiceEncDto)
      networkServiceImpl.apiRequest {
        // The lambda's result is passed to apiRequest, which returns the ApiResponse; a null
        // service here throws NullPointerException, and the catch below wraps it.
        invoiceAPIService?.postOfflinePaymentData(jsonObject)!!
      }
    } catch (e: Exception) {
      // Wraps failures from service creation, serialization and the request alike, matching the
      // @Throws declaration.
      throw ActivityException(e)
    }
  }

}
