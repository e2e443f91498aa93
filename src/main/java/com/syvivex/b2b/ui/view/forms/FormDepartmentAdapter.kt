/*
 * Supplies the delivery departments of one city to an autocomplete dropdown, filtered by the typed
 * text and by what the current order allows. The owner sets cityRef, weight, volume, totalPrice
 * and hasItemsWithCrate before filtering runs, because DataFilter reads them each time it builds
 * its query. performFiltering builds a SQL query, runs it through the DAO and returns the rows.
 * publishResults then replaces the adapter contents, and getView shows each department's
 * description.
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
import com.syvivex.b2b.data.enums.NovaPoshtaDepartmentType
import com.syvivex.b2b.data.model.NovaPoshtaDepartment
import com.syvivex.b2b.di.Injector
import java.util.Locale
import timber.log.Timber
import ua.com.evnotia.demo.R

class FormDepartmentAdapter(context: Context)
    : ArrayAdapter<NovaPoshtaDepartment>(context, R.layout.item_autocomplete_dropdown_multiline) {

    var cityRef: String? = null
    var weight = 0.0
    var volume = 0.0
    var totalPrice = 0.0
    var hasItemsWithCrate: Boolean = false

    override fun getFilter(): Filter {
        return filter
    }

    inner class DataFilter : Filter() {

        private val dao = Injector.component.novaPoshtaDao()

        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Without a city no query is made, and the dropdown becomes empty.
            val cityRef = cityRef ?: return FilterResults().also {
                it.count = 0
                it.values = emptyList<NovaPoshtaDepartment>()
            }
            val cityRefRefined = cityRef

            // Passing any one of these thresholds, for example a weight of 25, is enough to leave
            // out the POSTHOMAT type below, unless crate items apply.
            val weightRefinement = weight > 20
            val volumeRefinement = volume > 0.072
            val priceRefinement = totalPrice > 10000

            val query = buildString {
                append("SELECT * FROM np_department")
                // The city reference is passed as a bind argument
                append(" WHERE np_department.cityRef=?")
                append(" AND np_department.maxWeightAllowed>=$weight")
                append(" AND np_department.maxVolumeAllowed>=$volume")

                // Crate items take precedence: only the cargo department type is kept, whatever
                // the refinements say.
                if (hasItemsWithCrate) {
                    append(" AND np_department.typeOfWarehouse=${NovaPoshtaDepartmentType.CARGO_DEPARTMENT.index}")
                } else if (weightRefinement || volumeRefinement || priceRefinement) {
                    append(" AND np_department.typeOfWarehouse!=${NovaPoshtaDepartmentType.POSTHOMAT.index}")
                }

                if (constraint != null) {
                    // Backslashes are doubled before % and _ get their escape backslash, so those
                    // added escapes are not doubled as well. Each space-separated word must then
                    // appear in searchIndex; for example, "kyiv 5" gives two LIKE clauses joined
                    // by AND.
                    constraint.toString().toLowerCase(Locale.ROOT)
                        .replace("'", "")
                        .replace("\\", "\\\\")
                        .replace("%", "\\%")
                        .replace("_", "\\_")
                        .split(" ").forEach { word ->
                            append(" AND ")
                            append("np_department.searchIndex LIKE '%$word%' ESCAPE '\\'")
                        }
                }
                append(" ORDER BY np_department.number")
            }

            Timber.d("${query}departments query: ")

            // cityRefRefined fills the single ? placeholder; every other value is already written
            // into the query text.
            val list = dao.queryDepartments(SimpleSQLiteQuery(query, arrayOf<Any>(cityRefRefined)))

            return FilterResults().also {
                it.count = list.size
                it.values = list
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            clear()
            // The cast holds because performFiltering always stores a List in values, including
            // the empty one for a missing city.
            addAll(results.values as List<NovaPoshtaDepartment>)
            notifyDataSetChanged()
        }
    }

    private val filter = DataFilter()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView
                ?: (parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.item_autocomplete_dropdown_multiline, parent, false)

        // A missing item shows as empty text instead of failing.
        view.findViewById<TextView>(R.id.textView).text = getItem(position)?.description ?: ""
        return view
    }
}
