/*
 * Declares a Callable subtype that adds no members of its own.
 */
package executor.task

import java.util.concurrent.Callable

interface ResultCallable<T> : Callable<T>
