/*
 * Optional loading message with a visibility flag that defaults to hidden.
 */
package app.dashboard2

data class Loading(val message: String? = null, val isVisible: Boolean = false)
