package app.consent4

import consent.models.ConsentCompleteRequest as CommissionWithSpecs
import consent.models.ConsentInitResponse as ParkingManeuver
import app.consent3.BffError as BraveLinState
import app.network.result.Result
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Consent api
 *
 * Call this API to fetch required consents, check if consents have been changed
 * or to save accepted consents permanently in the backend.
 */
interface ConsentApi {

    /**
     * Fetches the consent definition, reflecting any changes that must be considered.
     *
     * @return A [Result] containing a single [ParkingManeuver] object.
     */
    @Headers("X-Api-Version: 1")
    @GET("consent/init")
    suspend fun initConsent(@Query("legalCountry") legalCountry: String): Result<ParkingManeuver, BraveLinState>

    /**
     * Persists the accepted consents for a specified legal country.
     *
     * @param completeConsentsRequest The request containing details about accepted consent items and the legal country.
     */
    @Headers("X-Api-Version: 1")
    @POST("consent/complete")
    suspend fun completeConsents(@Body completeConsentsRequest: CommissionWithSpecs): Result<Unit, BraveLinState>

}
