/*
 * Pairs a name string with a floating-point line height value.
 */
package unnamed

data class NamedLineHeight(
    val name: String,
    val value: Float
)
