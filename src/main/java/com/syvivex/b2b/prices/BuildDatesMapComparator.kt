package com.syvivex.b2b.prices

//Сортировка словаря по датам по возрастанию (от старых к новым)
class BuildDatesMapComparator<T> : Comparator<T> {
    /**
     * Elements must be Strings or the cast fails; compares them as plain strings, ascending.
     */
    override fun compare(o1: T, o2: T): Int = compareValues(
            o1 as String, o2 as String)
}
