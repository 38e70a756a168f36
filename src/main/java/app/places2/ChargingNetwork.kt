package app.places2

/**
 * Charging operators and partner networks that the filter can ask for.
 */
enum class ChargingNetwork {
    Zensania,
    SelectedPartners,
    BpAralPulse,
    Ionity
}

typealias ChargingPartner = ChargingNetwork
