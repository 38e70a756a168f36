/*
 * Pairs an optional detail with an optional error; message is the detail's title, or empty without
 * one.
 */
package app.poi

import app.state5.ErrorInfo
import app.state5.Listener

data class State(
    val detail: PositionedItems?,
    val error: ErrorInfo?
) : Listener {
    val message: String = detail?.title ?: ""
}
