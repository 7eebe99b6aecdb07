/*
 * Fills SurveyListActivity with every kolagaram record, each paired with its owners. A tapped row
 * is passed to showTappedRecord with its name and geo id.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.kolagaram.list

import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.SurveyListActivity
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider

class KolagaramListActivity :
    SurveyListActivity<KolModel, KolagaramListAdapter>(R.string.kolagaram_list_title) {

    override suspend fun loadModels(): List<KolModel> {
        val db = DatabaseProvider.appDatabase
        return db.kolagaramDao().getAllKolagarams().map {
            // One owner query per record, so n records cost n + 1 reads.
            KolModel(kolagaram = it, kolOwners = db.citizenDao().getOwnersByPropertyId(it.id))
        }
    }

    override fun createAdapter(models: List<KolModel>) = KolagaramListAdapter(
        { model -> showTappedRecord(model?.kolagaram?.kolagaramName, model?.kolagaram?.geoId) },
        models, this
    )
}
