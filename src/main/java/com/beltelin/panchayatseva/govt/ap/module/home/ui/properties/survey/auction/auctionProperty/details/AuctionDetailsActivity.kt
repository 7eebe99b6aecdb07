/*
 * The activity only draws; AuctionDetailsPresenter holds the loaded asset, active auction or
 * active object, count, owners, inactive auctions and the router. onCreate wires every button
 * before presenter.onViewCreated. showAuctionDetails copies the presenter's current fields into
 * the text views and button state each time it is called, so it shows real data only after a
 * finished load.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionProperty.details

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.model.dao.auction.AuctionCategoryType
import com.beltelin.panchayatseva.govt.ap.module.home.ui.BaseActivity
import com.beltelin.panchayatseva.govt.ap.utils.AlertDialogCallback

/**
 * Shows the asset of AuctionPreferences OBJECT_ID with its active auction and owners, or, when the
 * asset has several active auctions, one of them and the inactive ones. An unsynced active auction
 * can be removed; the other buttons lead to the auction form, invoice details and arrears.
 */
class AuctionDetailsActivity : BaseActivity() {

    /**
     * Set in onCreate before any listener is attached, so no click can reach it uninitialised.
     */
    private lateinit var presenter: AuctionDetailsPresenter
    private lateinit var removeButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auction_details)
        setTitle(R.string.auction_details_title)
        presenter = AuctionDetailsPresenter(this)
        // Kept as a field because showAuctionDetails switches its enabled state on each refresh.
        removeButton = findViewById(R.id.btn_remove_auction)
        removeButton.setOnClickListener { confirmRemove() }
        val router = presenter.router
        findViewById<Button>(R.id.btn_edit_auction).setOnClickListener { router.openAuctionForm() }
        findViewById<Button>(R.id.btn_auction_invoice).setOnClickListener { router.goToAuctionInvoiceDetails() }
        findViewById<Button>(R.id.btn_add_arrears).setOnClickListener { router.goToAddArrearsForm() }
        presenter.onViewCreated()
    }

    /** The single active auction, or with several the one loaded as the active object. */
    private fun shownAuction() = presenter.activeAuction ?: presenter.activeAuctionObject

    fun showAuctionDetails() {
        val asset = presenter.auctionData
        // A null asset still formats: asset?.auctionCategory.toString() becomes the text "null",
        // which is what getStringByEnum then receives.
        findViewById<TextView>(R.id.auction_details_asset).text = getString(
            R.string.auction_details_asset, asset?.auctionName,
            AuctionCategoryType.getStringByEnum(asset?.auctionCategory.toString()), asset?.street
        )
        findViewById<TextView>(R.id.auction_details_count).text =
            getString(R.string.auction_details_count, presenter.activeAuctionCount)
        val auction = shownAuction()
        findViewById<TextView>(R.id.auction_details_active).text = if (auction == null) {
            getString(R.string.auction_details_no_active)
        } else {
            getString(
                R.string.auction_details_active, auction.auctionDate, auction.villageName, auction.geoId
            )
        }
        // showLine hides the line only when the list is null; an empty list shows the label with
        // nothing after it. Owners named X and Y join as "X, Y", and a null name adds an empty
        // entry.
        showLine(R.id.auction_details_owners, presenter.ownersList?.let { owners ->
            getString(R.string.auction_details_owners, owners.joinToString { it.name.orEmpty() })
        })
        showLine(R.id.auction_details_inactive, presenter.inactiveAuctionList?.let { inactive ->
            val dates = inactive.joinToString { it.auctionDate.orEmpty() }
            getString(R.string.auction_details_inactive, dates)
        })
        // A null isDataSync counts as unsynced: null and false enable the button, true disables
        // it, and no shown auction disables it.
        removeButton.isEnabled = auction != null && auction.isDataSync != true
    }

    private fun showLine(id: Int, text: String?) {
        val view = findViewById<TextView>(id)
        view.text = text
        // GONE rather than INVISIBLE, so a hidden line takes no space in the layout.
        view.visibility = if (text == null) View.GONE else View.VISIBLE
    }

    /** Asks before removing; accepting runs RemoveReasonCallback, which deletes the auction. */
    private fun confirmRemove() {
        // With no shown auction no dialog opens, even if a click arrives while the button is still
        // enabled.
        val auction = shownAuction() ?: return
        val callback: AlertDialogCallback = RemoveReasonCallback(auction, presenter)
        // The cancel button has a null listener, so it only dismisses the dialog.
        AlertDialog.Builder(this)
            .setTitle(R.string.remove_auction)
            .setMessage(R.string.remove_auction_message)
            .setPositiveButton(R.string.remove) { _, _ -> callback.onAccept() }
            .setNegativeButton(R.string.common_dialog_cancel, null)
            .show()
    }
}
