/*
 * Common contract that exposes the row id of queued pending records.
 */
package com.syvivex.b2b.data.model

interface PendingObject {

    val id: Long
}
