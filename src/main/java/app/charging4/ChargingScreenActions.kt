package app.charging4

import app.charging9.ChargeMode

/*
 * The charge mode screen's actions (ChargingModesScreen calls them on its view model).
 */

/** Back to the previous screen. */
fun ChargingScreenViewModel.onGoBack() {
    analytics.invoke()
}

/**
 * A charge mode picked: it becomes the pending mode (its row shows no check mark, every row is disabled) and the
 * settings' flow for it is collected; the dispatcher applies the result (completion: the mode becomes the current
 * one; error: pending cleared).
 */
fun ChargingScreenViewModel.onModeSelected(mode: ChargeMode) {
    updateState(currentState().copy(pendingChargeMode = mode))
    launch { ChargeModeCollector(this@onModeSelected, mode).collectChargeMode() }
}
