package app.ui9

import app.places2.ChargingPower
import app.places2.toSliderRange

/** The charging power filter's range as the slider shows it (kW), as [toSliderRange] gives it. */
fun ChargingPower.toUiSize(): ClosedFloatingPointRange<Float> = toSliderRange()
