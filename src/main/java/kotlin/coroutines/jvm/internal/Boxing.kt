/*
 * Implements zzdx and exposes a shared instance, together with stateless static helpers. The
 * helpers box an Int, measure a point's distance to the furthest corner of a rectangle, and run
 * two index-based routines over a zzae. Both routines call a callback with the element, its index
 * as a zzah and the array itself. One collects callback results filtered by their truth value, and
 * the other folds elements into a single value the way a reduce does.
 */
package kotlin.coroutines.jvm.internal

import com.google.android.gms.internal.measurement.zzae
import com.google.android.gms.internal.measurement.zzag
import com.google.android.gms.internal.measurement.zzah
import com.google.android.gms.internal.measurement.zzai
import com.google.android.gms.internal.measurement.zzao
import com.google.android.gms.internal.measurement.zzap
import com.google.android.gms.internal.measurement.zzg
import com.google.android.gms.internal.measurement.zzmz
import com.google.android.gms.measurement.internal.zzdx
import com.google.android.gms.measurement.internal.zzea
import com.journeyapps.barcodescanner.Util
import com.syvivex.b2b.data.model.DeliveryCartItem
import com.syvivex.b2b.data.model.FactToday
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.hypot

open class Boxing : zzdx {
    override fun zza(): Any? {
        val zzaG = zzea.zzaG
        return zzmz.zza.zzb.zza().zza()

    }


    companion object {
        /**
         * A single shared instance, created when the companion object is initialised.
         */
        @JvmField
        val zza = Boxing()

        /**
         * The Integer constructor always allocates a new object, so two calls with the same value
         * never return the same reference.
         */
        @JvmStatic
        fun boxInt(value: Int): java.lang.Integer = java.lang.Integer(value)

        /**
         * Get distance to a furthest from ([x],[y]) corner
         * of the rectangle from (0, 0) to ([width],[height])
         */
        @JvmStatic
        fun distanceToFurthestCorner(
            x: Float,
            y: Float,
            width: Float,
            height: Float
        ): Float {
            val topLeft = hypot((0f - x).toDouble(), (0f - y).toDouble()).toFloat()
            val topRight = hypot((width - x).toDouble(), (0f - y).toDouble()).toFloat()
            val bottomRight = hypot((width - x).toDouble(), (height - y).toDouble()).toFloat()
            val bottomLeft = hypot((0f - x).toDouble(), (height - y).toDouble()).toFloat()
            // Strict comparisons mean a tie goes to the later corner in the chain, which has the
            // same distance anyway. Example: x=1, y=1, width=4, height=3 gives about 1.41, 3.16,
            // 3.61 and 2.24, so bottomRight (3.61) is returned.
            return if (topLeft > topRight && topLeft > bottomRight && topLeft > bottomLeft) {
                topLeft
            } else if (topRight > bottomRight && topRight > bottomLeft) {
                topRight
            } else if (bottomRight > bottomLeft) {
                bottomRight
            } else {
                bottomLeft
            }
        }

        // Keeps the elements whose callback result matches [inputKey], stopping at a result equal to [keepTruthy]
        @JvmStatic
        fun zzc(
            `arguments`: zzae, callContext: zzg,
            callback: zzao,
            keepTruthy: Boolean?,
            inputKey: Boolean?
        ): zzae {
            val output = zzae()
            val keys = `arguments`.zzg()
            while (keys.hasNext()) {
                val i = keys.next()
                // Only indices for which zzo(i) is true reach the callback; all other keys are
                // skipped.
                if (`arguments`.zzo(i)) {
                    val result = callback.zza(
                        callContext, listOf(
                            `arguments`.zzl(i),
                            zzah(i.toDouble()), `arguments`
                        )
                    )
                    // A result whose zze() equals keepTruthy ends the scan at once, and that
                    // result is not stored.
                    if (result.zze() == keepTruthy) {
                        break
                    }
                    // A null inputKey turns this filter off, so every result that gets past the
                    // break is kept.
                    if (inputKey != null && result.zze() != inputKey) {
                        continue
                    }
                    // Stores the callback's result, not the original element, under the same index
                    // i.
                    output.zzn(i, result)
                }
            }
            return output
        }

        // Folds the array elements with the callback, starting from the optional initial value
        @JvmStatic
        fun zzb(
            `arguments`: zzae, callContext: zzg,
            params: ArrayList<zzap?>, reverseOrder: Boolean): zzap? {
            Util.zzb("reduce", 1, params)
            Util.zzc("reduce", 2, params)
            val callbackValue = callContext.zza(params[0])
            if (callbackValue !is zzai) {
                throw IllegalArgumentException(
                    "Callback should be a method"
                )
            }
            val callback = callbackValue as zzai
            var previousValue: zzap? = null
            // With two params, the second one, once evaluated, is the starting accumulator. With
            // one param, an empty array has nothing to start from, so it throws.
            if (params.size == 2) {
                val initialValue = callContext.zza(params[1])
                if (initialValue is zzag) {
                    throw IllegalArgumentException(
                        "Failed to parse initial value"
                    )
                }
                previousValue = initialValue
            } else {
                if (`arguments`.zzh() == 0) {
                    throw IllegalStateException("Empty array with no initial value error")
                }
            }
            val len = `arguments`.zzh()
            // When reverseOrder is true, the walk goes upward from 0 to len-1 with step 1. When it
            // is false, it goes downward from len-1 to 0 with step -1.
            var i = if (reverseOrder) 0 else len - 1
            val end = if (reverseOrder) len - 1 else 0
            var step = -1
            if (true == reverseOrder) {
                step = 1
            }
            // With no initial value, the first element visited becomes the accumulator, and the
            // walk moves one step past it.
            if (previousValue == null) {
                previousValue = `arguments`.zzl(i)
                i += step
            }
            // (end - i) * step stays non-negative only while i has not passed end. Example: len=3,
            // reverseOrder=false, no initial value gives accumulator zzl(2) and then visits 1 and
            // 0. At i=-1 the product is -1 and the loop stops. An empty array with an initial
            // value runs no iterations and returns that value.
            while ((end - i) * step >= 0) {
                if (`arguments`.zzo(i)) {
                    previousValue = callback.zza(
                        callContext, java.util.Arrays.asList(
                            previousValue,
                            `arguments`.zzl(i), zzah(i.toDouble()), `arguments`
                        )
                    )
                    // The check runs after every callback call, so the first zzag result aborts
                    // the whole fold.
                    if (previousValue is zzag) {
                        throw IllegalStateException("Reduce operation failed")
                    }
                }
                i += step
            }
            return previousValue
        }
    }
}
