/*
 * Builds a dropdown of area rows that narrows as the user types, by querying the local database
 * instead of filtering a list in memory. The adapter gives its single DataFilter to the host view.
 * The filter builds a LIKE query with bound arguments on Android's background filtering thread.
 * publishResults then swaps the fetched rows into the adapter on the UI thread.
 */
package com.syvivex.b2b.ui.view.forms

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import com.syvivex.b2b.data.dao.NovaPoshtaDao
import com.syvivex.b2b.data.model.NovaPoshtaArea
import com.syvivex.b2b.di.Injector
import timber.log.Timber
import ua.com.evnotia.demo.R
import java.util.Locale

class FormAreaAdapter(context: Context) : ArrayAdapter<NovaPoshtaArea>(context, R.layout.item_autocomplete_dropdown) {
    private val filter = DataFilter()

    override fun getFilter(): Filter = filter

    inner class DataFilter : Filter() {
        val dao: NovaPoshtaDao = Injector.component.novaPoshtaDao()

        @Suppress("IMPLICIT_CAST_TO_ANY")
        override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
            val sql = StringBuilder()
            val args = ArrayList<Any>()
            sql.append("SELECT * FROM np_area")

            // A null constraint adds no WHERE clause, so every area is listed in description
            // order.
            if (constraint != null) {
                sql.append(" WHERE ")
                // Each space-separated word becomes one prefix condition joined with AND; "kyi ob"
                // yields two LIKE clauses with args "kyi%" and "ob%". An empty constraint splits
                // into one empty word, whose "%" matches every row.
                for ((idx, word) in constraint.toString().toLowerCase(Locale.ROOT)
                        .replace("'", "")
                        .replace("\\", "\\\\")
                        .replace("%", "\\%")
                        .replace("_", "\\_")
                        .split(" ")
                        .withIndex()) {
                    if (idx > 0) {
                        sql.append(" AND ")
                    }
                    sql.append("np_area.searchIndex LIKE ? ESCAPE '\\'")
                    args.add("$word%")
                }
            }
            sql.append(" ORDER BY np_area.description")

            Timber.d("$sql" + "city query: ")

            val query = SimpleSQLiteQuery(sql.toString(), args.toTypedArray())
            val queryResult = dao.queryAreas(query)

            return FilterResults().apply {
                count = queryResult.size
                values = queryResult
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: Filter.FilterResults?) {
            clear()
            // The adapter is cleared first, so each pass replaces the previous rows rather than
            // adding to them.
            addAll(results!!.values as List<NovaPoshtaArea>)
            notifyDataSetChanged()
        }
    }
}
