package app.dashboard2

/** The range card with two gauges side by side (the gauges' drawers and the charge status card name it so). */
typealias CombinedState = Combined

/** The gauge's level in percent, 0 while no level is known (the gauge then draws its minimal arc). */
val RangeGaugeData.percentage: Int
    get() = progressPercentage ?: 0

/** The gauge's level in percent, null while no level is known. */
val RangeGaugeData.value: Int?
    get() = progressPercentage
