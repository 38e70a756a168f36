package app.dashboard2

/**
 * The energy source a range gauge stands for; it picks the gauge's icon (see getIconRes).
 */
enum class EnergyType {
    Charging,
    Power,
    Fuel,
}
