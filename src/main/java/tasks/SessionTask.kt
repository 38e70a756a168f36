package tasks

import app.connection.ConnectionSession
import app.ui5.GridDialogFragment

/**
 * A task posted to a connection session's queue, chosen by [kind]. Kind 7 hands the session the
 * screen it shows ([navigator]) and what runs when the session finishes ([onFinish]).
 */
class SessionTask(
    private val session: ConnectionSession,
    private val navigator: GridDialogFragment,
    private val onFinish: () -> Unit,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            7 -> {
                session.navigator = navigator
                session.onFinish = onFinish
            }
            else -> throw IllegalArgumentException("SessionTask kind $kind")
        }
        return Unit
    }
}
