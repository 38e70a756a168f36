package app.dispatch5

import app.account2.UserNameFetcher

/** The supported-countries view model's vehicle use case: its [ListViewModel.source], the profile's capabilities. */
internal val ListViewModel.getVehicleUseCase: UserNameFetcher get() = source
