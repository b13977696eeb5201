/*
 * Pairs a name string with a Shadow value, compared by both fields.
 */
package unnamed

data class NamedShadow(
    val name: String,
    val shadow: Shadow
)
