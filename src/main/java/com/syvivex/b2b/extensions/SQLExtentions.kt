package com.syvivex.b2b.extensions

/**
 * Appends "<column> IN ('a', 'b')" to this builder. A null list appends nothing, and an empty list
 * gives "<column> IN ()".
 */
inline fun StringBuilder.IN(column: String, function: () -> List<String>?) {
    val list = function()
    if (list != null) {
        val query = StringBuilder()
        query.append(column)
        query.append(" IN (")
        list.forEachIndexed { i, name ->
            // Single quotes are doubled so a value cannot close the SQL literal
            val escaped = name.replace("'", "''")
            if (i == 0) {
                query.append("'$escaped'")
            } else {
                query.append(", '$escaped'")
            }
        }
        query.append(")")
        append(query.toString())
    }
}

fun StringBuilder.and(apply: StringBuilder.() -> Unit) {
    // The first condition stays unwrapped: an empty builder gets "x", a non-empty one gets " AND
    // (x)".
    val append = length > 0
    if (append) append(" AND (")
    apply(this)
    if (append) append(")")
}

fun StringBuilder.or(condition: Boolean, apply: StringBuilder.() -> Unit) {
    // Wrapped only when condition holds and text already precedes; otherwise the block's text is
    // appended bare.
    val append = length > 0 && condition
    if (append) append(" OR (")
    apply(this)
    if (append) append(")")
}


/**
 * Returns the fragment instead of appending it; a null list gives "".
 */
inline fun IN(column: String, function: () -> List<String>?): String {
    val query = StringBuilder()
    val list = function()
    if (list != null) {
        query.append(column)
        query.append(" IN (")
        list.forEachIndexed { i, name ->
            // Single quotes are doubled so a value cannot close the SQL literal
            val escaped = name.replace("'", "''")
            if (i == 0) {
                query.append("'$escaped'")
            } else {
                query.append(", '$escaped'")
            }
        }
        query.append(")")
    }
    return query.toString()
}
