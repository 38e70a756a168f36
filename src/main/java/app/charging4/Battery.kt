package app.charging4

/**
 * What the charging screen shows of the battery: its level ([BatteryLevel]).
 */
sealed class Battery
