/*
 * Gets the API from the owner's logger via loadNext and returns the raw Retrofit response, leaving
 * status and body checks to the caller.
 */
package app.zalvitia

import cz.prinenix.api.bff_car_configurator.v3.ZalviTiaApi
import cz.prinenix.api.bff_car_configurator.v3.ZalviTiaUrlDto
import retrofit2.Response

class ZalviTiaUrlLoader(private val owner: SessionHolder) {

    suspend operator fun invoke(): Response<ZalviTiaUrlDto> {
        val api = owner.logger.loadNext<ZalviTiaApi>()
        return api.getZalviTiaUrl()
    }
}
