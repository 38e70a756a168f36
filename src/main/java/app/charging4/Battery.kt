package app.charging4

/**
 * What the charging screen shows of the battery: its level ([BatteryLevel]), or the companion
 * ([Battery] as a value) when no level is known (the ready state: the card shows the unknown text).
 */
sealed class Battery {
    companion object : Battery()
}
