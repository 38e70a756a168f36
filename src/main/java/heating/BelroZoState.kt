package heating

/**
 * What the auxiliary heating does, as the backend reports it.
 */
enum class BelroZoState {
    Off,
    Preheating,
    HeatingAuxiliary,
    Ventilation,
    Invalid,
    Unsupported,
}
