/*
 * Fetches the ePrivacy consent for the given VIN through the provider's ConsentsApi.
 */
package app.bookinglist

import cz.prinenix.api.bff_consents.v2.ConsentsApi

suspend fun EprivacyConsentFetch(provider: VehicleContext, vin: String) = provider.settings.loadFirst<ConsentsApi>().getEprivacyConsent(vin)
