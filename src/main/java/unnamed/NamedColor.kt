/*
 * Pairs a name string with a color value kept as a string.
 */
package unnamed

data class NamedColor(
    val name: String,
    val value: String
)
