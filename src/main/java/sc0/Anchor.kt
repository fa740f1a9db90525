package sc0

/** Where an icon hangs on its point: fractions of its width ([x]) and height ([y]), each in [0, 1]. */
class Anchor(var x: Float = 0.5f, var y: Float = 1f)
