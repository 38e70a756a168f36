package app.charging4

import app.action3.FlowHelper

suspend fun loadCareModeCoroutine(viewModel: ChargingViewModel) {
    // Each setting starts with null so the combine fires before all five preferences have emitted;
    // otherwise it would wait for every one.
    combine(
        FlowHelper.invoke(viewModel.repository),
        combine(
            viewModel.preferences.flowFor(ObisIds.CareMode).onStart { emit(null) },
            viewModel.preferences.flowFor(ObisIds.CableLock).onStart { emit(null) },
            viewModel.preferences.flowFor(ObisIds.ReducedCurrent).onStart { emit(null) },
            viewModel.preferences.flowFor(ObisIds.ChargeMode).onStart { emit(null) },
            viewModel.preferences.flowFor(ObisIds.ChargeLimit).onStart { emit(null) }
        ) { careModeRes, cableLockRes, reducedCurrentRes, chargeModeRes, chargeLimitRes ->
            listOf(careModeRes, cableLockRes, reducedCurrentRes, chargeModeRes, chargeLimitRes)
        }
    ) { chargeStateRes, settingsRes ->
        // Runs for every change of the charge state or any of the five settings
        viewModel.onChargeSettingsChanged(chargeStateRes, settingsRes)
    }.collect()
}
