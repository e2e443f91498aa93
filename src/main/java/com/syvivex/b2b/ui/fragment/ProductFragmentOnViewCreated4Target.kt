/*
 * A ColorTarget subclass holding the owning ProductFragment, with no members of its own.
 */
package com.syvivex.b2b.ui.fragment

import com.syvivex.b2b.ui.ColorTarget

class ProductFragmentOnViewCreated4Target(
    private val outerFragment: ProductFragment,
) : ColorTarget()
