package app.trip.stats

/**
 * The energy that a fuel price or a cost is for; the backend names them FUEL, ELECTRIC and GAS.
 */
enum class StatusType {
    Fuel,
    Electricity,
    Cng
}
