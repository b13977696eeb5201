/*
 * Immutable value holding a shadow's offsets, blur, spread, color string and style.
 */
package unnamed

data class Shadow(
    val x: Float,
    val y: Float,
    val blur: Float,
    val spread: Float,
    val color: String,
    val style: ShadowStyle
)
