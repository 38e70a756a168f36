package app.vehicle.delivery

import app.measure.Power

/** An engine from its stored fields: the power in kW (as [Power]), its type and its capacity in liters. */
fun Engine2(powerInKW: Int, type: String?, capacityInLiters: Float?): Engine =
    Engine(Power(powerInKW.toDouble()), type, capacityInLiters)
