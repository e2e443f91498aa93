/*
 * Holds the catalog screen's navigation arguments: an array of catalog type codes and the selected
 * index. Because an IntArray compares by reference, equals and hashCode compare and hash the array
 * by its contents. fromBundle rebuilds the object and throws IllegalArgumentException when either
 * key is missing or the array is null.
 */
package com.syvivex.b2b.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

class CatalogFragmentArgs(
  val catalogTypes: IntArray,
  val selectedIndex: Int
) : NavArgs {
  override fun toString(): String {
    return "CatalogFragmentArgs(" +
            "catalogTypes=" + catalogTypes.contentToString() + ", " +
            "selectedIndex=" + selectedIndex +
        ")"
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CatalogFragmentArgs) return false
    if (!catalogTypes.contentEquals(other.catalogTypes)) return false
    if (selectedIndex != other.selectedIndex) return false
    return true
  }

  override fun hashCode(): Int {
    // Example: catalogTypes [1, 2] hashes to 31*(31*1+1)+2 = 994, and with selectedIndex 0 the
    // result is 31*994+0 = 30814.
    var result = catalogTypes.contentHashCode()
    result = 31 * result + selectedIndex
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CatalogFragmentArgs {
      bundle.setClassLoader(CatalogFragmentArgs::class.java.classLoader)
      val __catalogTypes : IntArray?
      if (bundle.containsKey("catalogTypes")) {
        __catalogTypes = bundle.getIntArray("catalogTypes")
        // The key can be present while its value is null, and that case is rejected as well.
        if (__catalogTypes == null) {
          throw IllegalArgumentException("Argument \"catalogTypes\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"catalogTypes\" is missing and does not have an android:defaultValue")
      }
      val __selectedIndex : Int
      if (bundle.containsKey("selectedIndex")) {
        __selectedIndex = bundle.getInt("selectedIndex")
      } else {
        throw IllegalArgumentException("Required argument \"selectedIndex\" is missing and does not have an android:defaultValue")
      }
      return CatalogFragmentArgs(__catalogTypes, __selectedIndex)
    }
  }
}
