package app.booking

import app.action3.SuspendUseCase
import app.collect.FlowUtils
import app.flow3.SuccessResult
import app.booking.model.ServiceDetail
import app.servicedetail.ServiceDetailProvider

/**
 * Comprueba que el service partner del vehículo es el seleccionado, que su país corresponde
 * a la región indicada y que esa región es una de las soportadas (FR/IT/NL/CZ).
 */
class CountryMatchCheck(
    private val vehicleLookup: BookingHistoryFetcher,
    private val countryLookup: ServiceDetailProvider,
) : SuspendUseCase<String, Boolean> {

    override suspend fun invoke(region: String): Boolean = isCountrySupported(region)

    suspend fun isCountrySupported(region: String): Boolean {
        val serviceData = vehicleLookup.handle(Unit) as? SuccessResult<ServiceDetail?>
        val selectedId = FlowUtils.first(countryLookup.loadFlow())
        // If the service result is not a success, a null id is compared against the selected id
        // and matches only when that is also null.
        val idMatches = serviceData?.value?.id == selectedId

        // Código de país ISO alfa-3 del service partner a región alfa-2.
        val vendorRegion = when (serviceData?.value?.countryCode) {
            "CZE" -> "CZ"
            "FRA" -> "FR"
            "ITA" -> "IT"
            "NLD" -> "NL"
            else -> null
        }
        // Unlisted country codes map to null and never equal a region string, so they always fail.
        val regionMatches = vendorRegion == region

        // All three conditions are required; NL and CZ are supported even though region texts
        // exist only for FR and IT.
        return idMatches &&
            regionMatches &&
            region in listOf("FR", "IT", "NL", "CZ")
    }
}
