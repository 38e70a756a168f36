package app.flow.map

import app.action3.invoke
import app.coroutine.PlanSelector
import app.coroutine.PlansRequestUseCase
import app.coroutine.PlansUseCase
import app.coroutine.RepositoryConfigProvider
import app.coroutine.SelectedDealerUseCase
import app.coroutine.VentilationPlansUseCase
import app.coroutine.VentilationUseCase
import app.state5.BaseViewModel
import app.ui9.withStatusInfo
import app.ui10.timeUntil
import app.ventilation.Ventilation
import androidx.lifecycle.viewModelScope
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.launch

/**
 * ViewModel for managing ventilation state and user interactions.
 */
@Suppress("LongParameterList")
class VentilationViewModel(
    val ventilationSource: VentilationUserCase,
    val dataRepository: UserDataUserCase,
    val plansRepository: VentilationPlansUseCase,
    val dealerSource: DealerUseCase,
    val timeProvider: TimeProvider,
    val dealerUseCase: SelectedDealerUseCase,
    val plansUseCase: PlansUseCase,
    val plansRequestUseCase: PlansRequestUseCase,
    val ventilationUseCase: VentilationUseCase,
    val ventilationCalculator: PlanSelector,
    val analyticsTracker: IZEventTracker,
    val navigator: IZNavigator,
    val resourceProvider: ResourceProvider,
    val dispatcher: IZDispatcher,
    val configProvider: RepositoryConfigProvider,
    val featureFlags: IZFeatureFlags
) : BaseViewModel<ControlState>(ControlState()) {

    /**
     * Three independent jobs start with the ViewModel, so they end when its scope is cancelled.
     */
    init {
        launchInScope { start() }
        launchInScope { stateBinder() }
        // loadingTrigger runs directly in viewModelScope rather than through launchInScope, unlike
        // the two jobs above.
        viewModelScope.launch { loadingTrigger() }
    }

    /**
     * The state is marked initialized before the plans repository is invoked.
     */
    fun initialize() {
        updateState { copy(isInitialized = true) }
        plansRepository()
    }

    /**
     * Refreshes the status info once a minute until the estimated target time is reached.
     */
    suspend fun pollVentilation(ventilation: Ventilation) {
        // Waits a minute before every refresh, so the first status update arrives one minute after
        // the call, not immediately.
        kotlinx.coroutines.delay(
            duration = 1.minutes
        )

        // Stops polling without touching state when the ventilation has no estimated target time.
        val timeUntil = ventilation.estimatedToReachTarget?.timeUntil() ?: return

        // The status is refreshed even on the last round, when the remaining time is no longer
        // positive.
        setState(
            withStatusInfo(
                state = state,
                vent = ventilation,
                timeProvider = timeProvider,
                dataError = false
            )
        )

        // Recurses with the same ventilation snapshot until the target time passes; cancelling the
        // calling coroutine ends the loop at the next delay.
        if (timeUntil.isPositive()) {
            pollVentilation(ventilation)
        }
    }
}
