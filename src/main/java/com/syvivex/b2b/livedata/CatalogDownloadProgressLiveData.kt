/*
 * Publishes catalog loading progress as a triple of percent, an optional finish message and the
 * current CatalogEvent. start() launches a ticker thread that raises the shown percent one step at
 * a time toward the target set by setNextProgress or setCurrentProgress. Reaching 100 goes through
 * end(), which posts 100 and stops the ticker. The fields are shared across threads, so they are
 * volatile and updates use postValue.
 */
package com.syvivex.b2b.livedata

import androidx.lifecycle.MutableLiveData

import com.syvivex.b2b.util.soFarUntil

class CatalogDownloadProgressLiveData : MutableLiveData<Triple<Int, String?, CatalogEvent?>>() {
    @Volatile
    private var startTime: Long? = null
    @Volatile
    private var currentThread: Thread? = null
    @Volatile
    private var currentCatalogEvent: CatalogEvent? = null
    @Volatile
    private var currentPercent = 0
    @Volatile
    private var nextPercent = 0

    fun start() {
        startTime = System.currentTimeMillis()
        currentPercent = 0
        nextPercent = 0
        val ticker = object : Thread() {
            override fun run() {
                while (!isInterrupted) {
                    // The loop only steps while the target is ahead; otherwise it checks again at
                    // once.
                    if (currentPercent < nextPercent) {
                        val next = currentPercent + 1

                        // At 99 with target 100, end() posts the final value instead of 100 being
                        // posted as plain progress.
                        if (next >= 100) {
                            end()
                            break
                        } else {
                            currentPercent = next
                        }
                        postValue(Triple(currentPercent, null, currentCatalogEvent))

                        // The divisor is drawn anew each step: at 42, a divisor of 3, 6 or 7 gives
                        // a 3 s pause, while 4 or 5 gives 500 ms.
                        try {
                            // Below 80% progress occasionally pauses longer
                            if (
                                currentPercent >= 80
                                || currentPercent % (3..7).random() != 0
                            ) {
                                sleep(500)
                            } else {
                                sleep(3000)
                            }
                        } catch (e: InterruptedException) {
                            break
                        }
                    }
                }
            }
        }
        currentThread = ticker
        ticker.start()
    }

    /**
     * Making the value the target too leaves the ticker idle until a higher target arrives.
     */
    fun setCurrentProgress(value: Int) {
        if (value >= 100) {
            end()
        } else {
            currentPercent = value
            postValue(Triple(currentPercent, null, currentCatalogEvent))
        }
        nextPercent = value
    }

    /**
     * Any unfinished animation is flushed first: shown 30 with target 50, then a call with 70,
     * posts 50 and sets the target to 70.
     */
    fun setNextProgress(value: Int) {
        if (nextPercent != currentPercent) {
            if (nextPercent >= 100) {
                end()
            } else {
                currentPercent = nextPercent
                postValue(Triple(currentPercent, null, currentCatalogEvent))
            }
        }
        nextPercent = value
    }

    fun setEvent(event: CatalogEvent?) {
        currentCatalogEvent = event
        postValue(Triple(currentPercent, null, currentCatalogEvent))
    }

    /**
     * Only end() posts a message; clearing currentThread makes repeated end() calls skip the
     * interrupt.
     */
    fun end() {
        postValue(
            Triple(
                100,
                "Час завантаження - ${startTime?.soFarUntil()} сек.",
                currentCatalogEvent
            )
        )
        currentThread?.interrupt()
        currentThread = null
    }
}
