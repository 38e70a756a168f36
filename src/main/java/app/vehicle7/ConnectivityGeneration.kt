package app.vehicle7

/** The connectivity generations a vehicle query asks for: the account modes MOD1 to MOD4. */
typealias ConnectivityGeneration = app.vehicle.delivery.AccountMode
