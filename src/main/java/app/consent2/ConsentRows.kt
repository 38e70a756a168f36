package app.consent2

import app.flow3.SuccessResult
import app.vehicle.delivery.Capabilities

/**
 * The consent overview's rows for one emission of the session's flow (the selected delivered vehicle's capabilities,
 * ProviderAction): the vehicle-related rows (location access, vehicle data access, third-party offers, marketing)
 * show while the vehicle reports capabilities, and stay hidden without a vehicle or when it reports none. The flow
 * emits the capabilities as a settled result (CapabilityEvents.mapToEvents): a success carries them, an error none.
 */
internal fun Any?.toState(): ConsentState2 {
    val connected = ((this as? SuccessResult<*>)?.value as? Capabilities)?.capabilities?.isNotEmpty() == true
    return ConsentState2(connected, connected, connected, connected)
}
