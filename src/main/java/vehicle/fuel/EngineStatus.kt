package vehicle.fuel

/**
 * How full an engine's tank or battery is: from ok through warning and alert to empty, or unknown.
 */
enum class EngineStatus {
    Ok,
    Warning,
    Alert,
    Empty,
    Unknown
}
