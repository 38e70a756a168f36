/*
 * Sets the location access consent by sending the enabled flag as a ConsentDecisionDto.
 */
package app.bookinglist

import cz.prinenix.api.bff_consents.v2.ConsentDecisionDto
import cz.prinenix.api.bff_consents.v2.ConsentsApi

suspend fun LocationAccessUpdate(provider: DealerContext, enabled: Boolean) = provider.settings.loadFirst<ConsentsApi>().setLocationAccessConsentDecision(ConsentDecisionDto(enabled))
