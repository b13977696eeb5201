/*
 * Holds a name with two integers, filled and outlined, in one flat record.
 */
package unnamed

data class NamedIcon(
    val name: String,
    val filled: Int,
    val outlined: Int,
)
