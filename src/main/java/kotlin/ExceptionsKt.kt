/*
 * Supplies a new empty ArrayDeque on each construct call for Gson object construction. The
 * companion holds a shared instance and a helper that records one throwable as suppressed by
 * another.
 */
package kotlin

import com.google.android.gms.internal.measurement.zzmz
import com.google.android.gms.measurement.internal.zzdx
import com.google.android.gms.measurement.internal.zzea
import com.google.gson.internal.ObjectConstructor
import java.util.ArrayDeque
import kotlin.internal.PlatformImplementationsKt

class ExceptionsKt : zzdx, ObjectConstructor<Any> {

    override fun construct(): Any {
        return ArrayDeque<Any>()
    }

    override fun zza(): Any? {
        val list: List<*>? = zzea.zzaG
        return zzmz.zza.zzb.zza().zza()
    }

    companion object {
        @JvmField
        val zza = ExceptionsKt()

        @JvmStatic
        fun addSuppressed(e: Throwable, exception: Throwable) {
            // A throwable never suppresses itself
            if (e !== exception) {
                // Delegates to the implementation held in
                // PlatformImplementationsKt.IMPLEMENTATIONS.
                PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(e, exception)
            }
        }
    }
}
