/*
 * Declares a Runnable subtype that adds nothing beyond run.
 */
package executor.task

interface RunnableTask : Runnable
