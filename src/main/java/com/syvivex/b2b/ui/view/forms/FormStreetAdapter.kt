/*
 * Supplies street suggestions for an autocomplete field by querying the local np_street table for
 * one city and for every word the user typed. The filter builds a parameterised SQL query in
 * performFiltering and runs it through the DAO. publishResults then replaces the adapter's items
 * and tells the dropdown to redraw. cityRef must be set before the user types, because while it is
 * null every search returns an empty list.
 */
package com.syvivex.b2b.ui.view.forms

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.sqlite.db.SimpleSQLiteQuery
import com.syvivex.b2b.data.dao.NovaPoshtaDao
import com.syvivex.b2b.data.model.NovaPoshtaStreet
import com.syvivex.b2b.di.Injector
import java.util.Locale
import timber.log.Timber
import ua.com.evnotia.demo.R

class FormStreetAdapter(context: Context) :
    ArrayAdapter<NovaPoshtaStreet>(context, R.layout.item_autocomplete_dropdown_multiline) {

    /**
     * City the suggestions are limited to. While it is null, no query runs and the filter returns
     * an empty list.
     */
    var cityRef: String? = null

    init {
        setDropDownViewResource(R.layout.item_autocomplete_dropdown_multiline)
    }

    /**
     * Reuses convertView when one is given and inflates the multiline item layout otherwise. It
     * shows the street's description, or an empty string when there is no item at that position.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView
            ?: (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.item_autocomplete_dropdown_multiline, parent, false)
        val textView = view.findViewById<TextView>(R.id.textView)
        textView.text = getItem(position)?.description ?: ""
        return view
    }

    inner class DataFilter : Filter() {

        val dao: NovaPoshtaDao = Injector.component.novaPoshtaDao()

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val list = cityRef?.let {
                val query = StringBuilder()
                val args = ArrayList<Any>()
                query.append("SELECT * FROM np_street")
                query.append(" WHERE np_street.cityRef=?")
                args.add(it)
                // Backslashes are doubled before % and _ are escaped, so the backslashes added for
                // them are not doubled again. For example, "50%" becomes "50\%" and matches a
                // literal percent under ESCAPE '\'. Each space-separated word adds one AND LIKE
                // clause, so "shev 12" needs both words in searchIndex. Repeated spaces give an
                // empty word, "%%", which matches every row.
                constraint?.toString()?.lowercase(Locale.ROOT)
                    ?.replace("'", "")
                    ?.replace("\\", "\\\\")
                    ?.replace("%", "\\%")
                    ?.replace("_", "\\_")
                    ?.split(" ")
                    ?.forEach {
                        query.append(" AND ")
                        query.append("np_street.searchIndex LIKE ? ESCAPE '\\'")
                        // Words go in as bind arguments wrapped in %, so they match anywhere
                        // inside searchIndex.
                        args.add("%$it%")
                    }
                query.append(" ORDER BY np_street.description")
                val sql = query.toString()
                Timber.d("${sql}city query: ")
                dao.queryStreets(SimpleSQLiteQuery(sql, args.toTypedArray()))
            } ?: listOf()
            return FilterResults().apply {
                count = list.size
                values = list
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Replaces the whole list with the new results and does not merge them with the old
            // ones.
            clear()
            addAll(results!!.values as List<NovaPoshtaStreet>)
            notifyDataSetChanged()
        }

    }

    private val dataFilter = DataFilter()

    override fun getFilter(): Filter {
        return dataFilter
    }

}
