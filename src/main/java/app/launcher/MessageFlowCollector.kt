/*
 * Feeds the launcher hub's event queue into an IntentDispatcher constructed with 1.
 */
package app.launcher

class MessageFlowCollector(
    private val owner: IntentLauncher
) {

    suspend fun run() {
        owner.messenger.eventQueue
            .collect(IntentDispatcher(owner, 1))
    }
}
