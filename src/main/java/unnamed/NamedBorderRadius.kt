/*
 * Pairs a name string with an integer radius value, compared by both fields.
 */
package unnamed

data class NamedBorderRadius(
    val name: String,
    val value: Int
)
