/*
 * Launcher screen. onCreate inflates the binding, wires the buttons, then creates
 * MainDashboardPresenter and starts its dashboard load. Most buttons just open a screen through
 * AppUtils.startAppNavigation. The house and auction asset buttons first write create-mode flags
 * into their preferences, and the door number button hands off to the presenter. The presenter and
 * the house download report back through showStatus, which writes to the status text view.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.mainDashboard

import android.os.Bundle
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.databinding.ActivityMainDashboardBinding
import com.beltelin.panchayatseva.govt.ap.module.home.ui.BaseActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.invoice.paymentGateway.paymentOptions.PaymentOptionsActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.panchaytInfo.PanchayatInfoActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.downloadProperties.DownloadPropertiesListener
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.advertisement.form.AdvertisementFormActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.advertisement.list.AdvertisementListActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionAsset.form.AuctionAssetFormActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionOptions.AuctionPropertyActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.house.addHouse.HouseFormActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.kolagaram.form.KolagaramFormActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.kolagaram.list.KolagaramListActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.tradelicense.form.TradeLicenseFormActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.tradelicense.list.TradeLicenseListActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.vacantland.form.VacantLandFormActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.vacantland.list.VacantLandListActivity
import com.beltelin.panchayatseva.govt.ap.module.home.ui.searchWithQR.SearchWithQrActivity
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AuctionAssetPreferences
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.HousePreferences
import com.beltelin.panchayatseva.govt.ap.utils.AppUtils

/**
 * The launcher: loads the dashboard through its presenter and offers one button per screen.
 */
class MainDashboardActivity : BaseActivity(), DownloadPropertiesListener {

    /**
     * Public and lateinit: it is set first in onCreate, and showStatus throws
     * UninitializedPropertyAccessException if called before that.
     */
    lateinit var binding: ActivityMainDashboardBinding
    private lateinit var presenter: MainDashboardPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Listeners are set before the presenter exists; the door number lambda reads presenter
        // only when tapped, after onCreate has assigned it.
        initClickListeners()
        presenter = MainDashboardPresenter(this)
        presenter.onViewCreated()
    }

    private fun initClickListeners() {
        binding.btnDoorNumberStatus.setOnClickListener { presenter.onDoorNumberStatusClicked() }
        binding.btnPaymentOptions.setOnClickListener { open(PaymentOptionsActivity::class.java) }
        // Marks the house form as a fresh entry: create on, edit off, locked-property origin off.
        // The flags are written before navigation, so the preferences hold them when
        // HouseFormActivity starts. If the preferences instance is null, the flags are skipped but
        // the form still opens.
        binding.btnHouseForm.setOnClickListener {
            HousePreferences.getInstance()?.apply {
                put(HousePreferences.Key.IS_HOUSE_CREATE_PAGE, true)
                put(HousePreferences.Key.IS_HOUSE_EDIT_PAGE, false)
                put(HousePreferences.Key.IS_FROM_LOCKED_PROPERTY_HOUSE, false)
            }
            open(HouseFormActivity::class.java)
        }
        binding.btnKolagaramForm.setOnClickListener { open(KolagaramFormActivity::class.java) }
        binding.btnAdvertisementForm.setOnClickListener { open(AdvertisementFormActivity::class.java) }
        binding.btnVacantLandForm.setOnClickListener { open(VacantLandFormActivity::class.java) }
        binding.btnTradeLicenseForm.setOnClickListener { open(TradeLicenseFormActivity::class.java) }
        // Same pattern for the auction asset form: create on, edit off, then navigate. The other
        // buttons open their screens without setting any state.
        binding.btnAuctionAssetForm.setOnClickListener {
            AuctionAssetPreferences.getInstance()?.apply {
                put(AuctionAssetPreferences.Key.IS_AUCTION_ASSET_FORM_CREATE, true)
                put(AuctionAssetPreferences.Key.IS_AUCTION_ASSET_FORM_EDIT, false)
            }
            open(AuctionAssetFormActivity::class.java)
        }
        binding.btnKolagaramList.setOnClickListener { open(KolagaramListActivity::class.java) }
        binding.btnAdvertisementList.setOnClickListener { open(AdvertisementListActivity::class.java) }
        binding.btnVacantLandList.setOnClickListener { open(VacantLandListActivity::class.java) }
        binding.btnTradeLicenseList.setOnClickListener { open(TradeLicenseListActivity::class.java) }
        binding.btnAuctionProperty.setOnClickListener { open(AuctionPropertyActivity::class.java) }
        binding.btnSearch.setOnClickListener { open(SearchWithQrActivity::class.java) }
        binding.btnPanchayatInfo.setOnClickListener { open(PanchayatInfoActivity::class.java) }
    }

    /**
     * Single path for button-driven navigation, so each plain button opens its target through the
     * same AppUtils helper.
     */
    private fun open(target: Class<*>) {
        AppUtils.startAppNavigation(this, target)
    }

    /**
     * Replaces the whole status line, and the last caller wins: a download message can overwrite
     * the dashboard-loaded message, or the reverse.
     */
    fun showStatus(status: String) {
        binding.tvDashboardStatus.text = status
    }

    /**
     * Listener callback from DownloadPropertiesApiPresenter, called after the houses are stored in
     * Room and the loader is hidden.
     */
    override fun onPropertiesDownloadComplete() {
        showStatus(getString(R.string.dashboard_house_properties_downloaded))
    }
}
