package app.auth.remote

import model.MessagesDependencies
import app.ui.unwrapResult

/**
 * Repository for remote authorization API calls.
 */
class RemoteAuthRepository(private val api: RemoteAuthApi) {
    /**
     * Fetches the remote authorization overview.
     */
    suspend fun fetchOverview(payload: MessagesDependencies) = api.fetchOverview(payload).unwrapResult()
}
