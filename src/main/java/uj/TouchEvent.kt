package uj

/** How the driver touched the list, sent for the anti-cheat check (1 pull, 2 tap, 3 sort). */
class TouchEvent(var eventType: Int = 0, var x: Float = 0f, var y: Float = 0f, var time: Long = 0L)
