/*
 * Panchayat info view. onViewCreated fills the four name fields from ContextPreferences and wires
 * the expand icon to toggle the statistics card. It then starts a coroutine that reads per-type
 * totals and authorized counts from ViewPropertiesStatisticsRepository and writes one text row for
 * each type. The binding and the coroutine scope both live from view creation to onDestroyView.
 * That method cancels the scope before dropping the binding, so a load still running is cancelled
 * rather than left to write into a destroyed view.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.panchaytInfo

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.databinding.FragmentPanchayatInfoBinding
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.viewPropertiesStatistics.ViewPropertiesStatisticsRepository
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.ContextPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Shows the district, division, mandal and panchayat names stored by the dashboard load, and a
 * property statistics card (total and authorized count per type) that the expand icon shows and
 * hides. The PieChart stays untouched.
 */
class PanchayatInfoFragment : Fragment(), PanchayatInfoContract.View {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views once its
     * view is gone; onViewCreated returns early if it is null.
     */
    private var binding: FragmentPanchayatInfoBinding? = null
    /**
     * A fresh MainScope for each view; nothing else cancels it, so onDestroyView does.
     */
    private var scope: CoroutineScope? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val fragmentBinding = FragmentPanchayatInfoBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fragmentBinding = binding ?: return
        showPanchayatDetails(fragmentBinding)
        fragmentBinding.ivExpandIcon.setOnClickListener {
            val card = fragmentBinding.propertyStatisticsCardView
            // VISIBLE becomes GONE; GONE or INVISIBLE becomes VISIBLE.
            card.visibility = if (card.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        scope = MainScope().also { loadStatistics(it, fragmentBinding) }
    }

    override fun onDestroyView() {
        scope?.cancel()
        scope = null
        binding = null
        super.onDestroyView()
    }

    /**
     * A missing preferences instance or key shows as an empty string through orEmpty.
     */
    private fun showPanchayatDetails(fragmentBinding: FragmentPanchayatInfoBinding) {
        val prefs = ContextPreferences.getInstance()
        fragmentBinding.districtValue.text = prefs?.getString(ContextPreferences.Key.DISTRICT_NAME).orEmpty()
        fragmentBinding.divisionValue.text = prefs?.getString(ContextPreferences.Key.DIVISION_NAME).orEmpty()
        fragmentBinding.manadalValue.text = prefs?.getString(ContextPreferences.Key.MANDAL_NAME).orEmpty()
        fragmentBinding.panchayatValue.text = prefs?.getString(ContextPreferences.Key.PANCHAYAT_NAME).orEmpty()
    }

    /**
     * All twelve repository reads finish, one after another in listed order, before the content is
     * touched. A failure in any of them therefore leaves the card's existing rows as they were and
     * only logs the message.
     */
    private fun loadStatistics(scope: CoroutineScope, fragmentBinding: FragmentPanchayatInfoBinding) {
        val repository = ViewPropertiesStatisticsRepository()
        scope.launch {
            try {
                val rows = listOf(
                    StatRow(R.string.info_type_house, repository.getTotalListRecordsForHouse(),
                        repository.getAuthorizedListRecordsCountForHouse()),
                    StatRow(R.string.info_type_auction, repository.getTotalListRecordsForActiveAuction(),
                        repository.getAuthorizedListRecordsCountForActiveAuction()),
                    StatRow(R.string.info_type_trade_license, repository.getTotalListRecordsForTradeLicense(),
                        repository.getAuthorizedListRecordsCountForTradeLicense()),
                    StatRow(R.string.info_type_kolagaram, repository.getTotalListRecordsForKolagaram(),
                        repository.getAuthorizedListRecordsCountForKolagaram()),
                    StatRow(R.string.info_type_advertisement, repository.getTotalListRecordsForAdvertisement(),
                        repository.getAuthorizedListRecordsCountForAdvertisement()),
                    StatRow(R.string.info_type_vacant_land, repository.getTotalListRecordsForVacantLand(),
                        repository.getAuthorizedListRecordsCountForVacantLand()),
                )
                val content = fragmentBinding.propertyStatsContent
                // Cleared first, so only the six new rows remain, whatever the layout placed
                // there.
                content.removeAllViews()
                rows.forEach { row ->
                    content.addView(TextView(content.context).apply {
                        // The label is resolved from its resource, then formatted with both
                        // counts. For 12 houses with 5 authorized, this is
                        // getString(info_stat_row, house label, 12, 5).
                        text = getString(R.string.info_stat_row, getString(row.label), row.total, row.authorized)
                    })
                }
            } catch (exception: Exception) {
                // Failures, including cancellation, are only logged.
                Log.e(TAG, exception.message.toString())
            }
        }
    }

    /**
     * One statistics line: a string resource id for the type name, plus its total and authorized
     * counts.
     */
    private class StatRow(@StringRes val label: Int, val total: Int, val authorized: Int)

    companion object {
        private const val TAG = "PanchayatInfoFragment"
    }
}
