/*
 * A gauge's label, current and minimum progress and tick count; toString prints all four.
 */
package app.charging.ui2

data class ProgressGauge(
    val text: String, val progress: Float,
	val minProgress: Float, val tickCount: Int,
) {
    override fun toString(): String =
        "Gauge(text=" + text + ", progress=" + progress + ", minProgress=" + minProgress +
            ", tickCount=" + tickCount + ")"
}
