package msgcount

/** How many unread messages each tab holds. */
data class MsgCount(val counts: Map<Int, Int> = emptyMap())
