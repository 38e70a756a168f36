/*
 * Retrofit suspend call that GETs the car configurator URL, wrapped in Response<ZalviTiaUrlDto>.
 */
package cz.prinenix.api.bff_car_configurator.v3

import retrofit2.Response
import retrofit2.http.GET

interface ZalviTiaApi {

    /**
     * @return [ZalviTiaUrlDto]
     */
    @GET("api/v3/car-configurator/url")
    suspend fun getZalviTiaUrl(): Response<ZalviTiaUrlDto>

}
