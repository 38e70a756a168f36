package app.actions3

/**
 * One suspending action that a holder runs on request (the air-conditioning CoroutineDelegate
 * clears its offline event store).
 */
interface ActionHandler {
    suspend fun execute()
}
