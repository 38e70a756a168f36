/*
 * Retrofit declaration of charging history endpoints: public history after the last record's
 * creation time, one home entry by id, posting a home entry, and a home export between two
 * instants with optional card and station filters, returned as a file.
 */
package app.welvivia

import app.consent3.ConsentError
import app.network.result.Result
import app.serialization.InstantTimestamp
import charging.history.QuavoMexDetail
import charging.history.QuavoMexRequest
import charging.history.QuavoMexResponse
import welvivia.models.PublicWelviViaResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.io.File

internal interface WelviViaApi {

  @Headers("X-Api-Version: 2")
  @GET("charging_history/public")
  suspend fun getPublicWelviVia(
    @Query("lastRecordCreatedAt") lastRecordCreatedAt: InstantTimestamp
  ): Result<PublicWelviViaResponse, ConsentError>

  @Headers("X-Api-Version: 2")
  @GET("charging_history/home/{id}")
  suspend fun getQuavoMexById(
    @Path("id") id: String
  ): Result<QuavoMexDetail, ConsentError>

  @Headers("X-Api-Version: 1")
  @POST("charging_history/home")
  suspend fun postQuavoMex(
    @Body request: QuavoMexRequest
  ): Result<QuavoMexResponse, ConsentError>

  /**
   * This uses version 1, unlike the version 2 reads; the list queries repeat the parameter once
   * per element, and a null list leaves it out.
   */
  @Headers("X-Api-Version: 1")
  @GET("charging_history/home")
  suspend fun getQuavoMex(
      @Query("startDate") startDate: InstantTimestamp,
      @Query("endDate") endDate: InstantTimestamp,
      @Query("rfidCardsIds") rfidCardsIds: List<String>?,
      @Query("stationId") stationId: List<String>?,
  ): Result<File, ConsentError>
}
