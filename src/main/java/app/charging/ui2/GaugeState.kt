/*
 * Screen state pairing an optional error with the progress gauge to draw.
 */
package app.charging.ui2

import app.state5.ErrorInfo
import app.state5.Listener

data class GaugeState(
    val error: ErrorInfo?,
	val gauge: ProgressGauge,
)
: Listener {
    override fun toString(): String = "State(error=" + error + ", gauge=" + gauge + ")"
}
