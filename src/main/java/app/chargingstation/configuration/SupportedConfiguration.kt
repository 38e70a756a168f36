package app.chargingstation.configuration

/** The wallbox onboarding configuration response under the name that the charging station API uses. */
typealias SupportedConfiguration = app.privorio.onboarding2.ChargingStationSupportedConfigurationResponse
