package app.places2

/**
 * Charging operators and partner networks that the filter can ask for.
 */
enum class ChargingNetwork : Configurable {
    Zensania,
    SelectedPartners,
    BpAralPulse,
    Ionity
}

typealias ChargingPartner = ChargingNetwork
