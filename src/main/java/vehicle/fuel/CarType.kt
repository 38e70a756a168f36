package vehicle.fuel

/**
 * The drive of a combustion-engined vehicle, from its primary and secondary engines.
 */
enum class CarType {
    Diesel,
    Gasoline,
    Hybrid,
    Cng,
    Unspecified
}
