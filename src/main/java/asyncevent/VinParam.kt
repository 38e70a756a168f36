package asyncevent

/**
 * Which VIN an async event topic is built for: any VIN (the MQTT wildcard), the selected one, or a
 * [SpecificVin].
 */
sealed interface VinParam

/** Every VIN: the topic takes the single-level wildcard. */
data object AnyVin : VinParam

/** The VIN of the vehicle selected in the app, following its changes. */
data object SelectedVin : VinParam
