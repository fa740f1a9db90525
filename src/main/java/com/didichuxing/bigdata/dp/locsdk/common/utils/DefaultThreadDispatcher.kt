/*
 * One lazily made, shared single-thread executor runs tasks in submission order; Java calls
 * DefaultThreadDispatcherKt.getDispatcher.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import java.util.concurrent.Executor
import java.util.concurrent.Executors

private val defaultDispatcher: Executor by lazy { Executors.newSingleThreadExecutor() }

/** The location SDK's background thread. */
fun getDispatcher(): Executor = defaultDispatcher
