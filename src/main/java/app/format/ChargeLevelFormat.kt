package app.format

import app.charging4.ChargeLevel
import app.measure.UnitsType
import app.screens2.formatPercentage

/**
 * The level as the battery gauge shows it: its whole percentage with a percent sign ("100%").
 * A percentage reads the same in every system of units, so [unitsType] does not change the text.
 */
@Suppress("UNUSED_PARAMETER")
fun ChargeLevel.formatValue(unitsType: UnitsType): String = formatPercentage(percentage)
