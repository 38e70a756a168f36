package app.auth.remote

import app.consent3.ConsentError
import model.Commission
import model.MessagesDependencies
import app.network.result.Result
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit API for remote authorization.
 */
interface RemoteAuthApi {
    /**
     * Fetches the remote authorization overview.
     */
    @Headers("X-Api-Version: 1")
    @POST("remote_authorization/overview")
    suspend fun fetchOverview(@Body payload: MessagesDependencies): Result<Commission, ConsentError>
}
