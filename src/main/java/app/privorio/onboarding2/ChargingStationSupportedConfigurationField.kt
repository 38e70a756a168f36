package app.privorio.onboarding2

/**
 * One field of the form of a charging station's supported configuration.
 */
@kotlinx.serialization.Serializable
sealed class ChargingStationSupportedConfigurationField
