package sc0

/**
 * Returned offsets are measured in multiples of the placed item's own width or height.
 */
class Padding() {
    companion object {
        private const val BOTTOM_PADDING: Float = 4.0f
        private const val LEFT_PADDING: Float = 0.0f
        private const val RIGHT_PADDING: Float = 0.0f
        private const val TOP_PADDING: Float = 0.0f

        fun placeAbove(
            mainAnchor: Anchor, mainWidth: Int, mainHeight: Int, curWidth: Int, curHeight: Int
        ): Anchor {
            var sat = Anchor()
            // Anchor coordinates are fractions in [0, 1]; anything else yields a default anchor
            if (mainAnchor.x > 1f || mainAnchor.x < 0f || mainAnchor.y > 1f || mainAnchor.y < 0f) {
                return sat
            }
            sat = Anchor()

            // Int times Float is a Float, so this is floating-point division. With height 100, y
            // 0.5 and curHeight 20, offsetY is 2.5 and y becomes 3.5.
            val offsetY = (mainHeight * mainAnchor.y + TOP_PADDING) / curHeight

            sat.x = mainAnchor.x
            sat.y = 1 + offsetY
            return sat
        }

        fun placeBelow(
            mainAnchor: Anchor, mainWidth: Int, mainHeight: Int, curWidth: Int, curHeight: Int
        ): Anchor {
            var sat = Anchor()
            // Anchor coordinates are fractions in [0, 1]; anything else yields a default anchor
            if (mainAnchor.x > 1f || mainAnchor.x < 0f || mainAnchor.y > 1f || mainAnchor.y < 0f) {
                return sat
            }
            sat = Anchor()

            // Distance from the anchor to the bottom edge, relative to the label's height
            val offsetY = (mainHeight - mainAnchor.y * mainHeight + BOTTOM_PADDING) / curHeight

            sat.x = mainAnchor.x
            // A negative y places the result below the anchor. With height 100, y 0.25 and
            // curHeight 20, y becomes -3.95.
            sat.y = -offsetY
            return sat
        }

        fun placeRight(
            mainAnchor: Anchor, mainWidth: Int, mainHeight: Int, curWidth: Int, curHeight: Int
        ): Anchor {
            var sat = Anchor()
            // Anchor coordinates are fractions in [0, 1]; anything else yields a default anchor
            if (mainAnchor.x > 1f || mainAnchor.x < 0f || mainAnchor.y > 1f || mainAnchor.y < 0f) {
                return sat
            }
            sat = Anchor()

            val mainX = mainWidth * mainAnchor.x
            val mainY = mainHeight * mainAnchor.y

            sat.x = -((mainWidth - mainX + RIGHT_PADDING) / curWidth)
            // mainY is 0 whenever y or mainHeight is 0, and then this float division gives NaN or
            // infinity instead of throwing. With height 100, y 0.5 and curHeight 20 the result is
            // 1.1.
            sat.y = mainAnchor.y + (mainY - curHeight) / mainY
            return sat
        }

        fun placeLeft(
            mainAnchor: Anchor, mainWidth: Int, mainHeight: Int, curWidth: Int, curHeight: Int
        ): Anchor {
            var sat = Anchor()
            // Anchor coordinates are fractions in [0, 1]; anything else yields a default anchor
            if (mainAnchor.x > 1f || mainAnchor.x < 0f || mainAnchor.y > 1f || mainAnchor.y < 0f) {
                return sat
            }
            sat = Anchor()

            val mainX = mainAnchor.x * mainWidth
            val mainY = mainHeight * mainAnchor.y

            // With width 200, x 0.25 and curWidth 40, x becomes 2.25.
            sat.x = 1 + (mainX + LEFT_PADDING) / curWidth
            sat.y = mainAnchor.y + (mainY - curHeight) / mainY

            return sat
        }
    }
}
