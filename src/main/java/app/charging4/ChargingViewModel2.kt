package app.charging4

import app.account2.ProviderAction
import app.action3.UseCase
import app.features.FeatureFlagProvider
import app.flow10.ChargingRepository
import app.flow3.Result
import app.measure.Percentage
import app.measure.UnitsType
import app.resources.StringResource
import app.state5.BaseViewModel
import kotlinx.coroutines.flow.Flow

/**
 * The charging screen ([ChargingScreenState]): the charging capability's cards and history, the
 * charge limit gauge, starting and stopping charging and the search for chargers.
 *
 * On creation it stores the statistics feature flags and collects the vehicle's charging
 * capability ([collectStatistics]); the screen's events come through the dispatcher (start, stop,
 * change limit, search chargers; a moved limit gauge).
 */
class ChargingViewModel2(
    /** The vehicle's capabilities, as a flow. */
    @JvmField val providerAction: ProviderAction,
    /** The vehicle's charging data (summary and history). */
    @JvmField val chargingRepository: ChargingRepository,
    /** Which statistics features are switched on. */
    @JvmField val dispatcherProvider: FeatureFlagProvider,
    /** The times of the vehicle's last charging updates (each an OffsetDateTime), through FlowHelper. */
    @JvmField val connectivitySource: Any?,
    /** Saves a charge limit; its results go to the state through [StateEmitter]. */
    @JvmField val saveChargeLimitUseCase: UseCase<Percentage, Flow<Result<*>>>,
    /** The user's units, for the capability's cards. */
    @JvmField val chargingSessionSource: suspend (Unit) -> UnitsType,
    @JvmField val stringResource: StringResource,
    /** Opens the search for chargers. */
    @JvmField val onSearchChargers: () -> Unit,
) : BaseViewModel<ChargingScreenState>(ChargingScreenState()) {

    init {
        runAction { collectStatistics(this@ChargingViewModel2, providerAction, chargingRepository) }
    }

    companion object {
        // Read (and ignored) by the state updaters compiled from Java.
        const val NONE: Int = 0
    }
}
