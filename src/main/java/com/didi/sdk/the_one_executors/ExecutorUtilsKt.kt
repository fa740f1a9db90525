/*
 * Helpers for the executors: number fallbacks that swap in a default when a predicate holds,
 * shared tag, trace and type constants, and adapters that wrap runnables, lambdas and callables
 * into the imported Job and Task types.
 */
package com.didi.sdk.the_one_executors

import executor.task.CallJob as Task
import executor.task.RunnableJob as Job
import java.util.concurrent.Callable

/**
 * Returns default when pre holds for this value, otherwise the value unchanged; 5.orDefaultIf({ it
 * > 3 }, 0) gives 0.
 */
fun Int.orDefaultIf(pre: (n: Int) -> Boolean, default: Int): Int {
    return if (pre(this)) default else this
}

fun Long.orDefaultIf(pre: (n: Long) -> Boolean, default: Long): Long {
    return if (pre(this)) default else this
}

// Falls back to the default when the value is negative.
fun Int.safeNumLargeThan0(default: Int): Int {
    // Zero is kept, so (-1).safeNumLargeThan0(4) gives 4 while 0 stays 0.
    return orDefaultIf({ it < 0 }, default)
}

fun Long.safeNumLargeThan0(default: Long): Long {
    return orDefaultIf({ it < 0L }, default)
}

const val TAG = "TheOneExecutors"

const val TRACE_SESSION_ADD = 1

const val TRACE_SESSION_START = 2

const val TRACE_SESSION_END = 3

const val TYPE_CPU = 1

const val TYPE_IO = 2

const val TYPE_BACKUP = 3

fun Runnable.toJob(): Job = Job(this)

fun (() -> Unit).toJob(): Job = Job(this)

fun <T> (() -> T).toCall(): Task<T> = Task(this)

fun <T> Callable<T>.toCall(): Task<T> = Task(this)
