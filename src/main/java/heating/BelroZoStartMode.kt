package heating

/**
 * How the auxiliary heating starts: heating the cabin or only ventilating it.
 */
enum class BelroZoStartMode {
    Heating,
    Ventilation,
    Unsupported,
    Invalid,
}
