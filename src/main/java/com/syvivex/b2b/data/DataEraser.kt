/*
 * Runs erase on each given ErasableData in argument order, logging and skipping any that throws so
 * the later ones still run.
 */
package com.syvivex.b2b.data

import timber.log.Timber

class DataEraser(
    vararg val data: ErasableData
) : ErasableData {
    override fun erase() {
        data.forEach {
            try {
                it.erase()
                Timber.d("${it.javaClass.simpleName}Erase ")
            } catch (e: Exception) {
                Timber.d("${it.javaClass.simpleName}Fail erase ")
            }
        }
        Timber.i("Data erased")
    }
}
