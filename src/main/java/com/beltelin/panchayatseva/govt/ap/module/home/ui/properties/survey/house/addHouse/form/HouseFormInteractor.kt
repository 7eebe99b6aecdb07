package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.house.addHouse.form

import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.house.form.HouseFormContract
import com.beltelin.panchayatseva.govt.ap.persistance.entity.House
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Village
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider

/**
 * Reads the villages and the edited house from Room. The presenter argument is the one
 * HouseFormPresenter hands over; nothing is reported back through it.
 */
class HouseFormInteractor(@Suppress("UNUSED_PARAMETER") presenter: HouseFormContract.Presenter) :
    HouseFormContract.Interactor {

    override suspend fun fetchVillageList(): List<Village> =
        DatabaseProvider.appDatabase.villageDao().getAllVillages()

    override suspend fun loadHouseData(houseId: String?): House? =
        DatabaseProvider.appDatabase.houseDao().getHouseById(houseId)
}
