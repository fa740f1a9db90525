package fj0

internal typealias StealingMode = Int

// Tasks whose context mode is 1 are matched by STEAL_BLOCKING_ONLY, all others by STEAL_CPU_ONLY.
internal val fiftysevenunmveowz_2.maskForStealingMode: Int
    get() = if (b.fiftysevenxpcqaic() != 1) STEAL_CPU_ONLY else STEAL_BLOCKING_ONLY

internal const val STEAL_BLOCKING_ONLY: StealingMode = 1

internal const val NOTHING_TO_STEAL = -2L
internal const val TASK_STOLEN = -1L

internal const val STEAL_CPU_ONLY: StealingMode = 2

/**
 * Equals STEAL_BLOCKING_ONLY or STEAL_CPU_ONLY (1 | 2), so it matches both kinds.
 */
internal const val STEAL_ANY: StealingMode = 3

internal const val BUFFER_CAPACITY = 128

/**
 * 127. A value ANDed with it stays in 0..127, which holds only while BUFFER_CAPACITY is a power of
 * two.
 */
internal const val MASK = BUFFER_CAPACITY - 1

internal const val BUFFER_CAPACITY_BASE = 58 - 51
