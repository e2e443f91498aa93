/*
 * Copies a task's outcome into a TaskCompletionSource when used as a continuation.
 */
package com.syvivex.b2b.ui.fragment

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

class TaskCompletionForwarder<T>(
    private val source: TaskCompletionSource<T>
) : Continuation<T, T> {
    override fun then(task: Task<T>): T? {
        if (task.isSuccessful)
            source.trySetResult(task.result)
        else {
            task.exception?.let {
                source.trySetException(it)
            }
        }
        // Returns null; the outcome reaches callers only through the source, and trySet leaves an
        // already completed source unchanged.
        return null
    }
}
