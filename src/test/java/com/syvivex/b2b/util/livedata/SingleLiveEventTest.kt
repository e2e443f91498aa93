/*
 * Checks one-shot delivery from SingleLiveEvent and from the singleObserve and singleResult
 * extensions. Each test uses an owner that is resumed from construction, so every observer is
 * active at once.
 */
package com.syvivex.b2b.util.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import com.syvivex.b2b.extensions.singleObserve
import com.syvivex.b2b.extensions.singleResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SingleLiveEventTest {

    private class Owner : LifecycleOwner {
        /**
         * Starting in RESUMED makes observers active immediately, so a new observer receives the
         * current value during the observe call.
         */
        private val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override fun getLifecycle(): Lifecycle = registry
    }

    @Test
    fun anEventIsDeliveredOnceAndNotToALaterObserver() {
        val event = SingleLiveEvent<String>()
        val received = mutableListOf<String>()
        event.value = "approve"
        event.singleObserve(Owner()) { received.add(it) }
        // The value set before the first observer was consumed by it, so this later observer gets
        // nothing.
        event.singleObserve(Owner()) { received.add("late $it") }
        assertEquals(listOf("approve"), received)
    }

    @Test
    fun singleResultTakesTheFirstValueOnlyAndSingleObserveReplacesTheOwnersObserver() {
        val data = MutableLiveData<Int>()
        val owner = Owner()
        val results = mutableListOf<Int>()
        val observed = mutableListOf<Int>()
        data.singleResult(owner) { results.add(it) }
        data.value = 1
        data.value = 2
        // singleResult got 1 and then stopped. This singleObserve receives the current 2 at once,
        // recorded as -2. The next singleObserve for the same owner replaces it, receives 2, and
        // alone receives 3.
        data.singleObserve(owner) { observed.add(-it) }
        data.singleObserve(owner) { observed.add(it) }
        data.value = 3
        assertEquals(listOf(1), results)
        assertEquals(listOf(-2, 2, 3), observed)
    }
}
