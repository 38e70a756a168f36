/*
 * Fetches supported pay-to-services countries through the first loaded UserApi, returning the
 * response body as a nullable result.
 */
package app.api.requests

import cz.prinenix.api.bff.v1.UserApi

class FetchSupportedCountriesForPayToServices(
    private val carStatus: CarStatus,
) {
    suspend operator fun invoke(): SupportedCountriesForPayToServicesResponse? =
        carStatus.loader.loadFirst<UserApi>().getSupportedCountriesForPayToServices().body()
}
