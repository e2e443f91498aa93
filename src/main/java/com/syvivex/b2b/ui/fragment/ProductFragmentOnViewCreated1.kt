/*
 * A singleton callback that accepts any Wish and ignores it, returning Unit.
 */
package com.syvivex.b2b.ui.fragment

import com.syvivex.b2b.util.Wish
import kotlin.jvm.internal.Lambda

internal object ProductFragmentOnViewCreated1 : Lambda<Unit>(1), Function1<Wish<*>, Unit> {
    override fun invoke(p1: Wish<*>) =
      Unit
  }
