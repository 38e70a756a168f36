package app.charging4

import app.action3.FlowHelper
import kotlinx.coroutines.flow.Flow
import app.screens2.h3_2

/**
 * Suspends while connectivity values are forwarded to UpdateTimestampAction.
 */
public suspend fun loadChargeSettings(
    chargingViewModel: ChargingViewModel2
) : Unit = h3_2.k((FlowHelper.toFlow(chargingViewModel.connectivitySource) as Flow<Any?>), UpdateTimestampAction(chargingViewModel, null))
