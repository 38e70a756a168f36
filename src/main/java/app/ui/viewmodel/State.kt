/*
 * Holds the connection base URL, which is null by default.
 */
package app.ui.viewmodel

import app.state5.Listener

data class State(
    val cubicUrl: String? = null,
    ): Listener
