package app.session

/**
 * The fixed vehicle settings a parking session's trajectory is built with: the [active] setting
 * and its [defaultValue].
 */
data class VehicleConfig(val active: Int, val defaultValue: Double)
