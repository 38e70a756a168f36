package app.ui

import app.state5.Listener

/** A screen's view state: the state type that BaseViewModel holds. */
typealias ViewState = Listener
