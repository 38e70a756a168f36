/*
 * Fetches the third-party offers consent through the reminder context's ConsentsApi.
 */
package app.bookinglist

import cz.prinenix.api.bff_consents.v2.ConsentsApi

suspend fun ThirdPartyOffersFetch(provider: ReminderContext) = provider.settings.loadFirst<ConsentsApi>().getThirdPartyOffersConsent()
