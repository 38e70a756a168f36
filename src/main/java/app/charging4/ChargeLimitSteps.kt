package app.charging4

import app.measure.Percentage
import app.screens2.formatPercent

/**
 * The plus and minus buttons of the charge limit screen: the limit moves by [delta] and stays in
 * the state's limit range, so at a range end a further press leaves it as it is. The care mode
 * text follows the new limit while care mode is shown (as DispatchingFunction's steps do).
 */
fun ChargeLimitViewModel.stepChargeLimit(delta: Int) {
    val state = currentState
    val limit = (state.chargeLimit + delta).coerceIn(state.limitRange)
    val careModeText = if (state.isCareModeTitleVisible) getLimitLabel(limit) else state.batteryCareModeText
    currentState = state.copy(
        chargeLimit = limit,
        chargeLimitText = Percentage(limit).formatPercent(),
        batteryCareModeText = careModeText,
    )
}

/** Saves the limit shown: the settings flow for it is collected (collectChargeLimit). */
fun ChargeLimitViewModel.saveChargeLimit() {
    launch { collectChargeLimit() }
}
