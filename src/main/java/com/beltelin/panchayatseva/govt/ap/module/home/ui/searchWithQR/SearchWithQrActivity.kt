/*
 * Search screen that builds a SearchRepository from the app database's DAOs and shows the results
 * of either button in one RecyclerView. Both buttons read the same trimmed field text and go
 * through showResults. showResults launches the search in myScope and pushes every list the
 * returned Flow emits into the adapter. The binding and repository are set in onCreate, so the
 * click handlers rely on onCreate having run first.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.searchWithQR

import android.os.Bundle
import android.util.Log

import androidx.recyclerview.widget.LinearLayoutManager

import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.databinding.ActivitySearchWithQrBinding
import com.beltelin.panchayatseva.govt.ap.module.home.ui.BaseActivity
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Search screen: "Search" sends the field's text to SearchRepository.searchAll, "Scanned value"
 * sends the same text to searchByQr (typing stands in for a camera scan).
 */
class SearchWithQrActivity : BaseActivity() {

    private lateinit var binding: ActivitySearchWithQrBinding
    private lateinit var repository: SearchRepository
    /**
     * Created with the activity, so it already exists when onCreate attaches it to the
     * RecyclerView.
     */
    private val adapter = SearchItemAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchWithQrBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.search_title)

        val db = DatabaseProvider.getAppDatabase()
        repository = SearchRepository(
            db.citizenDao(), db.houseDao(), db.familyDao(), db.kolagaramDao(), db.vacantLandDao(),
            db.advertisementDao(), db.auctionDao(), db.tradeLicenseDao(), db.panchayatStaffDao(),
            db.panchayatResolutionDao(), db.panchayatBankAccountDao()
        )

        binding.rvSearchResults.layoutManager = LinearLayoutManager(this)
        binding.rvSearchResults.adapter = adapter
        binding.btnSearch.setOnClickListener { showResults { repository.searchAll(queryText()) } }
        binding.btnScannedValue.setOnClickListener { showResults { repository.searchByQr(queryText()) } }
    }

    /**
     * Trimmed, so an entry such as " 1234 " reaches the repository as "1234".
     */
    private fun queryText(): String = binding.etSearchQuery.text.toString().trim()

    private fun showResults(search: suspend () -> Flow<List<SearchItem>>) {
        // Each tap launches its own coroutine. If earlier collections are still running, the list
        // shows whichever search emitted last.
        myScope.launch {
            try {
                // collect returns only when the Flow completes, and each emission replaces the
                // whole list shown.
                search().collect { adapter.submitList(it) }
            } catch (exception: Exception) {
                // A failure in the search call or during collection is only logged, and the list
                // keeps its previous contents.
                Log.e(TAG, exception.message.toString())
            }
        }
    }

    companion object {
        private const val TAG = "SearchWithQrActivity"
    }
}
