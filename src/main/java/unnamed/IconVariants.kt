/*
 * Holds two integers side by side, one filled and one outlined.
 */
package unnamed

data class IconVariants(
    val filled: Int,
    val outlined: Int,
)
