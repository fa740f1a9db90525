/*
 * Lazily creates two shared executors, a growing pool and a single worker, and replaces either one
 * with a fresh instance when it is null, shut down or terminated at submit time.
 */
package com.sdk.address.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AddressExecutors {
    public static volatile ExecutorService cachedExecutor;
    /**
     * One worker thread, so tasks passed to executeSingle run one at a time in submission order.
     */
    public static volatile ExecutorService singleExecutor;

    public AddressExecutors() {
    }

    public static void executeCached(Runnable runnable) {
        // Without these checks, execute on a stopped executor would throw
        // RejectedExecutionException.
        if (cachedExecutor == null || cachedExecutor.isShutdown() || cachedExecutor.isTerminated()) {
            cachedExecutor = Executors.newCachedThreadPool(Executors.defaultThreadFactory());
        }

        cachedExecutor.execute(runnable);
    }

    public static void executeSingle(Runnable runnable) {
        if (singleExecutor == null || singleExecutor.isShutdown() || singleExecutor.isTerminated()) {
            singleExecutor = Executors.newFixedThreadPool(1, Executors.defaultThreadFactory());
        }

        singleExecutor.execute(runnable);
    }
}
