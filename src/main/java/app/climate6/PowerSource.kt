package app.climate6

/**
 * Where the power for climatisation comes from: the car's battery alone or external power from
 * the charging cable.
 */
enum class PowerSource {
    Battery,
    ExternalBatteryPower,
}
