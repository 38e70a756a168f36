package vehicle.fuel

/**
 * The kind of one engine of a vehicle (the backend's "electric", "diesel", "gasoline" and "cng").
 */
enum class EngineType {
    Electric,
    Diesel,
    Gasoline,
    Cng,
    Unknown
}
