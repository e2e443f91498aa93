package com.opensooq.pluto.listeners

/**
 * Receives positions from SnapOnScrollListener, which never passes NO_POSITION.
 */
interface OnSnapPositionChangeListener {
    /**
     * Called when the snap position in the PlutoView changes.
     *
     * @param position The new snap position.
     */
    fun onSnapPositionChange(position: Int)
}
