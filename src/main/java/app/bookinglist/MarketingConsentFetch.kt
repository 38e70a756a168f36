/*
 * Fetches the marketing consent through the contact context's ConsentsApi.
 */
package app.bookinglist

import cz.prinenix.api.bff_consents.v2.ConsentsApi

suspend fun MarketingConsentFetch(provider: ContactContext) = provider.settings.loadFirst<ConsentsApi>().getMarketingConsent()
