package cz.prinenix.api.idk

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every call returns a Response, so HTTP error statuses do not throw. Check isSuccessful before
 * reading the body, which is null on failure.
 */
interface ConsentControllerApi {
    /**
     * Check if consent is required for a specific document and user
     * 
     * @param documentId Document id
     * @param locale Locale
     * @param userId User ID
     * @param format Format
     * @param verbose Verbose
     * @return [ConsentRequiredResponseDto]
     */
    @GET("api/v2/consents/required")
    suspend fun check(@Query("document-id") documentId: kotlin.String, @Query("locale") locale: kotlin.String, @Query("user-id") userId: kotlin.String, @Query("format") format: kotlin.String? = null, @Query("verbose") verbose: kotlin.Boolean? = null): Response<ConsentRequiredResponseDto>

    /**
     * Create a new consent
     * 
     * @param createRequest 
     * @return [ConsentNoRefsDto]
     */
    @POST("api/v2/consents")
    suspend fun create(@Body createRequest: ConsentCreateRequestDto): Response<ConsentNoRefsDto>

    /**
     * Update an existing consent decision
     * 
     * @param id Consent id
     * @param updateRequest 
     * @return [ConsentNoRefsDto]
     */
    @PUT("api/v2/consents/{id}")
    suspend fun update(@Path("id") id: kotlin.String, @Body updateRequest: ConsentUpdateRequestDto): Response<ConsentNoRefsDto>

}
