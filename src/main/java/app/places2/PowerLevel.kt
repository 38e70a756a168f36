package app.places2

/**
 * Charging power steps of the filter, in kW.
 */
enum class PowerLevel(val value: Int) {
    Value22(22),
    Value50(50),
    Value100(100),
    Value150(150)
}

/** The power range as a slider range in kW. */
fun ChargingPower.toSliderRange(): ClosedFloatingPointRange<Float> = from.value.toFloat()..to.value.toFloat()
