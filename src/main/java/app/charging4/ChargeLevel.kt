package app.charging4

import app.measure.Percentage

/**
 * A battery charge level that the charging screen shows without a reading from the car: a full
 * battery (the "Charge to 100%" gauge) or an empty one.
 */
enum class ChargeLevel(val percentage: Percentage) {
    Empty(Percentage(0)),
    Full(Percentage(100)),
}
