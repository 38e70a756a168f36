package app.vehicle.usecase

import app.account2.UserNameFetcher

/**
 * The current car's capabilities as the vehicle edit, pay-to-fuel list and EvraNex screens read them
 * (`getVehicleUseCase()`, then isPayToFuelOrPark / hasCapability / the brand's title): the profile's vehicle
 * detail that app.account2.UserNameFetcher fetches (the edit screen's loader calls the same fetch as
 * `accountProvider.fetchName()`).
 */
typealias GetVehicleUseCase = UserNameFetcher
