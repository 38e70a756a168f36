/*
 * Carries an optional loading message and a flag for whether it shows.
 */
package app.checkout2

data class LoadingState(
    val message: String?,
    val isVisible: Boolean
)
