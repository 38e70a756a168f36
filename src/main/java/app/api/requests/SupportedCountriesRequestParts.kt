package app.api.requests

import app.loader.Loader
import cz.prinenix.api.bff.v1.PayToServicesSupportedCountriesDto

/** What [FetchSupportedCountriesForPayToServices] reads: the loader that hands out the user API. */
class CarStatus(val loader: Loader)

/** The body of the user API's supported-countries answer (pay-to-park and pay-to-fuel countries). */
typealias SupportedCountriesForPayToServicesResponse = PayToServicesSupportedCountriesDto
