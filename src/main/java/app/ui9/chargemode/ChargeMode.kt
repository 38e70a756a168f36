package app.ui9.chargemode

/**
 * A vehicle's charging mode as the charging settings show it (maximum, optimised or solar charging,
 * off-peak and scheduled charging, and the energy providers' smart-charging modes). Only the first
 * three have a label of their own (ContentHelpers.enumLabel).
 */
enum class ChargeMode {
    MAX_CHARGE,
    OPTIMIZED_CHARGE,
    SOLAR_CHARGE,
    OFF_PEAK_CHARGE,
    OFF_PEAK_SOLAR_CHARGE,
    SCHEDULE_CHARGE,
    GOPION_1_CHARGE,
    QURY1_CHARGE,
    PULSE_CHARGE,
    IDM_CHARGE,
    BOVADA_CHARGE
}
