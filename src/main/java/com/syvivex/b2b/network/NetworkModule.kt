package com.syvivex.b2b.network

import com.google.android.gms.internal.measurement.zzno
import com.google.android.gms.measurement.internal.zzdx
import com.google.android.gms.measurement.internal.zzea
import com.google.android.play.core.assetpacks.l
import com.google.android.play.core.internal.bq
import com.google.android.play.core.internal.cn
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.InstanceCreator
import com.google.gson.JsonSerializer
import com.google.gson.LongSerializationPolicy
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.internal.Excluder
import com.google.gson.internal.bind.TreeTypeAdapter
import com.google.gson.internal.bind.TypeAdapters
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.Executors

class NetworkModule : zzdx, cn {
    override fun a(): Any {
        // Each call builds a new single-threaded executor, so tasks submitted to one returned
        // executor run one at a time in submission order.
        val newSingleThreadExecutor = Executors.newSingleThreadExecutor(l.a)
        bq.b(newSingleThreadExecutor)
        return newSingleThreadExecutor
    }
    override fun zza(): Any {
        zzea.zzaG
        return zzno.zza.zza().zzn()
    }
    companion object {
        @JvmField
        val DEFAULT_INSTANCE = NetworkModule()
        @JvmField
        val ALTERNATE_INSTANCE = NetworkModule()
        @JvmStatic
        fun newGsonInstance(): Gson {
            val Excluder: Excluder = Excluder.DEFAULT
            val longSerializationPolicy: LongSerializationPolicy = LongSerializationPolicy.DEFAULT
            val identity: FieldNamingPolicy = FieldNamingPolicy.IDENTITY
            val instanceCreatorsForReflection: HashMap<Type, InstanceCreator<*>> = HashMap()
            val serializeNulls = true
            val arrayList: ArrayList<TypeAdapterFactory> = ArrayList<TypeAdapterFactory>()
            val arrayList2: ArrayList<TypeAdapterFactory> = ArrayList<TypeAdapterFactory>()
            // Registers BooleanGsonAdapter for the primitive boolean type
            val booleanType: Class<*> = Boolean::class.javaPrimitiveType!!
            val booleanAdapter: Any = BooleanGsonAdapter()
            val isSerializer = booleanAdapter is JsonSerializer<*>
            // Only an adapter that also implements InstanceCreator is registered for reflective
            // construction of the boolean type.
            if (booleanAdapter is InstanceCreator<*>) {
                instanceCreatorsForReflection[booleanType] = booleanAdapter
            }
            val typeToken = TypeToken.get(booleanType)
            // For a plain Class token the type equals its raw type, so this is true for the
            // primitive boolean.
            val matchRawType = typeToken.type == typeToken.rawType
            arrayList.add(TreeTypeAdapter.SingleTypeFactory(booleanAdapter, typeToken, matchRawType))
            if (booleanAdapter is TypeAdapter<*>) {
                @Suppress("UNCHECKED_CAST")
                arrayList.add(
                    TypeAdapters.newFactory(
                        TypeToken.get(booleanType) as TypeToken<Any>,
                        booleanAdapter as TypeAdapter<Any>
                    )
                )
            }
            // This leaves three slots beyond both lists. With one boolean factory (two if the
            // adapter is a TypeAdapter) and an empty second list, the capacity is 4 or 5.
            val stringCapacity =
                arrayList.size +
                        arrayList2.size + 3
            val arrayList3 = java.util.ArrayList<TypeAdapterFactory>(stringCapacity)
            arrayList3.addAll(arrayList)
            // The list is reversed so that the factory added last is consulted first.
            Collections.reverse(arrayList3)
            // A copy is reversed, so arrayList2 keeps its original order for the Gson constructor.
            val arrayList4 = java.util.ArrayList<TypeAdapterFactory>(arrayList2)
            Collections.reverse(arrayList4)
            arrayList3.addAll(arrayList4)
            return Gson(Excluder,identity, instanceCreatorsForReflection, serializeNulls, longSerializationPolicy,arrayList, arrayList2, arrayList3)
        }
    }
}
