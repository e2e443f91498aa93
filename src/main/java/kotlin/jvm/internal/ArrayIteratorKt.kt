/*
 * Implements zzdx: its zza returns the result of the zzno.zza.zza().zzd() chain. It also exposes a
 * shared instance and a checkArgument helper that throws when a precondition does not hold.
 */
package kotlin.jvm.internal

import com.google.android.gms.internal.measurement.zzno
import com.google.android.gms.measurement.internal.zzdx
import com.google.android.gms.measurement.internal.zzea
import com.syvivex.b2b.data.enums.Currency
import com.syvivex.b2b.data.model.ExtendedCartProduct
import com.syvivex.b2b.data.model.PricePolicy
import com.syvivex.b2b.data.model.SearchResult
import com.syvivex.b2b.data.model.isComposition
import com.syvivex.b2b.data.model.isDefective
import com.syvivex.b2b.data.model.isDefectiveProduct
import com.syvivex.b2b.data.model.isSingleProduct
import com.syvivex.b2b.data.preference.ExchangeRate
import com.syvivex.b2b.extensions.isZero
import com.syvivex.b2b.prices.markup
import java.math.BigDecimal
import java.math.BigDecimal.ONE
import java.math.BigDecimal.ZERO
import kotlin.math.manualPriceWholesaleUAH
import kotlin.math.manualRefWholesaleUAH
import kotlin.math.wholesaleBnUAH

class ArrayIteratorKt : zzdx {
    override fun zza(): Any? {
        val zzaG = zzea.zzaG
        return zzno.zza.zza().zzd()
    }

    companion object {
        /**
         * A single shared instance, created when the companion object is initialised.
         */
        @JvmField
        val zza = ArrayIteratorKt()

        @JvmStatic
        fun checkArgument(b: Boolean) {
            if(!b) throw  IllegalArgumentException()
        }

    }
}
