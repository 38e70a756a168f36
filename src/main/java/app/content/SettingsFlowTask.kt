package app.content

import app.action3.SuspendHandler
import app.genx.mapping.RefreshSettings

/**
 * The main screen's settings flow (last of MainViewModel's three start flows): fetches the user's
 * preferences from the backend and stores them when the fetch succeeds.
 */
class SettingsFlowTask(
    private val refreshSettings: RefreshSettings,
) : SuspendHandler<Unit, Unit> {
    override suspend fun handle(input: Unit) {
        refreshSettings.fetchRemote()
    }
}
