package app.vehicle12

import app.account2.UserNameFetcher
import app.vehicle.delivery.Capabilities

/**
 * The capabilities that VehicleControlViewModel's parkingSessionRepository loads (a suspending
 * fetch), read when a vehicle position arrives.
 */
suspend fun UserNameFetcher.getCapabilities(): Capabilities? = fetchName()
