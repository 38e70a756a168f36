/*
 * Sends the ePrivacy consent decision for one VIN, wrapping the enabled flag in a
 * ConsentDecisionDto for the ConsentsApi call.
 */
package app.bookinglist

import cz.prinenix.api.bff_consents.v2.ConsentDecisionDto
import cz.prinenix.api.bff_consents.v2.ConsentsApi

suspend fun EprivacyConsentUpdate(
    provider: VehicleContext,
    vin: String,
    enabled: Boolean,
) = provider.settings.loadFirst<ConsentsApi>().setEprivacyConsentDecision(vin, ConsentDecisionDto(enabled))
