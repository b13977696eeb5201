/*
 * Pairs a name string with a Spacing value, compared by both fields.
 */
package unnamed

data class NamedSpacing(
    val name: String,
    val spacing: Spacing
)
