package app.dispatch5

import app.account2.UserNameFetcher
import app.parking2.StoreStartCallable
import app.resources.StringResource
import kotlinx.coroutines.CoroutineScope
import reporting.ErrorReporter

/**
 * SettingsViewModel's load as its constructor launches it (with a continuation slot it fills with null): title,
 * history visibility and licence state, then the parking loading state (evraNexLoadEffect, EvraNexLoadEffect.kt).
 */
class EvraNexLoadEffect(val viewModel: SettingsViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.evraNexLoadEffect()
    }
}

/** The settings view model's vehicle use case: its [SettingsViewModel.sink], the profile's capabilities. */
internal val SettingsViewModel.getVehicleUseCase: UserNameFetcher get() = sink

/** The feature flags ([SettingsViewModel.config]). */
internal val SettingsViewModel.featureManager: ErrorReporter get() = config

internal val SettingsViewModel.stringResource: StringResource get() = strings

/** The parking account request ([SettingsViewModel.logoutUseCase]) whose answer ends the loading. */
internal val SettingsViewModel.parkingSource: StoreStartCallable get() = logoutUseCase
