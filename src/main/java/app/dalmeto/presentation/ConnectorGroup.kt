/*
 * Display-ready data for one connector group: maximum power as value and unit, availability text
 * and status, connector type, and its points.
 */
package app.dalmeto.presentation

import app.places2.ConnectorType
import app.poi.AvailabilityStatus

internal data class ConnectorGroup(
    val maxPowerValue: String,
    val maxPowerUnit: String,
    val availability: String,
    val availabilityStatus: AvailabilityStatus,
    val type: ConnectorType,
    val points: List<*>,
)
