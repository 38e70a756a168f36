package app.paytofuel

/** The overview's pay-to-fuel link is the same view model as the fuel station detail's. */
typealias PayToFuelViewModel = app.poi.PayToFuelGate
