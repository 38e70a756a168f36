package app.dispatch5

import app.state5.Listener

/**
 * State for a row that can be shown or hidden
 */
data class VisibleRowState(
    val isVisible: Boolean,
    val rowTitle: String,
) : Listener
