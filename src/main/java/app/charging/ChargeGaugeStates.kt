package app.charging

import app.viewmodel6.FlowUtils

/**
 * The charging screen's gauge states ([app.charging4.ChargingScreenState.gaugeState], a [FlowUtils]) under the names
 * the battery charging screen's ChargeLimitItem reads them: the data is the enabled gauge the state emitter builds
 * ([app.charging4.Enabled]); the placeholder is the gauge before any charging data has arrived
 * ([app.charging4.EmptyGaugeState]).
 */
typealias ChargeGaugeData = app.charging4.Enabled

typealias ChargeGaugePlaceholder = app.charging4.EmptyGaugeState

/** The gauge while its charging data loads: drawn as the gauge's loading form. */
data object ChargeGaugeLoading : FlowUtils()
