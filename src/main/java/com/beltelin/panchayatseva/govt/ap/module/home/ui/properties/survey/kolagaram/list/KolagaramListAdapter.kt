/*
 * Shows kolagaram records in a RecyclerView, with a text filter, a single empty-state row and
 * click handlers that pass a record to the listener lambda. The constructor list starts as both
 * the full list and the filtered list, and updateData replaces both. The filter builds a new
 * filtered list from the full list, and publishResults stores it sorted by createdTime, newest
 * first. Row count and view type read only the filtered list: when it is null or empty, one empty
 * row appears, with a message picked from saved preferences and the activity's village-filter
 * flag.
 */
package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey.kolagaram.list

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.commons.BaseViewHolder
import com.beltelin.panchayatseva.govt.ap.databinding.KolagaramEmptyViewBinding
import com.beltelin.panchayatseva.govt.ap.databinding.KolagaramItemRowBinding
import com.beltelin.panchayatseva.govt.ap.exception.ActivityException
import com.beltelin.panchayatseva.govt.ap.model.dao.kolagaram.GoodsType
import com.beltelin.panchayatseva.govt.ap.persistance.entity.Kolagaram
import com.beltelin.panchayatseva.govt.ap.sharedPreferences.AppSharedPreferences
import com.beltelin.panchayatseva.govt.ap.utils.ImageUtils
import com.beltelin.panchayatseva.govt.ap.utils.PropertyUtils
import java.util.Locale

/**
 * The constructor list is copied into both the full and the filtered list in init, and any
 * exception raised there is wrapped in ActivityException.
 */
class KolagaramListAdapter @Throws(ActivityException::class) constructor(
    private val listener: (KolModel?) -> Unit, dataList: List<KolModel>?,
    private val activity: KolagaramListActivity
) : RecyclerView.Adapter<BaseViewHolder?>(), Filterable {
    /**
     * The retry button in the empty row calls this only when it is non-null.
     */
    private var mCallback: Callback? = null
    private var dataList: List<KolModel>? = dataList
    var selected: List<Kolagaram> = ArrayList()
    var selectedItems: List<Kolagaram> = ArrayList()
    /**
     * Read once in init; String?.toString() turns a missing value into "null", which never equals
     * "DATA_LOCKED".
     */
    var panchayatSurveyStatus = ""
    /**
     * The unfiltered source that the filter searches and that item clicks are mapped back into.
     */
    private var kolagaramList: List<KolModel>? = null
    var appSharedPreferences: AppSharedPreferences? = null
    /**
     * What the rows display; null or empty means a single empty row.
     */
    var kolagaramListFiltered: List<KolModel>? = null

    fun interface Callback {
        fun onEmptyViewRetryClick()
    }

    init {
        appSharedPreferences = AppSharedPreferences.getInstance()
        panchayatSurveyStatus =
            appSharedPreferences?.getString(AppSharedPreferences.Key.PANCHYAT_SURVEY_STATUS)
                .toString()
        try {
            kolagaramList = this.dataList
            kolagaramListFiltered = this.dataList
        } catch (ex: Exception) {
            throw ActivityException(ex)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Marks each bound holder as not recyclable, so RecyclerView does not put it back in its
        // pool for reuse.
        holder.isRecyclable = false
        holder.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        when (viewType) {
            VIEW_TYPE_NORMAL -> {
               val binding =
                    KolagaramItemRowBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                val viewHolder =
                    ViewHolder(binding)
                viewHolder.itemView.setOnClickListener {
                    // The filtered row is mapped back to the full list by the record itself, so
                    // records with the same name stay apart. If nothing matches, nothing is
                    // handed over.
                    val kolagaram = kolagaramListFiltered!!.getOrNull(viewHolder.adapterPosition)
                    // Map the clicked filtered item back to its position in the full list
                    val kolagaramPosition = kolagaramList!!.indexOf(kolagaram)
                    // indexOf returns -1 on a miss, the same value as RecyclerView.NO_POSITION.
                    if (kolagaramPosition != RecyclerView.NO_POSITION) {
                        listener(kolagaramList?.get(kolagaramPosition))
                    }
                }
                return viewHolder
            }

            VIEW_TYPE_EMPTY -> {
                val binding =
                    KolagaramEmptyViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                // Checks run in order, so the locked status wins over everything else: a locked
                // survey reached from search still shows the locked text. The text is set when the
                // row is created, not when it is bound.
                val emptyTextRes = if ("DATA_LOCKED" == panchayatSurveyStatus) {
                    R.string.kol_list_text_data_locked
                } else if (appSharedPreferences?.getBoolean(AppSharedPreferences.Key.IS_FROM_SEARCH) == true) {
                    R.string.empty_matches_found
                } else if (activity.isFromVillageFilter) {
                    R.string.no_kolagaram_properties_in_village
                } else {
                    R.string.item_empty_kolagaram
                }
                binding.kolListTextView.text = activity.getString(emptyTextRes)
                return EmptyViewHolder(binding)
            }
            else -> {
                val binding =
                    KolagaramEmptyViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                return EmptyViewHolder(binding)
            }
        }
    }

    /**
     * The type depends on the whole filtered list, not on the position, so every row is either a
     * record row or the lone empty row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (kolagaramListFiltered != null && !kolagaramListFiltered!!.isEmpty()) {
            VIEW_TYPE_NORMAL
        } else VIEW_TYPE_EMPTY
    }

    /**
     * For example, three filtered records give 3, while a null or empty filtered list gives 1 for
     * the empty row.
     */
    override fun getItemCount(): Int {
        return if (kolagaramListFiltered != null && !kolagaramListFiltered!!.isEmpty()) {
            kolagaramListFiltered!!.size
        } else {
            1
        }
    }

    /**
     * Null and empty input both become emptyList(), so neither list is null afterwards. No filter
     * or sort is applied here, unlike in publishResults.
     */
    fun updateData(list: List<KolModel>?) {
        if (list.isNullOrEmpty()) {
            kolagaramList = emptyList()
            kolagaramListFiltered = emptyList()
        } else {
            kolagaramList = list
            kolagaramListFiltered = list
        }

        notifyDataSetChanged()
    }

    inner class EmptyViewHolder(val binding: KolagaramEmptyViewBinding) :
        BaseViewHolder(binding.root) {

            /**
             * The empty row has no fields to reset.
             */
            @SuppressLint("VisibleForTests")
            override fun clear() {
            }

        init {
            binding.buttonRetry.setOnClickListener { v: View? ->
                if (mCallback != null) mCallback!!.onEmptyViewRetryClick()
            }
        }
    }

    inner class ViewHolder(val binding: KolagaramItemRowBinding) : BaseViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        override fun onBind(position: Int) {
            super.onBind(position)

            // Any failure while binding is only logged. Fields set before the failure stay on the
            // row, and later steps are skipped. An image that does not decode leaves the row
            // without a picture.
            try {
                // Positions index the filtered list, the same list that getItemCount counts.
                val kolagaram = kolagaramListFiltered!![position]

                // The category view shows the raw goodsType, while the name view shows the string
                // GoodsType maps it to.
                val type = GoodsType.getStringByEnum(kolagaram.kolagaram?.goodsType.toString())
                binding.listCategoryTV.text = kolagaram.kolagaram?.goodsType
                binding.listNameTV.text= type
                binding.listVillageTV.text = kolagaram.kolagaram?.villageName
                binding.digitalDoorNumberLayout.tvDigitalDoorNumberValue.text = kolagaram.kolagaram?.geoId

                // When the decoded result is null, setImageBitmap receives null and the row shows
                // no bitmap.
                val decodeBase64Image = ImageUtils.decodeBase64Image(kolagaram.kolagaram?.image.toString())

                binding.listImageView.setImageBitmap(decodeBase64Image?.let { ImageUtils.byteArrayToBitmap(it) })

                PropertyUtils.displayDigitalDoorNumInListItem(binding.digitalDoorNumberLayout.llDigitalDoorNumberLayout)
                PropertyUtils.updateDataUploadIndicatorColour(
                    kolagaram.kolagaram?.isDataSync,
                    kolagaram.kolagaram?.isFromServer,
                    kolagaram.kolagaram?.responseErrorMsg,
                    binding.dataUploadIndicator
                )
                PropertyUtils.updateAuthorizeIndicatorImage(
                    kolagaram.kolagaram?.serverAuthorizedStatus,
                    kolagaram.kolagaram?.isAuthorizedLocal,
                    binding.dataAuthorizeIndicatorIV
                )

               // This click passes the filtered item directly, without the lookup used for
               // itemView.
               binding.viewForeground.setOnClickListener{
                   listener(kolagaram)
               }

            }
            catch (e:Exception){
                Log.i(TAG, e.message?:"")
            }
        }

        /**
         * Only the four text fields are reset; the image and the indicators keep whatever they
         * last showed.
         */
        @SuppressLint("VisibleForTests")
        override fun clear() {

            binding.listCategoryTV.text = ""
            binding.listNameTV.text = ""
            binding.listVillageTV.text = ""
            binding.digitalDoorNumberLayout.tvDigitalDoorNumberValue.text= ""
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * An empty or null query returns the full list. Otherwise the query is lowercased and
             * split on whitespace, and a record is kept only if every term appears as a substring
             * of one lowercased text. That text joins the name, the goods type, and each owner's
             * name, aid and mobile.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val charString = charSequence?.toString().orEmpty()
                // The result is shown only by publishResults, on the main thread.
                val results: List<KolModel>?

                if (charString.isEmpty()) {
                    results = kolagaramList
                } else {
                    // A leading space gives an empty first term, for example " ravi" splits into
                    // "" and "ravi". The empty term is contained in any text, so it rejects
                    // nothing.
                    val searchTerms =
                        charString.lowercase(Locale.ROOT).split("\\s+".toRegex()) // Split by whitespace

                    val filteredList = kolagaramList.orEmpty().filter { kol ->
                        val searchableText = sequenceOf(
                            kol.kolagaram?.kolagaramName,
                            kol.kolagaram?.goodsType
                        )
                            .filterNotNull()
                            .joinToString(" ")
                            .lowercase(Locale.ROOT) +
                                " " + (kol.kolOwners?.joinToString(" ") { owner ->
                            listOfNotNull(owner.name, owner.aid, owner.mobile)
                                .joinToString(" ")
                        }?.lowercase(Locale.ROOT) ?: "")

                        // For example, "ravi 98" keeps a record whose owner name contains "Ravi"
                        // and whose mobile contains "98", even though the two terms match
                        // different fields.
                        searchTerms.all { searchableText.contains(it) }
                    }

                    results = filteredList
                }

                return FilterResults().apply {
                    values = results
                }
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                val values = filterResults?.values
                // A null result becomes an empty list, which shows the empty row.
                kolagaramListFiltered = if (values == null) ArrayList() else values as List<KolModel>
                // The sort also applies when the query is empty, so the full list is displayed
                // newest first. Records with a null createdTime count as smallest and end up last.
                kolagaramListFiltered = kolagaramListFiltered?.sortedByDescending { it.kolagaram?.createdTime }
                notifyDataSetChanged()
            }
        }
    }

    companion object {
        /**
         * VIEW_TYPE_EMPTY is 0 and VIEW_TYPE_NORMAL is 1; getItemViewType returns only these two
         * values.
         */
        private val TAG = KolagaramListAdapter::class.java.simpleName
        const val VIEW_TYPE_NORMAL = 1
        const val VIEW_TYPE_EMPTY = 0
    }
}
