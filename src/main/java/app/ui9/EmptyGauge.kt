package app.ui9

import app.flow.map.Gauge
import app.resources.StringResource

/**
 * The gauge of the ventilation screen when nothing could be loaded: no title, text or progress, and disabled. It
 * takes the screen's strings as the other state builders do; the empty gauge shows none of them.
 */
fun emptyGauge(@Suppress("UNUSED_PARAMETER") resources: StringResource): Gauge =
    Gauge(title = "", text = "", progress = 0f, isEnabled = false, isPulsing = false)
