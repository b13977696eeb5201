/*
 * Four-sided spacing with averaged horizontal and vertical views and factories, including a parser
 * for space-separated shorthand.
 */
package unnamed

data class Spacing(
    val top: Float = 0f,
    val trailing: Float = 0f,
    val bottom: Float = 0f,
    val leading: Float = 0f
) {
    /**
     * This is the average of the two side insets: leading 2 and trailing 6 give 4.
     */
    val horizontal: Float get() = (leading + trailing) / 2
    val vertical: Float get() = (top + bottom) / 2

    companion object {
        fun all(value: Float) = Spacing(value, value, value, value)
        fun horizontal(leading: Float, trailing: Float = 0f) = Spacing(top = trailing, trailing = leading, bottom = trailing, leading = leading)
        fun vertical(top: Float, bottom: Float = 0f) = Spacing(top = top, trailing = bottom, bottom = top, leading = bottom)
        
        // Space-separated shorthand of 1 to 4 values (top, trailing, bottom, leading); any other count gives zero spacing.
        fun parse(rawValue: String): Spacing {
            // Tokens that are not numbers are dropped, including empty tokens from repeated
            // spaces, so "4  x 8" still yields two values.
            val values = rawValue.split(" ").mapNotNull { it.toFloatOrNull() }
            return when (values.size) {
                1 -> all(values.first())
                // For "4 8" this calls horizontal(8, 4), giving top 4, trailing 8, bottom 4 and
                // leading 8.
                2 -> horizontal(values[1], values[0])
                3 -> Spacing(top = values[0], trailing = values[1], bottom = values[2], leading = values[1])
                4 -> Spacing(top = values[0], trailing = values[1], bottom = values[2], leading = values[3])
                else -> Spacing()
            }
        }
    }
}
