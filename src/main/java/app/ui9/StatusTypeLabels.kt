package app.ui9

import app.R
import app.trip.stats.StatusType

/** The label (string resource) of a fuel type, as its tab and its chart legend show it. */
fun enumToStringRes(type: StatusType): Int = when (type) {
    StatusType.Fuel -> R.string.legend_fuel
    StatusType.Electricity -> R.string.legend_electricity
    StatusType.Cng -> R.string.legend_cng
}
