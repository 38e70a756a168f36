package app.charging4

import app.action3.FlowHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

/**
 * Suspends while connectivity values are forwarded to UpdateTimestampAction.
 */
public suspend fun loadChargeSettings(
    chargingViewModel: ChargingViewModel2
) : Unit = (FlowHelper.toFlow(chargingViewModel.connectivitySource).first() as Flow<Any?>).collectLatest(UpdateTimestampAction(chargingViewModel, null) as suspend (Any?) -> Unit)

/**
 * The step as a coroutine block, which Java starts with a trailing completion argument (not needed here).
 */
internal class ChargeSettingsLoader(private val owner: ChargingViewModel2, completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        loadChargeSettings(owner)
    }
}
