/*
 * Watches four charging data kinds from chargeLimitSource, each started with null, and folds them
 * into one list. That list is then combined with the charge-state flow and collected.
 * ChargingDataRefreshCoroutine wraps the step as a coroutine block that can be launched.
 */
package app.charging4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.action3.FlowHelper.asFlow
import app.charging3.ChargingDataKind
import app.heating.SuspendActionLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

/**
 * Combines the charge-state flow with the four observed charging data kinds
 * and collects the result.
 */
internal suspend fun ChargingViewModel2.refreshChargingData() {
    val chargeStateFlow = asFlow(chargeStateMapper) as Flow<*>

    // Each kind is seeded with null because combine waits for a first item from every source;
    // without the seed, nothing would pass until all four kinds had emitted.
    val batteryFlow = (
        chargeLimitSource.observe(ChargingDataKind.BatteryCharging)
    ).onStart {
        emit(null)
    }
    val chargeLimitFlow = (
        chargeLimitSource.observe(ChargingDataKind.ChargeLimit)
    ).onStart {
        emit(null)
    }
    val chargeModeFlow = (
        chargeLimitSource.observe(ChargingDataKind.ChargeMode)
    ).onStart {
        emit(null)
    }
    val profilesFlow = (
        chargeLimitSource.observe(ChargingDataKind.ChargingProfiles)
    ).onStart {
        emit(null)
    }

    val combined = combine(
        batteryFlow,
        chargeLimitFlow,
        chargeModeFlow,
        profilesFlow,
        CombineFlowsAction(5, null, 0) as suspend (Any?, Any?, Any?, Any?) -> List<*>
    )

    // The collect keeps running while the combined sources stay active, so the call suspends until
    // they complete or the caller is cancelled.
    combine(chargeStateFlow, combined, SuspendActionLambda(this, null, 6) as suspend (Any?, List<*>) -> Unit).collect()
}

/**
 * The step as a coroutine block, which Java starts with a trailing completion argument (not needed here).
 */
internal class ChargingDataRefreshCoroutine(private val owner: ChargingViewModel2, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.refreshChargingData()
    }
}
