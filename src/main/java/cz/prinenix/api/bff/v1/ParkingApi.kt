/*
 * Retrofit endpoints for a parking flow: pricing a location, starting a session, reading the
 * session at sessions/mine, ending a session by id and fetching a payment URL. Every call suspends
 * and returns a Response, so HTTP error statuses reach the caller as values to inspect rather than
 * as exceptions. The price query sends placeType PAY_PARKING unless told otherwise, and Retrofit
 * leaves null query parameters out of the URL.
 */
package cz.prinenix.api.bff.v1

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.time.OffsetDateTime

interface ParkingApi {

    /**
     * Ending a session is a DELETE on its resource, and the success body is an InvoiceDto rather
     * than an empty reply.
     */
    @DELETE("api/v1/parking/sessions/{sessionId}")
    suspend fun endParkingSession(@Path("sessionId") sessionId: kotlin.String): Response<InvoiceDto>

    @GET("api/v1/parking/payment-url")
    suspend fun getParkingPaymentUrl(): Response<PaymentPrescriptionDto>

    /**
     * @param locationId  (required)
     * @param licencePlate  (required)
     * @param stopTime  (required)
     * @param placeType  (optional, default to PAY_PARKING)
     * @param latitude  (optional)
     * @param longitude  (optional)
     * @param locationSpaceId  (optional)
     */
    @GET("api/v1/parking/locations/{locationId}/price")
    suspend fun getParkingPrice(@Path("locationId") locationId: kotlin.String, @Query("licencePlate") licencePlate: kotlin.String, @Query("stopTime") stopTime: java.time.OffsetDateTime, @Query("placeType") placeType: kotlin.String = "PAY_PARKING", @Query("latitude") latitude: kotlin.Float? = null, @Query("longitude") longitude: kotlin.Float? = null, @Query("locationSpaceId") locationSpaceId: kotlin.String? = null): Response<ParkingPriceDto>

    @GET("api/v1/parking/sessions/mine")
    suspend fun getParkingSession(): Response<ParkingSessionDto>

    /**
     * @param parkingSessionPayloadDto  (optional)
     */
    @POST("api/v1/parking/sessions")
    suspend fun startParkingSession(@Body parkingSessionPayloadDto: ParkingSessionPayloadDto? = null): Response<ParkingSessionDto>

}
