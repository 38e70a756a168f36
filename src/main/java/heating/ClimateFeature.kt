package heating

/**
 * A climate function whose state the climate screen loads and refreshes on its own.
 */
enum class ClimateFeature(val service: String, val operation: String) {
    BelroZo("auxiliary-heating", "start-stop-auxiliary-heating"),
    PlansRequest("climate-plans", "set-climate-plans"),
    SetTargetTemperature("air-conditioning", "set-air-conditioning-target-temperature"),
}
