/*
 * Array helpers for lookup, single-element extraction, sorting and list conversion. The list
 * conversions share one size rule. An empty array gives the shared EmptyList, a one-element array
 * gives listOf that element, and only larger arrays are copied into a new ArrayList.
 */
package kotlin.collections

import java.util.ArrayList
import java.util.Arrays

class ArraysKt : ArraysKt___ArraysJvmKt() {

    companion object {
        @JvmStatic
        fun indexOf(array: Array<out Any?>, element: Any?): Int {
            // A null search value is matched in its own loop so equals is only called on a
            // non-null value. For example, ["a", null] searched for null gives 1, and an array
            // with no match gives -1.
            if (element == null) {
                val length = array.size
                for (i in 0 until length) {
                    if (array[i] == null) {
                        return i
                    }
                }
            } else {
                val length = array.size
                for (i in 0 until length) {
                    if (element == array[i]) {
                        return i
                    }
                }
            }
            return -1
        }

        @JvmStatic
        fun single(array: CharArray): Char {
            val length = array.size
            // Empty and multi-element arrays fail with different exception types, so callers can
            // tell the two cases apart.
            if (length == 0) {
                throw NoSuchElementException("Array is empty.")
            }
            if (length != 1) {
                throw IllegalArgumentException("Array has more than one element.")
            }
            return array[0]
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun sorted(array: CharArray): List<*> {
            // The chars are boxed so Arrays.sort can order them by char value; for example, ['c',
            // 'a', 'b'] becomes [a, b, c].
            val characters = arrayOfNulls<Char>(array.size)
            val length = array.size
            for (i in 0 until length) {
                characters[i] = array[i]
            }
            val comparables = characters as Array<Comparable<Any>>
            // Zero or one element is already in order, so sorting is skipped.
            if (comparables.size > 1) {
                Arrays.sort(comparables)
            }
            return ArraysKt___ArraysJvmKt.asList(characters)
        }

        @JvmStatic
        fun toList(array: Array<out Any?>): List<*> {
            val length = array.size
            return if (length != 0) {
                if (length != 1) toMutableList(array) else CollectionsKt__CollectionsKt.listOf(array[0])
            } else {
                EmptyList.INSTANCE
            }
        }

        @JvmStatic
        fun toMutableList(array: Array<out Any?>): ArrayList<Any?> {
            // The ArrayList constructor copies the elements, so later changes to the list do not
            // write back to the array.
            return ArrayList<Any?>(ArrayAsCollection(array, false))
        }

        @JvmStatic
        fun toList(array: LongArray): List<*> {
            val length = array.size
            val list: List<*>
            if (length != 0) {
                if (length != 1) {
                    // The list is presized to the array length, so adding each boxed Long never
                    // triggers a resize.
                    val arrayList = ArrayList<Long>(array.size)
                    list = arrayList
                    val size = array.size
                    for (i in 0 until size) {
                        arrayList.add(array[i])
                    }
                } else {
                    list = CollectionsKt__CollectionsKt.listOf(array[0])
                }
            } else {
                list = EmptyList.INSTANCE
            }
            return list
        }
    }
}
