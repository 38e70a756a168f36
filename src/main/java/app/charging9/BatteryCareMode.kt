package app.charging9

/**
 * Whether battery care (a lowered charge target that spares the battery) is switched on.
 */
enum class BatteryCareMode {
    Activated,
    Deactivated,
}

/** The battery care mode under the names that its setters and mappers use. */
typealias CareMode = BatteryCareMode
typealias ChargingCareMode = BatteryCareMode
typealias ActivationState = BatteryCareMode
