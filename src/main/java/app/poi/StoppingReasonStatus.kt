package app.poi

import app.state5.Listener

/**
 * The state of the QR code scanner's view model ([ChangeTracker]): the scanner screen holds no data, so there is one
 * state.
 */
object StoppingReasonStatus : Listener
