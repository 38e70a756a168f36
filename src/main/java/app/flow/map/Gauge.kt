/*
 * Display values for a gauge; defaults give an empty, enabled, non-pulsing gauge.
 */
package app.flow.map

data class Gauge
    (
    val title: String = "",
    val text: String = "",
    val progress: Float = 0f,
    val minProgress: Float = 0.5f,
    val isEnabled: Boolean = true,
    val isPulsing: Boolean = false
)
