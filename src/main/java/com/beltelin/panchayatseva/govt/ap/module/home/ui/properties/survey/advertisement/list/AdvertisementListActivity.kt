/*
 * Advertisement list built on SurveyListActivity. loadModels pairs each advertisement with its
 * owners from Room. showList is routed through the contract's publishAdvertisementList back into
 * the base showList, which builds the adapter; a tap shows the advertisement's name and geoId.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.advertisement.list

import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.SurveyListActivity
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider
import com.beltelin.panchayatseva.govt.ap.utils.WidgetUtils

class AdvertisementListActivity :
    SurveyListActivity<AdvModel, AdvertisementListAdapter>(R.string.advertisement_list_title),
    AdvertisementListContract.View {

    /**
     * One owner query per advertisement, so five advertisements cost six queries.
     */
    override suspend fun loadModels(): List<AdvModel> {
        val db = DatabaseProvider.appDatabase
        return db.advertisementDao().getAllAdvertisements().map {
            AdvModel(advertisement = it, advOwners = db.citizenDao().getOwnersByPropertyId(it.id))
        }
    }

    override fun createAdapter(models: List<AdvModel>) = AdvertisementListAdapter(
        { model -> showTappedRecord(model.advertisement?.advertisementName, model.advertisement?.geoId) },
        models, this
    )

    override fun showList(models: List<AdvModel>) = publishAdvertisementList(models)

    /**
     * Must call super.showList: calling showList here would go back through
     * publishAdvertisementList and recurse without end.
     */
    override fun publishAdvertisementList(data: List<AdvModel>) = super.showList(data)

    override fun showInfoMessage(msg: String) = super.showInfoMessage(msg)

    override fun showLoading() = WidgetUtils.showLoading(this)

    override fun hideLoading() = WidgetUtils.hideLoading()
}
