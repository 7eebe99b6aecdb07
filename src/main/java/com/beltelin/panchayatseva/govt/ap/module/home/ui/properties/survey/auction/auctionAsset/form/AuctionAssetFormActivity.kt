package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionAsset.form

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.databinding.ActivityAuctionAssetFormBinding
import com.beltelin.panchayatseva.govt.ap.model.dao.auction.AuctionCategoryType
import com.beltelin.panchayatseva.govt.ap.module.home.ui.BaseActivity
import com.beltelin.panchayatseva.govt.ap.persistance.entity.AuctionData
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Village
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AuctionAssetPreferences
import com.beltelin.panchayatseva.govt.ap.utils.ActivityHelper
import com.beltelin.panchayatseva.govt.ap.utils.ImageUtils

/**
 * Auction asset form: create mode or edit mode by AuctionAssetPreferences, driven by
 * AuctionAssetFormPresenter. Next opens the asset details page when the form is valid and a photo
 * was taken.
 */
class AuctionAssetFormActivity : BaseActivity(), AuctionAssetFormContract.View,
    View.OnClickListener {

    lateinit var binding: ActivityAuctionAssetFormBinding
    var auctionAssetTakenPhoto: Boolean = false
    private var locationCalled: Boolean = false
    private var presenter: AuctionAssetFormContract.Presenter? = null

    private val openCameraResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                @Suppress("DEPRECATION")
                val imageBitmap = result.data?.extras?.get("data") as? Bitmap
                binding.photoCaptureLayout.propertyImage.setImageBitmap(imageBitmap)
                auctionAssetTakenPhoto = imageBitmap != null
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAuctionAssetFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.gpsCaptureLayout.gpsMapsIcon.setImageResource(R.drawable.location)
        binding.gpsCaptureLayout.gpsEnableText.text = getString(R.string.captured_location)
        presenter = AuctionAssetFormPresenter(this, this)
        presenter?.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        ActivityHelper.handleLocationLayout(
            this,
            false,
            AuctionAssetPreferences.getInstance()
                ?.getBoolean(AuctionAssetPreferences.Key.IS_AUCTION_ASSET_FORM_EDIT),
            binding.gpsCaptureLayout.gpsMapsIcon,
            binding.gpsCaptureLayout.gpsEnableText,
            binding.gpsCaptureLayout.latitudeEt,
            binding.gpsCaptureLayout.longitudeEt,
            locationCalled
        )
    }

    /** Set by the presenter just before it opens the geo-location screen. */
    fun setLocationCalled(value: Boolean) {
        locationCalled = value
    }

    override fun initializeClickListeners() {
        binding.apply {
            auctionCategoryEt.setOnClickListener(this@AuctionAssetFormActivity)
            villageNameSpinner.setOnClickListener(this@AuctionAssetFormActivity)
            auctionStreetNameSpinner.setOnClickListener(this@AuctionAssetFormActivity)
            tenureMonthsSpinner.setOnClickListener(this@AuctionAssetFormActivity)
            installmentsSpinner.setOnClickListener(this@AuctionAssetFormActivity)
            photoCaptureLayout.captureImage.setOnClickListener(this@AuctionAssetFormActivity)
            photoCaptureLayout.capturedImageLayout.setOnClickListener(this@AuctionAssetFormActivity)
            gpsCaptureLayout.locationEnableWidget.setOnClickListener(this@AuctionAssetFormActivity)
            auctionAssetNextBtn.setOnClickListener(this@AuctionAssetFormActivity)
            // The typed street is asked for only while "Other" is the chosen street.
            auctionStreetNameSpinner.doAfterTextChanged { street ->
                streetNameLayout.visibility =
                    if (street.toString().trim() == getString(R.string.other)) View.VISIBLE else View.GONE
            }
        }
    }

    /** The presenter keeps the list for its village dialog; nothing is shown here. */
    override fun getVillageList(villages: List<Village>) {
    }

    override fun initializeFormDefaultValues() {
        val choose = getString(R.string.choose_item)
        binding.auctionCategoryEt.setText(choose)
        binding.villageNameSpinner.setText(choose)
        binding.auctionStreetNameSpinner.setText(choose)
        binding.tenureMonthsSpinner.setText(choose)
        binding.installmentsSpinner.setText(choose)
    }

    /**
     * Starts from the defaults and fills what the stored asset holds (a missing picker value keeps
     * "Choose"); its photo counts as taken.
     */
    override fun setFormValuesInEditCase(auctionAsset: AuctionData) {
        initializeFormDefaultValues()
        binding.apply {
            auctionNameEt.setText(auctionAsset.auctionName)
            AuctionCategoryType.getStringByEnum(auctionAsset.auctionCategory.toString())
                ?.let { auctionCategoryEt.setText(it) }
            auctionAsset.villageName?.let { villageNameSpinner.setText(it) }
            auctionAsset.street?.let { auctionStreetNameSpinner.setText(it) }
            startBidEt.setText(auctionAsset.startBid)
            depositAmountEt.setText(auctionAsset.depositAmount)
            auctionAsset.tenureMonths?.let { tenureMonthsSpinner.setText(it) }
            auctionAsset.noOfInstallment?.let { installmentsSpinner.setText(it) }
            gpsCaptureLayout.latitudeEt.setText(auctionAsset.latitude)
            gpsCaptureLayout.longitudeEt.setText(auctionAsset.longitude)
        }
        ImageUtils.decodeBase64Image(auctionAsset.image.toString())?.let { imageBytes ->
            binding.photoCaptureLayout.propertyImage.setImageBitmap(
                ImageUtils.byteArrayToBitmap(imageBytes)
            )
            auctionAssetTakenPhoto = true
        }
    }

    override fun openCamera() {
        openCameraResult.launch(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
    }

    /**
     * The installments dialog needs its choices first; they follow from the chosen tenure.
     */
    override fun onClick(view: View?) {
        if (view?.id == R.id.installmentsSpinner) {
            presenter?.installmentMonthsArraySpinnerValues(
                installmentOptions(binding.tenureMonthsSpinner.text.toString())
            )
        }
        presenter?.clickListener(view)
    }

    /**
     * Rule for the installments: the divisors of the tenure in
     * months, so that each installment covers the same whole number of months, e.g. 12 gives
     * 1, 2, 3, 4, 6 and 12. A tenure that is not a number gives no choice.
     */
    private fun installmentOptions(tenure: String): Array<String> {
        val months = tenure.trim().toIntOrNull() ?: 0
        return (1..months).filter { months % it == 0 }.map { it.toString() }.toTypedArray()
    }
}
