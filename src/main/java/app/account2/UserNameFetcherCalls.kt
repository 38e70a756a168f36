package app.account2

import app.vehicle.delivery.Capabilities

/** [UserNameFetcher.fetchName] as a handler's call with its Unit input. */
suspend fun UserNameFetcher.fetchName(command: Unit): Capabilities? = fetchName()

/** The selected car's capabilities ([UserNameFetcher.fetchName]), as the place detail's payment check reads them. */
suspend fun UserNameFetcher.fetch(): Capabilities? = fetchName()

/** The selected car's capabilities ([UserNameFetcher.fetchName]), as the navigation options read them. */
suspend fun UserNameFetcher.loadCapabilities(): Capabilities? = fetchName()
