/*
 * Closed set of two singleton screens, so a `when` over Screen needs no else.
 */
package unnamed

sealed class Screen {
    data object Main : Screen()

    data object LogDetails : Screen()
}
