/*
 * Builds a dropdown of city rows for one area, narrowed by typed words through a database query.
 * areaRef must be set before filtering; while it is null, every pass returns an empty list. The
 * query is built on the background filtering thread, and publishResults replaces the adapter
 * contents on the UI thread.
 */
package com.syvivex.b2b.ui.view.forms

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.syvivex.b2b.data.dao.NovaPoshtaDao
import com.syvivex.b2b.data.model.NovaPoshtaCity
import com.syvivex.b2b.di.Injector
import timber.log.Timber
import ua.com.evnotia.demo.R
import java.util.Locale

class FormCityAdapter(context: Context) : ArrayAdapter<NovaPoshtaCity>(context, R.layout.item_autocomplete_dropdown) {
    private val filter = DataFilter()
    var areaRef: String? = null

    override fun getFilter(): Filter = filter

    inner class DataFilter : Filter() {
        val dao: NovaPoshtaDao = Injector.component.novaPoshtaDao()

        @Suppress("IMPLICIT_CAST_TO_ANY")
        override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
            // The value is read once into a local, so the null check and the query use the same
            // value.
            val areaRef = areaRef
            val resultCities: List<NovaPoshtaCity> = if (areaRef == null) emptyList() else {
                val sql = StringBuilder()
                val args = ArrayList<Any>()
                sql.append("SELECT * FROM np_city")
                // The area condition always comes first, so every typed word is appended with AND.
                // For example, area "A" with text "lviv" gives areaRef=? AND searchIndex LIKE ?
                // with args "A" and "lviv%".
                sql.append(" WHERE np_city.areaRef=?")
                args.add(areaRef)

                if (constraint != null) {
                    for (word in constraint.toString().toLowerCase(Locale.ROOT)
                            .replace("'", "")
                            .replace("\\", "\\\\")
                            .replace("%", "\\%")
                            .replace("_", "\\_")
                            .split(" ")) {

                        sql.append(" AND np_city.searchIndex LIKE ? ESCAPE '\\'")
                        args.add("$word%")
                    }
                }
                sql.append(" ORDER BY np_city.description")

                Timber.d("$sql" + "city query: ")
                val query = SimpleSQLiteQuery(sql.toString(), args.toTypedArray())
                val queryResult = dao.queryCities(query)
                queryResult
            }

            return FilterResults().apply {
                this.count = resultCities.size
                this.values = resultCities
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
            clear()
            // The adapter is cleared before adding, so each result replaces the previous list
            // instead of extending it.
            addAll(results!!.values as List<NovaPoshtaCity>)
            notifyDataSetChanged()
        }
    }
}
