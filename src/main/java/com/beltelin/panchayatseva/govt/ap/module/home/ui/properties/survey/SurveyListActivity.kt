package com.beltelin.panchayatseva.govt.ap.module.home.ui.properties.survey

import android.os.Bundle
import android.widget.EditText
import android.widget.Filterable
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltelin.panchayatseva.govt.ap.R
import com.beltelin.panchayatseva.govt.ap.module.home.ui.BaseActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Host of one survey list: loads the models of all villages off the main thread, gives them to the
 * adapter's constructor and sends the search text to the adapter's filter. A row tap shows
 * "<name> (<digital door number>)" of the record the adapter handed over.
 */
abstract class SurveyListActivity<M, A>(@StringRes private val titleRes: Int) : BaseActivity()
        where A : RecyclerView.Adapter<*>, A : Filterable {

    /** Read by the adapter for its empty text. This screen lists all villages, so it stays false. */
    var isFromVillageFilter: Boolean = false

    private var adapter: A? = null

    private lateinit var recyclerView: RecyclerView

    /** Runs on the IO dispatcher. */
    protected abstract suspend fun loadModels(): List<M>

    protected abstract fun createAdapter(models: List<M>): A

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey_list)
        setTitle(titleRes)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        findViewById<EditText>(R.id.search_edit_text).sendSearchTo { adapter }
        myScope.launch {
            showList(withContext(dispatcherIO) { loadModels() })
        }
    }

    protected open fun showList(models: List<M>) {
        adapter = createAdapter(models).also { recyclerView.adapter = it }
    }

    open fun showInfoMessage(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    protected fun showTappedRecord(name: String?, geoId: String?) {
        showInfoMessage(getString(R.string.list_item_tapped, name, geoId))
    }
}
