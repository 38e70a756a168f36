package app.checkout2

/**
 * Suspends until the action finishes; exceptions pass to the caller.
 */
internal suspend fun actionInvoker(action: suspend () -> Unit) {
    action.invoke()
}
