/*
 * Lists surveyed vacant lands with their owners by giving the shared SurveyListActivity a database
 * loader and an adapter factory.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.vacantland.list

import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.SurveyListActivity
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider

class VacantLandListActivity :
    SurveyListActivity<VacantModel, VacantLandListAdapter>(R.string.vacant_land_list_title) {

    override suspend fun loadModels(): List<VacantModel> {
        val db = DatabaseProvider.appDatabase
        // Each land costs one more query, for citizens whose propertyId equals the land's id. For
        // example, 3 lands mean 4 queries, and the rows keep getAllVacantLands' newest-first
        // order.
        return db.vacantLandDao().getAllVacantLands().map {
            VacantModel(vacantLand = it, vacantOwners = db.citizenDao().getOwnersByPropertyId(it.id))
        }
    }

    /**
     * The tap handler is null-safe on the model, so a null row or land passes null name and geoId
     * to showTappedRecord.
     */
    override fun createAdapter(models: List<VacantModel>) = VacantLandListAdapter(
        { model -> showTappedRecord(model?.vacantLand?.vacantLandName, model?.vacantLand?.geoId) },
        models, this
    )
}
