/*
 * Orders functional attributes by description in natural order, with any null description first.
 */
package com.syvivex.b2b.data.repository

import com.syvivex.b2b.data.model.FunctionalAttribute

class FunctionalAttributeComparator : Comparator<FunctionalAttribute> {
    override fun compare(first: FunctionalAttribute, second: FunctionalAttribute) =
        compareValues(first.description, second.description)
}
