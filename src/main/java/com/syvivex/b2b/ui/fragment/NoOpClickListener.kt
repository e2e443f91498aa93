/*
 * A click listener whose click handler does nothing with the view.
 */
package com.syvivex.b2b.ui.fragment

import android.view.View

class NoOpClickListener : View.OnClickListener {
  override fun onClick(v: View) = Unit
}
