package app.charging4

import app.account2.ProviderAction
import app.action3.UseCase
import app.features.FeatureFlagProvider
import app.flow10.ChargingRepository
import app.flow10.CombinedFlowProvider
import app.flow10.SettingsHandler
import app.flow10.SyncWorkflow
import app.flow10.BackgroundWorkflow
import app.genx.mapping.GetUnitPreference
import app.places.MapChargingFilterAction
import app.vehicle5.VehicleStateLoader
import app.flow3.Result
import app.measure.Percentage
import app.measure.UnitsType
import app.resources.StringResource
import app.state5.BaseViewModel
import charging.ContentRepository
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.viewModelScope
import app.mlb.dispatch.DispatchFunction
import kotlinx.coroutines.launch
import app.action5.ActionExecutor
import app.charging9.QuadaRia
import app.charging9.Charging
import app.charging9.PlugConnectionState
import app.charging9.ChargerType
import app.ui9.getStringResId
import app.batterycharging.chargeModeDescriptionResId
import app.ui10.DurationFormatter
import app.ui10.formatTimeShort
import java.time.OffsetDateTime
import kotlin.time.toJavaDuration
import app.ui10.ToStringHelper
import app.ui10.ChargeStateMapper.Companion.isCharging
import app.ui9.formatPercentageLabel
import app.screens2.DistanceFormatting
import app.screens2.PercentageFormatting
import app.R
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import app.data.RequestHandler
import app.events.EventHandler
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.ui10.toErrorState
import kotlin.coroutines.Continuation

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
    @JvmField val connectivitySource: VehicleStateLoader,
    /** Saves a charge limit; its results go to the state through [StateEmitter]. */
    @JvmField val saveChargeLimitUseCase: SettingsHandler,
    /** The user's units, for the capability's cards. */
    @JvmField val chargingSessionSource: GetUnitPreference,
    @JvmField val stringResource: StringResource,
    /** Opens the search for chargers. */
    @JvmField val onSearchChargers: MapChargingFilterAction,
    /** The vehicle's charge state, as a flow ([refreshChargingData]). */
    @JvmField val chargeStateMapper: CombinedFlowProvider,
    /** The operations the backend reports on the charging settings ([refreshChargingData]). */
    @JvmField val chargeLimitSource: ContentRepository,
    /** Follows a running charging operation (the refresh's requests, as ChargeStatusHelper.handleState takes them). */
    @JvmField val operationRunner: ActionExecutor,
    @JvmField val notifier: EventHandler,
    @JvmField val errorHandler: RequestHandler,
    /** Starts charging (the start button: the dispatcher's charging-event case). */
    @JvmField val startChargingUseCase: SyncWorkflow,
    /** Stops charging (the stop button). */
    @JvmField val stopChargingUseCase: BackgroundWorkflow,
) : BaseViewModel<ChargingScreenState>(ChargingScreenState()) {

    /** The charging profile in force, from the charge state the refresh receives (SuspendActionLambda 6). */
    @JvmField var selectedProfile: QuadaRia? = null

    /** The string resources under the name the refresh's request handling reads. */
    val strings: StringResource get() = stringResource

    /**
     * The charge state the refresh receives: loading shows the charging progress (not during a
     * pull to refresh), an error is shown, a result ends loading and refreshing.
     */
    internal suspend fun onChargeState(state: Result<*>?) {
        val units = chargingSessionSource.getUnitOrDefault()
        val current = currentState
        updateState(
            when (state) {
                Loading -> if (current.isRefreshing) current else current.copy(isChargingLoading = true)
                is ErrorResult -> current.copy(isChargingLoading = false, isRefreshing = false, error = state.toErrorState(stringResource))
                is SuccessResult<*> -> current.copy(isChargingLoading = false, isRefreshing = false).withChargingButton(state.value as? Charging).withBatteryLevel(state.value as? Charging, units)
                    .withChargingDetails(state.value as? Charging)
                null -> current
            }
        )
    }

    /**
     * The start or stop button the car's charging offers (the plug state, ChargeStateMapper): stop while it charges,
     * start while it is plugged in and ready to charge, neither otherwise.
     */
    private fun ChargingScreenState.withChargingButton(charging: Charging?): ChargingScreenState =
        when (charging?.let { ToStringHelper.toChargingState(it) }) {
            PlugConnectionState.Charging -> copy(startChargingButton = null, stopChargingButton = StopChargingState(true))
            PlugConnectionState.ReadyToCharge -> copy(startChargingButton = StartChargingState(true), stopChargingButton = null)
            else -> copy(startChargingButton = null, stopChargingButton = null)
        }

    /**
     * The gauge and title of the car's battery (ChargeLimitViewModel2's card reads the same): its charged state and
     * range under its charge limit, pulsing while it charges, and whether it charges. Without a charged state the
     * state stays as it is.
     */
    private fun ChargingScreenState.withBatteryLevel(charging: Charging?, units: UnitsType): ChargingScreenState {
        val level = charging?.batteryStatus?.currentChargedState ?: return this
        val limit = charging.chargingSettings?.targetChargedState
        val range = charging.batteryStatus.cruisingRangeElectric?.let { DistanceFormatting.formatDistance(it.meters, units) } ?: ""
        val percent = limit?.percentage ?: 100
        return copy(
            chargingTitle = stringResource.getString(if (charging.isCharging()) R.string.charging_status_charging else R.string.charging_status_not_charging),
            gaugeState = EnabledState(formatPercentageLabel(Percentage(percent), stringResource), PercentageFormatting.formatPercentage(level),
                range, level.percentage, percent, percent, charging.isCharging(), limit != null),
        )
    }

    /**
     * The charging type, the charge mode and the details below the gauge: the type as the car tab's card words it
     * (AC/DC; none while the car does not charge), the car's charge mode by its title and description on the charge
     * mode screen ([getStringResId], [chargeModeDescriptionResId]; with the description the screen offers its button
     * to the charge mode screen) and, while the car charges, its charging power, the time left to the full charge and the
     * time it ends (the car's report time plus the time left).
     */
    private fun ChargingScreenState.withChargingDetails(charging: Charging?): ChargingScreenState {
        val status = charging?.chargingStatus
        val remaining = status?.remainingTimeToComplete
        val unknown = stringResource.getString(R.string.app_unknown)
        return copy(
            // The top bar's settings icon once the car reports its charging settings
            isChargingSettingsEnabled = charging?.chargingSettings != null,
            chargingTypeTitle = when (status?.chargingType) {
                ChargerType.Ac -> stringResource.getString(R.string.charging_ac)
                ChargerType.Dc -> stringResource.getString(R.string.charging_dc)
                else -> null
            },
            chargeModeTitle = charging?.chargeModeSettings?.preferredChargeMode?.let { stringResource.getString(it.getStringResId()) },
            chargeModeText = charging?.chargeModeSettings?.preferredChargeMode?.let { stringResource.getString(chargeModeDescriptionResId(it)) },
            chargingDetails = if (charging?.isCharging() != true) null else QuabeNex(
                status?.chargePower?.let { ChargeCardPowerFormatting.formatPower(it.kilowatts, UnitsType.Metric) } ?: unknown,
                remaining?.let { DurationFormatter.formatDuration(it, stringResource) } ?: unknown,
                remaining?.let { (charging.carCapturedTimestamp ?: OffsetDateTime.now()).plus(it.toJavaDuration()).formatTimeShort() } ?: unknown,
            ),
        )
    }

    init {
        runAction { collectStatistics(this@ChargingViewModel2, providerAction, chargingRepository) }
        viewModelScope.launch { collectChargingProfile() }
    }

    /**
     * The charging profile of the car's position, from the car's charging profiles (Koin's Collector, the charging
     * profiles screen's source): kept as [selectedProfile] and shown on the profile card by its name and charge target,
     * the card's button opening the charging profiles ([onQuadaRia]).
     */
    private suspend fun collectChargingProfile() {
        app.action3.FlowHelper.toFlow(org.koin.java.KoinJavaComponent.get<Any>(app.flow10.Collector::class.java)).collect { result ->
            val profiles = (result as? SuccessResult<*>)?.value as? app.charging9.ChargingProfiles ?: return@collect
            selectedProfile = profiles.getCurrentProfile()
            updateState(currentState.copy(quadaRia = selectedProfile?.let {
                app.charging4.QuadaRia(true, it.name, null, it.settings.targetChargedState?.let(PercentageFormatting::formatPercentage))
            }))
        }
    }

    /** A moved limit gauge: the dispatcher's limit-change case (24) updates the gauge. */
    fun onLimitChange(limit: Int) {
        DispatchFunction(1, this, ChargingViewModel2::class.java, "onLimitChange", "onLimitChange(I)V", 0, 24).invoke(limit)
    }

    /** The gauge let go: saves the limit setting it shows (as [TimerLoadCoroutine] does). */
    fun onLimitChangeFinished() {
        val gauge = currentState.gaugeState as? EnabledState ?: return
        viewModelScope.launch { TimerLoadCoroutine(this@ChargingViewModel2, gauge).run() }
    }

    /** A pressed button: the dispatcher's charging-event case (23) starts or stops charging, etc. */
    fun onBottomButton(button: ChargingScreenState.BottomButton) {
        DispatchFunction(1, this, ChargingViewModel2::class.java, "onEvent", "onEvent(Lapp/charging4/ChargingEvent;)V", 0, 23)
            .invoke(button.event)
    }

    /** Pull to refresh: reloads the charging data. */
    fun onRefresh() {
        viewModelScope.launch { refreshChargingData() }
    }

    /** The error dialog closed: the error leaves the state. */
    fun onCloseError() {
        updateState(currentState.copy(error = null))
    }

    companion object {
        /** [onChargeState] in the form the refresh (SuspendActionLambda 6) calls, with its continuation (it reads the units). */
        @JvmStatic
        fun handleResult(viewModel: ChargingViewModel2, state: Result<*>?, completion: Continuation<*>): Any? =
            suspend { viewModel.onChargeState(state) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

        // Read (and ignored) by the state updaters compiled from Java.
        const val NONE: Int = 0
    }
}
