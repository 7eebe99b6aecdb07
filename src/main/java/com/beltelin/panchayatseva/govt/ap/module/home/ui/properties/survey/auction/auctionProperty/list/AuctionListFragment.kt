/*
 * Shows the active auctions of every stored village in a RecyclerView and passes taps, search text
 * and button presses to AuctionListPresenter. onViewCreated builds the presenter and wires the
 * widgets. It then reads village names from Room on the IO dispatcher and asks the presenter to
 * load their auctions. Results come back through publishAuctionList, which creates the adapter on
 * the first call and only updates it afterwards. onDestroy tears down both the coroutine scope and
 * the presenter.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionProperty.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.beltelin.panchayatseva.govt.ap.databinding.FragmentAuctionListBinding
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.auction.auctionOptions.AuctionPropertyModel
import com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.sendSearchTo
import com.beltelin.panchayatseva.govt.ap.utils.DatabaseProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The auction property list of all villages. Both arguments of AuctionListPresenter are this
 * fragment, so it is built only once the fragment is attached.
 */
class AuctionListFragment : Fragment() {

    lateinit var binding: FragmentAuctionListBinding

    /** Read by the adapter for its empty text. All villages are listed, so it stays false. */
    var isFromVillageFilter: Boolean = false

    private lateinit var presenter: AuctionListPresenter
    private var adapter: AuctionListAdapter? = null
    private val scope = MainScope()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAuctionListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built here rather than at construction because it needs the attached fragment;
        // publishAuctionList and onDestroy both depend on it being set.
        presenter = AuctionListPresenter(this, this)
        binding.auctionRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.addAuctionFab.setOnClickListener { presenter.fabItemClicked() }
        // Passes the one-item list ["All"] as the village list, not the village names loaded
        // below.
        binding.authorizeAllButton.setOnClickListener { presenter.authorizeAllProperties(listOf("All")) }
        // A lambda rather than the value, so each call yields whatever adapter is current; it
        // yields null until the first publishAuctionList.
        binding.searchEditText.sendSearchTo { adapter }
        presenter.onViewCreated()
        scope.launch {
            val villageNames = withContext(Dispatchers.IO) {
                // Villages with a null name are dropped by mapNotNull.
                DatabaseProvider.appDatabase.villageDao().getAllVillages().mapNotNull { it.villageName }
            }
            presenter.loadAuctionListHelper(villageNames)
        }
    }

    fun publishAuctionList(list: List<AuctionPropertyModel>) {
        val current = adapter
        if (current == null) {
            // On the first result the adapter is built with the presenter's click handler; later
            // results only go to updateData.
            adapter = AuctionListAdapter(presenter::listItemClicked, list, this)
            binding.auctionRecyclerView.adapter = adapter
        } else {
            current.updateData(list)
        }
    }

    override fun onDestroy() {
        // Cancelled first so the pending village load cannot reach the presenter after it is torn
        // down.
        scope.cancel()
        presenter.onDestroy()
        super.onDestroy()
    }
}
