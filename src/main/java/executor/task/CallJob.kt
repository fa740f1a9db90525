/*
 * Wraps either a Kotlin lambda or a Callable so callers can run it through one execute method that
 * returns its value.
 */
package executor.task

import java.util.concurrent.Callable
import executor.log.Logger

class CallJob<T> {

    private val job: Callable<T>?
    private val task: (() -> T)?

    constructor(job: () -> T) {
        this.task = job
        this.job = null
    }

    constructor(job: Callable<T>) {
        this.job = job
        this.task = null
    }

    @Throws(Exception::class)
    fun execute(): T? {
        var result: T? = null

        // Each constructor sets one field and nulls the other, so one of the first two branches
        // runs; exceptions from the callee propagate.
        if (job != null && task == null) {
            result = job.call()

        } else if (job == null && task != null) {
            result = task.invoke()
        } else {
            Logger.warn("you must set job or task on Call.")
        }
        return result
    }
}
