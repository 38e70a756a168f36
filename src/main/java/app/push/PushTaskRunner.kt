package app.push

import app.events6.EventEmitter
import app.events6.emit
import app.flow.PendingResult
import app.sheet.BottomSheetState
import app.sheet.ContinuationStateK
import kotlinx.coroutines.coroutineScope

/**
 * Runs one of several suspend actions, chosen by [mode], on the value that mode works with.
 */
internal suspend fun runSubmittedTask(
    mode: Int,
    dependencies: NotificationDependencies?,
    flow: PendingResult?,
    emitter: EventEmitter?,
    state: BottomSheetState?,
): Any? {
    // Each mode reads only its own argument and force-unwraps it, so a caller passing null for
    // that mode's argument throws.
    when (mode) {
        0 -> {
            dependencies!!.registrationSync.handle(Unit)
            return Unit
        }
        1 -> {
            return flow!!.await()
        }
        2 -> {
            emitter!!.emit()
            return Unit
        }
        else -> {
            // Any mode other than 0, 1 or 2 falls through here.
            coroutineScope(ContinuationStateK(state!!))
            return Unit
        }
    }
}
