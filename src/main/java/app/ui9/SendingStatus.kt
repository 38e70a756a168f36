package app.ui9

import app.flow.map.State
import app.flow.map.StoppingReasonStatus

/**
 * The control screen's state while a start or stop request is being sent: the status shows the
 * request ([StoppingReasonStatus.SendingStart] or [StoppingReasonStatus.SendingStop]), the rest
 * stays as it is.
 */
fun withSendingStatus(state: State, status: StoppingReasonStatus): State = state.copy(status = status)
