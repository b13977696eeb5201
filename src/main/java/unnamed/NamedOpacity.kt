/*
 * Pairs a name string with a floating-point opacity value.
 */
package unnamed

data class NamedOpacity(
    val name: String,
    val value: Float
)
