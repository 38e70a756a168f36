package app.remote.model

import app.chargingstation.configuration.SupportedConfiguration

/**
 * The wallbox (Privorio) onboarding configuration that [app.remote.ResponseLoader] keeps between the pairing screens.
 */
typealias CachedResponse = SupportedConfiguration
