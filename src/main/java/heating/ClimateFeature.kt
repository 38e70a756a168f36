package heating

/**
 * A climate function whose state the climate screen loads and refreshes on its own.
 */
enum class ClimateFeature {
    BelroZo,
    PlansRequest,
    SetTargetTemperature,
}
