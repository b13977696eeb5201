/*
 * Pairs a name string with an integer font size, compared by both fields.
 */
package unnamed

data class NamedFontSize(
    val name: String,
    val value: Int
)
