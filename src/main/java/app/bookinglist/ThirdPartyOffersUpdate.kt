/*
 * Sets the third-party offers consent by sending the enabled flag wrapped in a ConsentDecisionDto.
 */
package app.bookinglist

import cz.prinenix.api.bff_consents.v2.ConsentDecisionDto
import cz.prinenix.api.bff_consents.v2.ConsentsApi

suspend fun ThirdPartyOffersUpdate(provider: ReminderContext, enabled: Boolean) = provider.settings.loadFirst<ConsentsApi>().setThirdPartyOffersConsentDecision(ConsentDecisionDto(enabled))
