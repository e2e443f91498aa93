/*
 * Stores a PlanFactParameters in a Bundle under the key "params" and reads it back as a typed
 * argument holder. At runtime it checks whether the class is Parcelable or Serializable and stores
 * it accordingly. toBundle and fromBundle must use the same key. The fragment builds its arguments
 * with toBundle.
 */
package com.syvivex.b2b.ui.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.syvivex.b2b.data.PlanFactParameters
import java.io.Serializable

data class PlanFactClientsFragmentArgs(val params: PlanFactParameters) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a class that implements both interfaces is stored as a
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(PlanFactParameters::class.java)) {
      result.putParcelable("params", this.params as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PlanFactParameters::class.java)) {
      result.putSerializable("params", this.params as Serializable)
    } else {
      throw UnsupportedOperationException(" must implement Parcelable or Serializable or must be an Enum." +
          PlanFactParameters::class.java.name)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PlanFactClientsFragmentArgs {
      // The class loader is set so that the bundle can rebuild the app's own parameter class when
      // it unparcels.
      bundle.setClassLoader(PlanFactClientsFragmentArgs::class.java.classLoader)
      val params: PlanFactParameters?
      if (bundle.containsKey("params")) {
        if (Parcelable::class.java.isAssignableFrom(PlanFactParameters::class.java) ||
            Serializable::class.java.isAssignableFrom(PlanFactParameters::class.java)) {
          // bundle.get returns the stored value in whichever form it was saved, so a single cast
          // covers both cases.
          params = bundle.get("params") as PlanFactParameters?
        } else {
          throw UnsupportedOperationException(" must implement Parcelable or Serializable or must be an Enum." +
              PlanFactParameters::class.java.name)
        }
        // A key that is present but holds null is rejected, just as a missing key is rejected
        // below.
        if (params == null) {
          throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"params\" is missing and does not have an android:defaultValue")
      }
      return PlanFactClientsFragmentArgs(params)
    }
  }
}
