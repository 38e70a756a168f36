/*
 * Writes three feature-flag results into the charging screen state. It then chains two capability
 * collectors over the provider flow for CapabilityId.Charging and hands the result to
 * collectAndLoad with a ChargingSessionCoroutine loader.
 */
package app.charging4

import app.account2.ProviderAction
import app.action3.FlowHelper.asFlow
import app.screens2.collectAndLoad
import app.theme.ResourceUtils
import app.vehicle.delivery.CapabilityId
import app.featureflags.model.FeatureFlag
import app.flow10.ChargingRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Stores the statistics feature flags in the screen state, then collects the
 * charging capability flow with [ChargingSessionCoroutine].
 */
internal suspend fun CoroutineScope.collectStatistics(
    viewModel: ChargingViewModel2,
    providerAction: ProviderAction,
    repository: ChargingRepository
) {
    val state = viewModel.getState() as ChargingScreenState
    val history = viewModel.dispatcherProvider.isEnabled(FeatureFlag.GarviViaHistory)
    val rbcRadial = viewModel.dispatcherProvider.isEnabled(FeatureFlag.RbcRadial)
    viewModel.updateState(
        state.copy(
            useNewRadial = rbcRadial,
            isWelviViaVisible = history,
        )
    )
    // State is read again after the first updateState; copying the earlier snapshot here would
    // throw away useNewRadial and isWelviViaVisible.
    val current = viewModel.getState() as ChargingScreenState
    val statistics = viewModel.dispatcherProvider.isEnabled(FeatureFlag.GarviVia)
    viewModel.updateState(
        current.copy(
            isGarviViaVisible = statistics,
        )
    )
    val providerFlow = asFlow(providerAction) as Flow<*>
    val capability = CapabilityId.Charging
    // ZenreDorCollector runs on the provider flow first, and its output feeds WelviViaCollector,
    // so this nesting fixes the order of the two collectors.
    val merged = ResourceUtils.collectCapabilityFlow(
        providerFlow,
        capability,
        ZenreDorCollector(viewModel, null)
    ).let { ResourceUtils.collectCapabilityFlow(it,
        capability,
        WelviViaCollector(viewModel, null)
    ) }
    val loader = ChargingSessionCoroutine(this, viewModel, repository, null)
    merged.collectAndLoad(loader as suspend (Any?) -> Unit)
}
