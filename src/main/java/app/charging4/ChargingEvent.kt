package app.charging4

/** A click on one of the charging screen's buttons, handled by the dispatcher's charging-event case. */
sealed interface ChargingEvent

data object StartChargingClicked : ChargingEvent

data object StopChargingClicked : ChargingEvent

data object ChargeLimitClicked : ChargingEvent

data object SearchChargersClicked : ChargingEvent
