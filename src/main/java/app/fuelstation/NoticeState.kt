package app.fuelstation

import app.state5.ErrorInfo
import app.state5.Listener

/** The pay-to-fuel notice screen's state (NoticeViewModel): the notice it shows, null until the view model chose it. */
data class NoticeState(val dialog: ErrorInfo?) : Listener
