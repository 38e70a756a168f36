/*
 * Feeds the launcher hub's request queue into an IntentDispatcher constructed with 0.
 */
package app.launcher

class LaunchErrorCollector(
    private val owner: IntentLauncher
) {

    suspend fun run() {
        owner.messenger.requestQueue
            .collect(IntentDispatcher(owner, 0))
    }
}
