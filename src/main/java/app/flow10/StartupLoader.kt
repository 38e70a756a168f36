package app.flow10

import app.charging8.ChargingViewModel

/**
 * Built over the certificates' state holder (the charging module's definition kind 14) and held by
 * the services backup's apply action; the start calls no member of it.
 */
class StartupLoader(val holder: StateHolder) {

    /**
     * Starts the certificates afresh: the holder (the certificates' view model, as for the other
     * flow10 readers of the state holder) clears its repository and drops its selection, so the
     * next load reads them anew.
     */
    suspend fun runStartup() {
        (holder as ChargingViewModel).execute()
    }
}
