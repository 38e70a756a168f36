package app.valvaria

/**
 * The battery symbol shown beside a route stop's charge level, from full to empty.
 */
enum class BatteryIcon {
    Full,
    TwoThirds,
    OneThird,
    Empty,
}
