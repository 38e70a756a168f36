package app.events

/** One charging card of the export list: its [display] text and whether it is switched on. */
data class ChargingItem(
    val display: String,
    val isSelected: Boolean,
)
