/*
 * Retrofit suspend call fetching one dealer by id; dealerId fills the {dealerId} path segment.
 */
package cz.prinenix.api.bff_dealers.v2

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface DealersApi {

    /**
     * @return [DealerDto]
     */
    @GET("api/v2/dealers/{dealerId}")
    suspend fun getDealer(@Path("dealerId") dealerId: kotlin.String): Response<DealerDto>

}
