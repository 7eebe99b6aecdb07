/*
 * Turns typed text or scanned QR content into one flat list of SearchItem results read from the
 * local DAOs. Each per-entity text search wraps the query in % signs on both sides, the pattern
 * form SQL LIKE uses for substring matching. Each one maps the rows with toSearchItem and returns
 * an empty list when the DAO gives back null. searchAll runs the ten text searches one after
 * another inside a flow and emits their concatenation once. searchByQr checks the scanned string
 * against two regexes and queries only the DAOs that fit that form, on the IO dispatcher.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.searchWithQR

import com.beltelin.panchayatseva.govt.ap.persistance.dao.AdvertisementDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.AuctionDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.CitizenDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.FamilyDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.HouseDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.KolagaramDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.PanchayatBankAccountDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.PanchayatResolutionDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.PanchayatStaffDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.TradeLicenseDao
import com.beltelin.panchayatseva.govt.ap.persistance.dao.VacantLandDao

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * The only state is the constructor-injected DAOs, and nothing is cached between calls, so every
 * search reads the store afresh.
 */
class SearchRepository(
    private val citizenDao: CitizenDao,
    private val houseDao: HouseDao,
    private val familyDao: FamilyDao,
    private val kolagaramDao: KolagaramDao,
    private val vacantLandDao: VacantLandDao,
    private val advertisementDao: AdvertisementDao,
    private val auctionDao: AuctionDao,
    private val tradeLicenseDao: TradeLicenseDao,
    private val panchayatStaffDao: PanchayatStaffDao,
    private val panchayatResolutionDao: PanchayatResolutionDao,
    private val panchayatBankAccountDao: PanchayatBankAccountDao,
) {

    /**
     * An empty query becomes "%%", which under LIKE matches every non-null value, so an empty
     * search can return whole tables.
     */
    suspend fun searchCitizens(query: String): List<SearchItem> {
        return citizenDao.searchCitizens("%$query%")?.map { it.toSearchItem() } ?: emptyList()
    }

    suspend fun searchKolagarams(query: String): List<SearchItem> {
        return kolagaramDao.searchKolagarams("%$query%")?.map { it.toSearchItem() } ?: emptyList()
    }

    suspend fun searchHouses(query: String): List<SearchItem> {
        return houseDao.searchHouses("%$query%")?.map { it.toSearchItem() } ?: emptyList()
    }

    suspend fun searchVacantLands(query: String): List<SearchItem> {
        return vacantLandDao.searchVacantLands("%$query%")?.map { it.toSearchItem() } ?: emptyList()
    }

    suspend fun searchAdvertisements(query: String): List<SearchItem> {
        return advertisementDao.searchAdvertisements("%$query%")?.map { it.toSearchItem() } ?: emptyList()
    }

    suspend fun searchTradeLicenses(query: String): List<SearchItem> {
        return tradeLicenseDao.searchTradeLicense("%$query%")?.map { it.toSearchItem() } ?: emptyList()
    }

    suspend fun searchAuctions(query: String): List<SearchItem> {
        return auctionDao.searchAuctions("%$query%")?.map { it.toSearchItem() } ?: emptyList()
    }

    suspend fun searchPanchayatStaff(query: String): List<SearchItem> {
        return panchayatStaffDao.searchPanchayatStaff("%$query%")?.map { it.toSearchItem() } ?: emptyList()
    }


    /**
     * This calls the same DAO method with the same pattern as searchPanchayatStaff, so the two
     * return identical results.
     */
    suspend fun searchPanchayatStaffForMobileOrAadhaar(query: String): List<SearchItem> {
        return panchayatStaffDao.searchPanchayatStaff("%$query%")?.map { it.toSearchItem() } ?: emptyList()
    }

    suspend fun searchPanchayatResolutions(query: String): List<SearchItem> {
        return panchayatResolutionDao.searchResolutions("%$query%")?.map { it.toSearchItem() } ?: emptyList()
    }

    suspend fun searchPanchayatBankAccounts(query: String): List<SearchItem> {
        return panchayatBankAccountDao.searchPanchayatBankAccounts("%$query%")?.map { it.toSearchItem() } ?: emptyList()
    }

    /**
     * familyDao is not queried here; families are reachable only through searchByQr.
     */
    @OptIn(FlowPreview::class)
    fun searchAll(query: String): Flow<List<SearchItem>> = flow {
        // The order of these calls fixes the order of the emitted list: citizens first, then
        // kolagarams, houses, vacant lands, advertisements, trade licences, auctions, staff and
        // resolutions, with bank accounts last.
        val citizen = citizenDao.searchCitizens("%$query%")?.map { it.toSearchItem() } ?: emptyList()
        val kolagaram = kolagaramDao.searchKolagarams("%$query%")?.map { it.toSearchItem() } ?: emptyList()
        val house = houseDao.searchHouses("%$query%")?.map { it.toSearchItem() } ?: emptyList()
        val land = vacantLandDao.searchVacantLands("%$query%")?.map { it.toSearchItem() } ?: emptyList()
        val advertisement = advertisementDao.searchAdvertisements("%$query%")?.map { it.toSearchItem() }
            ?: emptyList()
        val trade = tradeLicenseDao.searchTradeLicense("%$query%")?.map { it.toSearchItem() } ?: emptyList()
        val auctions = auctionDao.searchAuctions("%$query%")?.map { it.toSearchItem() } ?: emptyList()
        val staff = panchayatStaffDao.searchPanchayatStaff("%$query%")?.map { it.toSearchItem() } ?: emptyList()
        val resolution = panchayatResolutionDao.searchResolutions("%$query%")?.map { it.toSearchItem() } ?: emptyList()
        val bankAccount = panchayatBankAccountDao.searchPanchayatBankAccounts("%$query%")?.map { it.toSearchItem() }
            ?: emptyList()
        // Exactly one list is emitted per collection, so a collector sees either the whole
        // combined result or nothing.
        emit(
            citizen + kolagaram + house + land + advertisement + trade + auctions + staff + resolution + bankAccount
        )
    }
        .debounce(100)


    /**
     * Unlike the text searches, the scanned value is passed to the DAOs as is, without %
     * wildcards, so the lookups use the exact string. Every Aadhaar match is all digits, while
     * every door-number match starts with letters. So at most one of the two branches runs, and a
     * string matching neither yields an empty list.
     */
    suspend fun searchByQr(qrData: String): Flow<List<SearchItem>> = flow {
        emit(
            withContext(Dispatchers.IO)
            {
                val results = mutableListOf<SearchItem>()
                // The Aadhaar check accepts only exactly 12 or exactly 4 digits. For example,
                // "123412341234" and "1234" pass, but "12341234123" (11 digits) or "1234 1234
                // 1234" with spaces do not.
                if (isAadhaarNumber(qrData)) {
                    with(citizenDao.getCitizenListByAadhaarScanner(qrData)?.map {
                        it.toSearchItem()
                    } ?: emptyList()) {
                        results.addAll(this)
                    }
                    // Staff matches are appended after citizen matches, so citizens come first in
                    // the result.
                    with(panchayatStaffDao.getStaffListByAadhaarScanner(qrData)?.map { it.toSearchItem() }
                        ?: emptyList()) {
                        results.addAll(this)
                    }
                }
                if (isDigitalDoorNumber(qrData)) {
                    if (qrData.isEmpty()) {
                        return@withContext results
                    }
                    with(houseDao.gethouseByGeoId(qrData)?.map { it.toSearchItem() }
                        ?: emptyList()) {
                        results.addAll(this)
                    }
                    with(familyDao.getFamilyByDigitalId(qrData)?.map { it.toSearchItem() }
                        ?: emptyList()) {
                        results.addAll(this)
                    }
                    with(kolagaramDao.getKolagaramByGeoId(qrData)?.map { it.toSearchItem() }
                        ?: emptyList()) {
                        results.addAll(this)
                    }

                    with(vacantLandDao.getVacantLandByGeoId(qrData)
                        ?.map { it.toSearchItem() }
                        ?: emptyList()) {
                        results.addAll(this)
                    }
                    with(advertisementDao.getAdvertisementByGeoId(qrData)?.map {
                        it.toSearchItem()
                    } ?: emptyList()) {
                        results.addAll(this)
                    }
                    // The same auction search used for typed text is called with the raw value
                    // here, and its result is mapped without a null fallback.
                    with(auctionDao.searchAuctions(qrData).map {
                        it.toSearchItem()
                    }) {
                        results.addAll(this)
                    }
                    with(tradeLicenseDao.getTradeLicenseByGeoId(qrData)
                        ?.map { it.toSearchItem() }
                        ?: emptyList()) {
                        results.addAll(this)
                    }

                }
                // For a door number the list holds houses, families, kolagarams, vacant lands,
                // advertisements, auctions and trade licences, in that order.
                results
            }
        )
    }


    private fun isAadhaarNumber(data: String): Boolean {
        // matches() requires the whole string to fit, so leading or trailing whitespace from the
        // scanner makes the check fail.
        val aadhaarRegex = """^(\d{12}|\d{4})$""".toRegex()
        return aadhaarRegex.matches(data)
    }

    private fun isDigitalDoorNumber(data: String): Boolean {
        // The pattern is two or three uppercase letters, nine digits, one uppercase letter and
        // four digits. That gives 16 characters, as in "AB123456789C1234", or 17 with three
        // leading letters. Lowercase letters fail, because matches() is case-sensitive and covers
        // the whole string.
        val digitalDoorNumberRegex = "[A-Z]{2,3}\\d{9}[A-Z]\\d{4}".toRegex()
        return digitalDoorNumberRegex.matches(data)
    }

}
