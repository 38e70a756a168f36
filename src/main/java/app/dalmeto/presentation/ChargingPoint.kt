/*
 * Per-EVSE display data: availability text, its status and whether the CTA is enabled.
 */
package app.dalmeto.presentation

import app.poi.AvailabilityStatus

data class ChargingPoint(
    val evseId: String,
    val availability: String,
    val availabilityStatus: AvailabilityStatus,
    val isCtaEnabled: Boolean,
)
