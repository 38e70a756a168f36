@file:JvmName("BatteryGaugeKt")

package app.battery

import app.ranges.IntRangeStep

// The part of the first gauge facade (BatteryGaugeKt.kt, left out of the build; see README) that the start reaches:
// app.map7.ConstantsProvider reads its percent range. The gauge itself is BatteryGaugeKt2's.

/** The gauge's percent scale: 0 to 100 in steps of 1 (BatteryGaugeKt's DefaultPercentRange). */
@JvmField
val percentRange = IntRangeStep(0, 100, 1)
