package app.climate4

/**
 * The temperature gauge of the climate screen: its label, the value text, the progress along the
 * scale (0 to 1), whether a temperature is known, and whether it is a placeholder.
 */
data class GaugeState(
    val label: String,
    val valueText: String,
    val progress: Float,
    val isAvailable: Boolean,
    val isPlaceholder: Boolean = false,
)
