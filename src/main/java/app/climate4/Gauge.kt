package app.climate4

/**
 * Display values for a gauge: title, text, progress and visibility flags.
 */
data class Gauge(
    val title: String,
    val text: String,
    val progress: Float,
    val isProgressVisible: Boolean,
    val isActionAvailable: Boolean,
)
