package app.charging4

import app.viewmodel6.FlowUtils

/** The gauge before any charging data has arrived: nothing to draw. */
data object EmptyGaugeState : FlowUtils()
