/*
 * Data class wrapping the list of PageInfo pages, exposed as a Listener.
 */
package app.ui.list

import app.state5.Listener

data class State(val pages: List<PageInfo>) : Listener
