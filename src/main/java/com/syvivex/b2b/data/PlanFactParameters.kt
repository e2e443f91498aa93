/*
 * Holds optional filter values (references, a date, a back title and a plan/fact type) and passes
 * them between Android components as a Parcelable. Each field is written as a presence byte,
 * followed by its value only when it is non-null. The Parcel constructor reads the fields back in
 * the same order. apply copies all fields from another instance into this one, while clone builds
 * a new instance with the current values.
 */
package com.syvivex.b2b.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.syvivex.b2b.extensions.readBooleanValue

@Keep
class PlanFactParameters(
    var backTitle: String? = null,
    var productGroupRef: String? = null,
    var functionalAttributeRef: String? = null,
    var departmentRef: String? = null,
    var managerRef: String? = null,
    var clientRef: String? = null,
    var date: String? = null,
    var directorRef: String? = null,
    var planFactType: Int? = null) : Parcelable {

    /**
     * Reads values in writeToParcel's order, each one only when its presence flag is set, so a
     * mismatch shifts every later field. Example: a null backTitle and productGroupRef "A" are
     * written as 0, 1, "A" and read back as null and "A".
     */
    constructor(parcel: Parcel) : this() {
        backTitle = if (parcel.readBooleanValue()) parcel.readString() else null
        productGroupRef = if (parcel.readBooleanValue()) parcel.readString() else null
        functionalAttributeRef = if (parcel.readBooleanValue()) parcel.readString() else null
        departmentRef = if (parcel.readBooleanValue()) parcel.readString() else null
        managerRef = if (parcel.readBooleanValue()) parcel.readString() else null
        clientRef = if (parcel.readBooleanValue()) parcel.readString() else null
        date = if (parcel.readBooleanValue()) parcel.readString() else null
        directorRef = if (parcel.readBooleanValue()) parcel.readString() else null
        planFactType = if (parcel.readBooleanValue()) parcel.readInt() else null
    }

    /**
     * Copies every field, nulls included, so fields that are missing in params are cleared here.
     */
    fun apply(params: PlanFactParameters) {
        backTitle = params.backTitle
        productGroupRef = params.productGroupRef
        functionalAttributeRef = params.functionalAttributeRef
        departmentRef = params.departmentRef
        managerRef = params.managerRef
        clientRef = params.clientRef
        date = params.date
        directorRef = params.directorRef
        planFactType = params.planFactType
    }

    /**
     * Each read creates a new instance, so later changes to either object do not affect the other.
     */
    val clone: PlanFactParameters
        get() {
        return PlanFactParameters(backTitle, productGroupRef, functionalAttributeRef,
                departmentRef, managerRef, clientRef, date, directorRef, planFactType)
    }

    /**
     * A new field must take the same position here and in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if(backTitle != null) 1 else 0)
        backTitle?.let { parcel.writeString(backTitle) }
        parcel.writeByte(if(productGroupRef != null) 1 else 0)
        productGroupRef?.let { parcel.writeString(productGroupRef) }
        parcel.writeByte(if(functionalAttributeRef != null) 1 else 0)
        functionalAttributeRef?.let { parcel.writeString(functionalAttributeRef) }
        parcel.writeByte(if(departmentRef != null) 1 else 0)
        departmentRef?.let { parcel.writeString(departmentRef) }
        parcel.writeByte(if(managerRef != null) 1 else 0)
        managerRef?.let { parcel.writeString(managerRef) }
        parcel.writeByte(if(clientRef != null) 1 else 0)
        clientRef?.let { parcel.writeString(clientRef) }
        parcel.writeByte(if(date != null)  1 else 0)
        date?.let { parcel.writeString(date) }
        parcel.writeByte(if(directorRef != null) 1 else 0)
        directorRef?.let { parcel.writeString(directorRef) }
        // Written with writeInt, so the constructor reads it back with readInt.
        parcel.writeByte(if(planFactType == null) 0 else 1)
        planFactType?.let { parcel.writeInt(planFactType!!) }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable mechanism can find it; newArray returns an array
     * of nulls.
     */
    companion object CREATOR : Parcelable.Creator<PlanFactParameters> {
        override fun createFromParcel(parcel: Parcel): PlanFactParameters {
            return PlanFactParameters(parcel)
        }

        override fun newArray(size: Int): Array<PlanFactParameters?> {
            return arrayOfNulls(size)
        }
    }
}
