/*
 * Turns each searchable entity into a uniform SearchItem, so the search screen can show mixed
 * results in one list. Each extension fixes the type label and picks which two fields fill title
 * and subtitle. Null fields pass through unchanged, and the adapter prints them as empty text.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.searchWithQR

import com.beltelin.panchayatseva.govt.ap.persistance.entity.AuctionData
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Advertisement
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Citizen
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Family
import com.beltelin.panchayatseva.govt.ap.persistance.entity.House
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Kolagaram
import com.beltelin.panchayatseva.govt.ap.persistance.entity.PanchayatBankAccount
import com.beltelin.panchayatseva.govt.ap.persistance.entity.PanchayatResolution
import com.beltelin.panchayatseva.govt.ap.persistance.entity.PanchayatStaff
import com.beltelin.panchayatseva.govt.ap.persistance.entity.TradeLicense
import com.beltelin.panchayatseva.govt.ap.persistance.entity.VacantLand

/**
 * One search hit. type names the kind of record ("Citizen", "House"...), title its name and
 * subtitle its digital door number or Aadhaar number (a resolution shows its number, a bank
 * account its account number).
 */
data class SearchItem(
    val type: String,
    val title: String?,
    val subtitle: String?,
)

/**
 * Citizens and staff both use aid as the subtitle, so in the list only the type label tells the
 * two apart.
 */
fun Citizen.toSearchItem() = SearchItem("Citizen", name, aid)

/**
 * For houses the door number is the title and geoId the subtitle, unlike the other geoId types,
 * whose title is a name.
 */
fun House.toSearchItem() = SearchItem("House", doorNumber, geoId)

fun Family.toSearchItem() = SearchItem("Family", familyHeadName, geoId)

fun Kolagaram.toSearchItem() = SearchItem("Kolagaram", kolagaramName, geoId)

/**
 * The label contains a space, so any code comparing type must use the exact text "Vacant Land", as
 * with "Trade License" and "Bank Account".
 */
fun VacantLand.toSearchItem() = SearchItem("Vacant Land", vacantLandName, geoId)

fun Advertisement.toSearchItem() = SearchItem("Advertisement", advertisementName, geoId)

fun TradeLicense.toSearchItem() = SearchItem("Trade License", tradeName, geoId)

fun AuctionData.toSearchItem() = SearchItem("Auction", auctionName, geoId)

fun PanchayatStaff.toSearchItem() = SearchItem("Staff", name, aid)

/**
 * Here the title is the subject and the resolution number moves to the subtitle.
 */
fun PanchayatResolution.toSearchItem() = SearchItem("Resolution", subject, resolutionNumber)

fun PanchayatBankAccount.toSearchItem() = SearchItem("Bank Account", bankName, accountNumber)
