/*
 * Declares the Retrofit client for the user endpoints: the profile and identities, preferences and
 * contact channel, consents, account deletion, the parking account with its vehicles and cards,
 * and the supported pay-to-services countries. Every call is a suspend function that returns a
 * Retrofit Response, so a non-2xx status comes back as a value rather than an exception, and
 * callers must check it before reading the body. The paths are relative, so they resolve against
 * the base URL of the Retrofit instance that creates this interface.
 */
package cz.prinenix.api.bff.v1

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserApi {
    @GET("api/v1/users")
    suspend fun getUser(): Response<UserDto>

    @GET("api/v1/users/{id}/identities")
    suspend fun getIdentities(@Path("id") id: String): Response<UserIdentitiesDto>

    /**
     * When sharedVin is null, Retrofit leaves the query parameter out. The raw ResponseBody is
     * returned because the picture is binary, so the caller has to read it and close it.
     */
    @GET("api/v1/users/{id}/profile-picture")
    suspend fun getProfilePicture(
        @Path("id") id: String,
        @Query("sharedVin") sharedVin: String? = null,
    ): Response<ResponseBody>

    @GET("api/v1/users/preferences")
    suspend fun getUserPreferences(): Response<UserPreferencesDto>

    /**
     * Sends the whole preferences object as the body. The Unit result means success is judged only
     * from the status code.
     */
    @PUT("api/v1/users/preferences")
    suspend fun updateUserPreferences(@Body userPreferencesDto: UserPreferencesDto): Response<Unit>

    @PUT("api/v1/users/preferred-contact-channel")
    suspend fun updatePreferredContactChannel(@Body contactChannelDto: ContactChannelDto): Response<Unit>

    @GET("api/v1/users/consents")
    suspend fun getUsersConsents(): Response<UsersConsentsDto>

    @GET("api/v1/users/consents/{consentId}")
    suspend fun getUsersConsent(@Path("consentId") consentId: String): Response<ConsentDto>

    @PUT("api/v1/users/consents/{consentId}")
    suspend fun updateConsentDecision(
        @Path("consentId") consentId: String,
        @Body consentDecisionDto: ConsentDecisionDto,
    ): Response<Unit>

    @PUT("api/v1/users/consents/marketing")
    suspend fun consentMarketingDocument(@Body consentDecisionDto: ConsentDecisionDto): Response<Unit>

    @PUT("api/v1/users/consents/legal-document")
    suspend fun consentLegalDocument(@Body consentDecisionDto: ConsentDecisionDto): Response<Unit>

    @POST("api/v1/users/agent-id")
    suspend fun registerAgentId(): Response<AgentIdDto>

    /**
     * The deletion needs a token, which is sent in the X-delete-token header rather than in the
     * body.
     */
    @DELETE("api/v1/users")
    suspend fun deleteUser(@Header("X-delete-token") xDeleteToken: String): Response<Unit>

    @GET("api/v1/users/me/account/parking")
    suspend fun getParkingAccount(): Response<ParkingAccountDto>

    @PUT("api/v1/users/me/account/parking")
    suspend fun saveParkingAccount(@Body parkingAccountDemandDto: ParkingAccountDemandDto): Response<Unit>

    @PUT("api/v1/users/me/account/parking/vehicles")
    suspend fun addVehicleToParkingAccount(@Body newVehicleDto: NewVehicleDto): Response<Unit>

    @DELETE("api/v1/users/me/account/parking/vehicles/{id}")
    suspend fun removeVehicleFromParkingAccount(@Path("id") id: String): Response<Unit>

    /**
     * A null licence plate leaves the query parameter out of the URL.
     */
    @GET("api/v1/users/me/account/parking/summary")
    suspend fun getParkingAccountPaymentSummary(@Query("activeVehicleLicencePlate") activeVehicleLicencePlate: String? = null): Response<ParkingAccountSummaryDto>

    /**
     * Card ids are Long path values, unlike the String ids used by the other endpoints.
     */
    @DELETE("api/v1/users/me/account/parking/cards/{cardId}")
    suspend fun removeCardFromParkingAccount(@Path("cardId") cardId: Long): Response<Unit>

    /**
     * Unlike the other updates, this one returns a CardDto in the response body.
     */
    @PATCH("api/v1/users/me/account/parking/cards/{cardId}")
    suspend fun updateCard(@Path("cardId") cardId: Long, @Body cardPatchDto: CardPatchDto): Response<CardDto>

    @DELETE("api/v1/users/me/account/parking")
    suspend fun deleteParkingAccount(): Response<Unit>

    @GET("api/v1/users/pay-to-services/supported-countries")
    suspend fun getSupportedCountriesForPayToServices(): Response<PayToServicesSupportedCountriesDto>
}
