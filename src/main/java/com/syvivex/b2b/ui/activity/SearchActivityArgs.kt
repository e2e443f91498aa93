/*
 * Carries the SearchParameters argument for SearchActivity in and out of a Bundle under the key
 * "params", as a NavArgs holder. toBundle stores it as Parcelable or, failing that, Serializable.
 * fromBundle sets the class loader, then checks key presence, the type rule and non-null before
 * rebuilding the args.
 */
package com.syvivex.b2b.ui.activity

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.syvivex.b2b.data.SearchParameters
import java.io.Serializable

data class SearchActivityArgs(
    val params: SearchParameters
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The Parcelable branch wins when both interfaces apply; the checks test the declared
        // class, so the outcome is the same on every call.
        if (Parcelable::class.java.isAssignableFrom(SearchParameters::class.java)) {
            result.putParcelable("params", this.params as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchParameters::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(" must implement Parcelable or Serializable or must be an Enum." +
                    SearchParameters::class.java.name)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchActivityArgs {
            // Setting the class loader first lets the Bundle unmarshal the SearchParameters class
            // when it is read.
            bundle.classLoader = SearchActivityArgs::class.java.classLoader
            if (!bundle.containsKey("params")) {
                throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java.isAssignableFrom(SearchParameters::class.java)
                    && !Serializable::class.java.isAssignableFrom(SearchParameters::class.java)
                ) {
                    throw UnsupportedOperationException(" must implement Parcelable or Serializable or must be an Enum." +
                            SearchParameters::class.java.name)
                } else {
                    // A key that is present but holds null ends in this throw.
                    val params: SearchParameters =
                        bundle.get("params") as SearchParameters?
                            ?: throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                    return SearchActivityArgs(params)
                }
            }
        }
    }
}
