/*
 * Matches a tag only when its name is exactly "favorites", case-sensitive.
 */
package com.syvivex.b2b.data.repository

import com.syvivex.b2b.data.model.Tag

internal val allTagFavorites: (Tag) -> Boolean = { it.name == "favorites" }
