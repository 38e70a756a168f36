package app.auth.remote

import model.MessagesDependencies
import util.unwrapResult

/**
 * Repository for remote authorization API calls.
 */
class RemoteAuthRepository(private val api: RemoteAuthApi) {
    /**
     * Fetches the remote authorization overview.
     */
    suspend fun fetchOverview(payload: MessagesDependencies) = unwrapResult(api.fetchOverview(payload))
}
