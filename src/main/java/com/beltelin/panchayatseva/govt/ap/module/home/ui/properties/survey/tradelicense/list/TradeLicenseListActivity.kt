/*
 * Fills SurveyListActivity with every trade licence, each paired with its owners. A tapped row is
 * passed to showTappedRecord with its trade name and geo id.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.tradelicense.list

import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.SurveyListActivity
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider

class TradeLicenseListActivity :
    SurveyListActivity<TradeModel, TradeLicenseListAdapter>(R.string.trade_license_list_title) {

    override suspend fun loadModels(): List<TradeModel> {
        val db = DatabaseProvider.appDatabase
        return db.tradeLicenseDao().getAllTradeLicenses().map {
            // One owner query per licence, so n licences cost n + 1 reads.
            TradeModel(tradeLicense = it, tradeOwners = db.citizenDao().getOwnersByPropertyId(it.id))
        }
    }

    override fun createAdapter(models: List<TradeModel>) = TradeLicenseListAdapter(
        { model -> showTappedRecord(model?.tradeLicense?.tradeName, model?.tradeLicense?.geoId) },
        models, this
    )
}
