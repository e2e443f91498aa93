/*
 * Declares one no-argument callback fired on a slide change.
 */
package com.opensooq.pluto.listeners

interface OnSlideChangeListener {
    fun onSlideChange();
}
