package app.account2

import app.vehicle.delivery.Capabilities

/** [UserNameFetcher.fetchName] as a handler's call with its Unit input. */
suspend fun UserNameFetcher.fetchName(command: Unit): Capabilities? = fetchName()
