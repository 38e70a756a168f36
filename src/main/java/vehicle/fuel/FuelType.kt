package vehicle.fuel

/**
 * The fuel whose tank level the app watches: the key of each is "fuel" and "cng".
 */
enum class FuelType {
    Fuel,
    Cng
}
