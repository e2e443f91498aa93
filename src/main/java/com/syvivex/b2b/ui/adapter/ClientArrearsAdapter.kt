/*
 * Shows a client's debts as one row per DayPeriod, each holding a USD total. updateData rebuilds
 * the totals from a Client and then refreshes the list. onBindViewHolder reads the rows back in
 * the same order. Until updateData is first called, the map is empty and the list shows nothing.
 */
package com.syvivex.b2b.ui.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.enums.DayPeriod
import com.syvivex.b2b.data.model.Client
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.extensions.bindWith
import com.syvivex.b2b.extensions.formatWholesalePriceUAH
import com.syvivex.b2b.prices.convertTo
import java.math.BigDecimal
import ua.com.evnotia.databinding.ItemArrearBinding
import ua.com.evnotia.demo.R

class ClientArrearsAdapter(
        private val exchangeRate: ExchangeRate
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Keeps insertion order, so the rows follow the DayPeriod.values() order.
     */
    private val periodsToArrears = mutableMapOf<DayPeriod, BigDecimal>()

    fun updateData(client: Client) {
        periodsToArrears.clear()
        // Seeds every period with zero, so each period gets a row even when no arrears fall in its
        // range.
        periodsToArrears += DayPeriod.values().map { it to BigDecimal.ZERO }.toMap()

        // Assigning to a key that already exists only replaces its value, so changing the map
        // during this loop does not disturb the iteration.
        periodsToArrears.forEach { (dayPeriod, _) ->
            when (dayPeriod) {
                // These two rows add up the nullable total arrears, counting null as zero. For
                // example, amounts of 100 and null give 100 after conversion.
                DayPeriod.SUM, DayPeriod.NON_EXPIRED -> {
                    periodsToArrears[dayPeriod] = client.arrears
                            .filter { it.delayDays in dayPeriod.range }
                            .fold(BigDecimal.ZERO) { acc, arrears ->
                                acc.add(arrears.arrears?.convertTo(
                                        currencyFrom = arrears.currency,
                                        currencyTo = Currency.USD,
                                        rate = exchangeRate.rate
                                ) ?: BigDecimal.ZERO)
                            }
                }
                else -> {
                    // All other periods add up overdueArrears. Every amount is converted to USD
                    // before it is summed, so mixed currencies can be added together.
                    periodsToArrears[dayPeriod] = client.arrears
                            .filter { it.delayDays in dayPeriod.range }
                            .fold(BigDecimal.ZERO) { acc, arrears ->
                                acc.add(arrears.overdueArrears.convertTo(
                                        currencyFrom = arrears.currency,
                                        currencyTo = Currency.USD,
                                        rate = exchangeRate.rate
                                ))
                            }
                }
            }

        }

        notifyDataSetChanged()
    }

    class Holder(val binding: ItemArrearBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount() = periodsToArrears.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Copies the map to a list on each bind, so position indexes the insertion order.
        val (period, arrears) = periodsToArrears.toList()[position]

        with((holder as Holder).binding) {
            // Fixed to USD to match the conversion in updateData.
            val currency = Currency.USD
            val textPeriod = root.context.getText(period.resId)
            val textPrice = arrears.formatWholesalePriceUAH(true)
            val currencyName = currency.currencyName
            this.textPeriod.text = textPeriod
            this.textPrice.setText(textPrice, null)
            this.textCurrency.text = currencyName

            // Both branches set a color, so a recycled row does not keep the SUM highlight.
            if (period == DayPeriod.SUM) {
                parent.setBackgroundColor(ContextCompat.getColor(root.context, R.color.background_light_dark))
            } else {
                parent.setBackgroundColor(ContextCompat.getColor(root.context, R.color.window_background))
            }
        }
    }

    /**
     * Always creates a Holder, which the cast in onBindViewHolder relies on.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(parent.bindWith(R.layout.item_arrear))
}
