package app.charging4

import app.action3.FlowHelper
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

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

/**
 * [loadCareModeCoroutine] as the coroutine block the view model runs, with the trailing completion
 * argument of its Java form (not needed here).
 */
class LoadCareModeCoroutine(private val owner: ChargingViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadCareModeCoroutine(owner)
}
