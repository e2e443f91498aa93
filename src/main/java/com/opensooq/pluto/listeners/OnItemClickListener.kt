/*
 * Declares one no-argument callback for an item click.
 */
package com.opensooq.pluto.listeners

interface OnItemClickListener<in T> {
    fun onItemClicked();
}
