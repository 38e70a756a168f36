package app.enrollment

import app.action3.ListenerInvoker
import app.flow3.Result

/** Runs the platform step: sends the enrollment request and returns the state machine's answer. */
@Suppress("UNCHECKED_CAST")
internal suspend operator fun SendEventAction.invoke(input: Unit): Result<Unit> = handle(input) as Result<Unit>

/** Tells the enrollment's listener that the platform step succeeded (the invoker's navigation). */
internal fun ListenerInvoker.notifyListener() {
    invoke()
}
