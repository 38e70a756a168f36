/*
 * Fetches the location access consent through the dealer context's ConsentsApi.
 */
package app.bookinglist

import cz.prinenix.api.bff_consents.v2.ConsentsApi

suspend fun LocationAccessFetch(provider: DealerContext) = provider.settings.loadFirst<ConsentsApi>().getLocationAccessConsent()
