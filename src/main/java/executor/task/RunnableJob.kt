/*
 * Wraps either a Kotlin lambda or a Runnable so callers can run it through one execute method with
 * no result.
 */
package executor.task

import executor.log.Logger

class RunnableJob {
    private val job: Runnable?
    private val task: (() -> Unit)?

    constructor(job: () -> Unit) {
        this.task = job
        this.job = null
    }

    constructor(job: Runnable) {
        this.job = job
        this.task = null
    }

    fun execute() {
        // Each constructor fills one field and nulls the other, so one of these branches runs.
        if (job == null && task != null) {
            task.invoke()
        } else if (job != null && task == null) {
            job.run()
        } else {
            Logger.warn("you must set job or task.")
        }
    }
}
