package app.charging4

/** The text the battery card shows for the level (the same as [BatteryLevel.value]). */
val BatteryLevel.name: String get() = value
