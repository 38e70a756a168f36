package app.climate4

import androidx.lifecycle.viewModelScope
import app.account2.ProviderAction
import app.action5.ActionExecutor
import aircon.OpenClimateControlSettingsAction
import app.action5.ActionResolver
import app.actions3.ClimateFlowProvider
import app.actions3.ClimateStateUseCase
import app.actions3.ClimateStatusProvider
import app.action3.ListenerInvoker
import app.data.RequestHandler
import app.actions3.ResourceStartup
import app.actions3.ServiceEventProvider
import app.actions3.AirConditioningAction as StatusPoller
import app.climate6.AirConditioningState
import app.climate6.AirConditioningStatus
import app.climate6.HeaterSource
import app.climate6.CommissionSpec
import app.climate6.SupportState
import app.climate6.support
import app.genx.mapping.GetTemperatureDefault as TemperatureSource
import app.demo.VehicleRefreshAction
import app.features.FeatureFlagProvider
import app.featureflags.model.FeatureFlag
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.screens2.formatRemainingMinutes as formatRemainingTime
import app.screens2.isActiveState as isKnown
import app.formatting.isRequestPending
import app.screens2.getStateText as statusText
import app.screens2.withTemperature
import app.screens2.withDisabledState as withUnavailableStatus
import app.ui10.timeUntil as durationFromNow
import app.ui10.StatusChecks.isActiveStatus as hasRemainingTime
import app.mappers.isAvailable
import app.mappers.isRunning
import app.actions3.ProgressSource
import app.resources.StringResource
import app.resources.StringResource as AppSettings
import app.state5.BaseViewModel
import app.events.EventHandler as ErrorReporter
import app.actions3.VehicleStateProvider
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.R
import app.action3.FlowHelper
import app.actions3.ClimateParams
import app.actions3.SessionStartup
import app.emitter.AcAction
import app.screens2.decreased
import app.screens2.maxValue
import app.screens2.minValue
import app.screens2.withOperationState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.account2.UserNameFetcher
import app.screens2.withPowerEnabled
import app.ui10.hasCapability
import app.ui10.isEitherOn
import app.vehicle.delivery.CapabilityId
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first

/**
 * ViewModel showing the air conditioning status and the state of climate operations.
 */
class AirConditionerViewModel(
    internal val settingsHandler: VehicleStateProvider,
    private val connectionHandler: ProgressSource,
    private val stringResource: StringResource,
    @JvmField val appSettings: AppSettings,
    private val statusSource: ClimateFlowProvider,
    val timerSource: ActionResolver,
    private val scheduler: ActionExecutor,
    private val openSettingsAction: OpenClimateControlSettingsAction,
    internal val scheduleSource: ResourceStartup,
    private val statusPoller: StatusPoller,
    private val powerState: ServiceEventProvider,
    private val repository: ListenerInvoker,
    private val modeController: ClimateStateUseCase,
    private val navigator: ClimateStatusProvider,
    private val pendingRequest: VehicleRefreshAction,
    private val tempController: ProviderAction,
    private val sensorSource: TemperatureSource,
    private val deviceInfo: RequestHandler,
    private val errorReporter: ErrorReporter,
    val featureFlags: FeatureFlagProvider,
) : BaseViewModel<ClimateScreenState>(ClimateScreenState()) {

    init {
        runAction {
            statusSource.observeStatus().collect { event ->
                handleStatusEvent(event, false)
            }
        }
        // The climate requests as the backend reports them (ClimateStateCollector's three): a finished one reloads the status
        for (request in listOf(CommissionSpec.AirConditioning, CommissionSpec.WindowHeating, CommissionSpec.SetTargetTemperature)) {
            runAction { connectionHandler.buildFlow(request).collect() }
        }
        // The gauge's button, the window heating's toggle, is offered where the car has window heating (as the left-out
        // HeatingStateCoroutine set it from the car's capabilities)
        runAction {
            val hasWindowHeating = UserNameFetcher(settingsHandler.repository).fetchName().hasCapability(CapabilityId.WindowHeating)
            currentState = currentState.withPowerEnabled(hasWindowHeating)
        }
    }

    /**
     * Loading, success with a known state, error and any other result each give a new screen
     * state; keepTemperature is passed on so a refresh can keep the user's chosen temperature.
     */
    suspend fun handleStatusEvent(event: UiEvent<AirConditioningStatus>, keepTemperature: Boolean) {
        currentState = if (event is Loading) {
            // While a refresh runs, a Loading event leaves the screen unchanged so the shown
            // status does not flicker.
            if (currentState.isRefreshing) {
                currentState
            } else {
                // With fire-and-forget enabled the old status stays visible during loading;
                // otherwise it is marked loading and missing.
                val isStatusMissing = !currentState.isFireAndForgetEnabled
                currentState.copy(
                    isStatusLoading = isStatusMissing,
                    isStatusMissing = isStatusMissing,
                    climaOperationStatus = ClimaOperationStatus.Disabled,
                )
            }
        } else if (event is SuccessResult && event.value.state.isKnown()) {
            refreshStatus(event, keepTemperature)
        } else if (event is ErrorResult) {
            // Reporting runs in its own coroutine so the state update below does not wait for it.
            viewModelScope.launch {
                errorReporter.report(event)
            }
            // An error only replaces the status when nothing was shown yet; a status already on
            // screen is kept.
            if (currentState.isStatusLoading) {
                currentState.withUnavailableStatus(stringResource)
            } else {
                currentState
            }
        } else {
            // A success with an unknown state, or any other event, asks for a vehicle refresh and
            // shows the status as unavailable meanwhile.
            viewModelScope.launch {
                pendingRequest.refresh()
            }
            currentState.withUnavailableStatus(stringResource)
        }
    }

    suspend fun refreshStatus(
        event: SuccessResult<AirConditioningStatus>,
        keepTemperature: Boolean,
    ): ClimateScreenState {
        // When keepTemperature is true the temperature picked on screen is left as it is.
        if (!keepTemperature) {
            // Without a target temperature in the status, the temperature source provides one.
            val temperature = event.value.targetTemperature ?: sensorSource.getTemperature()
            currentState = currentState.copy(
                currentTemperature = temperature,
                targetTemperature = temperature,
            )
        }
        val currentState = currentState
        val status = event.value
        val isFireAndForgetEnabled = featureFlags.isEnabled(FeatureFlag.FireAndForget)
        return currentState.withStatus(status, stringResource, isFireAndForgetEnabled)
    }

    companion object {
        /** The status-event handling under the static form its Java continuation resumes. */
        @JvmStatic
        suspend fun handleEvent(viewModel: AirConditionerViewModel, event: UiEvent<AirConditioningStatus>, keepTemperature: Boolean) =
            viewModel.handleStatusEvent(event, keepTemperature)
    }

    /**
     * Shows the remaining time and counts it down once a minute until it runs out,
     * an error is shown or a request is being sent.
     */
    @JvmName("resendAfterDelay")
    suspend fun resendAfterDelay(remaining: Duration) {
        // Zero or negative time ends the countdown, so the recursion always stops once the
        // remaining time runs out.
        if (!remaining.isPositive()) {
            return
        }
        val currentState = currentState
        if (currentState.error != null) {
            return
        }
        if (currentState.climaOperationStatus == ClimaOperationStatus.Sending) {
            return
        }
        this.currentState = currentState.copy(remainingTimeText = formatRemainingTime(remaining, stringResource))
        // Each step waits one minute and recurses with one minute less, e.g. 3 minutes shows 3, 2,
        // 1 and then stops.
        delay(1.toDuration(DurationUnit.MINUTES))
        resendAfterDelay(remaining - 1.toDuration(DurationUnit.MINUTES))
    }

    /** The air-conditioning stop (quick stop) use case; Koin passes it through the constructor below. */
    private var stopAirConditioning: SessionStartup? = null

    /**
     * The constructor in di41's order (ServiceDefinitions kind 0), with the stop use case
     * ([SessionStartup]); the settings' strings are the screen's strings.
     */
    constructor(
        repository: ListenerInvoker,
        openSettingsAction: OpenClimateControlSettingsAction,
        stringResource: StringResource,
        tempController: ProviderAction,
        statusSource: ClimateFlowProvider,
        navigator: ClimateStatusProvider,
        scheduler: ActionExecutor,
        timerSource: ActionResolver,
        powerState: ServiceEventProvider,
        stopAirConditioning: SessionStartup,
        settingsHandler: VehicleStateProvider,
        scheduleSource: ResourceStartup,
        statusPoller: StatusPoller,
        connectionHandler: ProgressSource,
        errorReporter: ErrorReporter,
        deviceInfo: RequestHandler,
        sensorSource: TemperatureSource,
        modeController: ClimateStateUseCase,
        pendingRequest: VehicleRefreshAction,
        featureFlags: FeatureFlagProvider,
    ) : this(
        settingsHandler, connectionHandler, stringResource, stringResource, statusSource, timerSource, scheduler,
        openSettingsAction, scheduleSource, statusPoller, powerState, repository, modeController, navigator,
        pendingRequest, tempController, sensorSource, deviceInfo, errorReporter, featureFlags,
    ) {
        this.stopAirConditioning = stopAirConditioning
    }

    /** Back to the previous screen. */
    fun onGoBack() {
        repository.invoke()
    }

    /** Opens the climate control settings. */
    fun onOpenSettings() {
        openSettingsAction.invoke()
    }

    /** The target temperature moves by its unit's step (as [decreased] does), within its range. */
    fun onIncreaseTemperature() = changeTargetTemperature(1)

    fun onDecreaseTemperature() = changeTargetTemperature(-1)

    private fun changeTargetTemperature(direction: Int) {
        val target = currentState.targetTemperature ?: return
        val step = target.value - target.decreased().value
        val changed = target.copy(value = (target.value + direction * step).coerceIn(target.minValue(), target.maxValue()))
        currentState = currentState.withTemperature(changed, stringResource)
    }

    /**
     * Starts the air conditioning at the target temperature (the start use case, on battery); where
     * the car's air conditioning capability does not allow it, an info dialog says so instead.
     */
    fun onActivate() {
        val target = currentState.targetTemperature ?: return
        if (!currentState.isActionAvailable) {
            currentState = currentState.copy(
                infoDialog = ClimateDialogState(
                    stringResource.getString(R.string.air_conditioning_title),
                    stringResource.getString(R.string.air_conditioning_label_unavailable),
                    stringResource.getString(R.string.ok),
                    ::onCloseInfoDialog,
                ),
            )
            return
        }
        sendCommand(AcAction.StartAirConditioning) { powerState.execute(ClimateParams(target, null)) }
    }

    /** Sends the target temperature picked on screen to the car (the set-temperature use case). */
    fun onSaveTemperature() {
        val target = currentState.targetTemperature ?: return
        sendCommand(AcAction.SetTargetTemperature) { modeController(target) }
    }

    /** Stops the air conditioning (the quick stop use case). */
    fun onStop() {
        val stopper = stopAirConditioning ?: return
        sendCommand(AcAction.StopAirConditioning) { FlowHelper.toFlow(stopper) }
    }

    /** The gauge's button toggles the window heating ([handleActionCoroutine]: a running one stopped, else started). */
    fun onGaugeAction() {
        viewModelScope.launch { handleActionCoroutine(this) }
    }

    /**
     * The window heating stop's and start's results, which its toggle follows (as the left-out ClimateEventCollector's
     * branches 2 and 3): an accepted request shows the window heating being sent, a refused one is reported as the
     * climate screen's failed loads are ([errorReporter]).
     */
    class ScheduleEvent(viewModel: AirConditionerViewModel) : FlowCollector<Any?> by viewModel.windowHeatingResult(AcAction.StopWindowHeating)

    class SelectionEvent(viewModel: AirConditionerViewModel) : FlowCollector<Any?> by viewModel.windowHeatingResult(AcAction.StartWindowHeating)

    private fun windowHeatingResult(action: AcAction) = FlowCollector<Any?> { result ->
        if (result is SuccessResult<*>) currentState = currentState.withOperationState(stringResource, action, currentState.isFireAndForgetEnabled)
        if (result is ErrorResult) errorReporter.report(result)
    }

    /** Reads the status again while the pull-to-refresh indicator shows, keeping the picked temperature. */
    fun onRefresh() {
        currentState = currentState.copy(isRefreshing = true)
        viewModelScope.launch {
            handleStatusEvent(statusSource.observeStatus().first { it !is Loading }, true)
            currentState = currentState.copy(isRefreshing = false)
        }
    }

    private fun onCloseInfoDialog() {
        currentState = currentState.copy(infoDialog = null)
    }

    private fun onCloseErrorDialog() {
        currentState = currentState.copy(errorDialog = null)
    }

    /**
     * Shows the request as being sent until the backend answers: accepted, it is acknowledged
     * (InProgress) until the car's next status; failed, the request is dropped and an error dialog
     * shows.
     */
    private fun sendCommand(action: AcAction, command: () -> Flow<*>) {
        val pending = when (action) {
            AcAction.StartAirConditioning -> OperationType.SendingStart
            AcAction.StopAirConditioning -> OperationType.SendingStop
            else -> OperationType.SetTargetTemperature
        }
        currentState = currentState.copy(climaOperationStatus = OperationState.Sending, climaOperationRequestStatus = pending)
        viewModelScope.launch {
            command().collect { result ->
                if (result is SuccessResult<*>) {
                    currentState = currentState.withOperationState(stringResource, action, true)
                        .copy(climaOperationStatus = OperationState.InProgress)
                } else if (result is ErrorResult) {
                    currentState = currentState.copy(
                        climaOperationStatus = OperationState.Error,
                        climaOperationRequestStatus = null,
                        errorDialog = ClimateDialogState(
                            stringResource.getString(R.string.error_generic_headline),
                            stringResource.getString(R.string.error_generic_text),
                            stringResource.getString(R.string.ok),
                            ::onCloseErrorDialog,
                        ),
                    )
                }
            }
        }
    }
}

private fun ClimateScreenState.withStatus(
    airConditioningStatus: AirConditioningStatus,
    stringResource: StringResource,
    isFireAndForgetEnabled: Boolean,
): ClimateScreenState {
    val acState = airConditioningStatus.state
    val displayState = acState.toDisplayState(isFireAndForgetEnabled)
    val support = airConditioningStatus.support
    // A pending request without fire-and-forget shows its own text, with one for ventilation and
    // one for other states.
    val statusText = if (airConditioningStatus.isRequestPending() && !isFireAndForgetEnabled) {
        val textId = if (acState == AirConditioningState.Ventilation) 2131886148 else 2131886149
        stringResource.getString(textId)
    } else {
        // The heater source tells a car heating with its auxiliary (fuel) heater
        statusText(acState, airConditioningStatus.heaterSource == HeaterSource.Fuel, stringResource, isFireAndForgetEnabled)
    }
    // No remaining time is shown while a request is pending, nor for states that have no remaining
    // time.
    val remainingTimeText = if (airConditioningStatus.isRequestPending()) {
        null
    } else {
        airConditioningStatus.endTime
            ?.durationFromNow()
            ?.takeIf { acState.hasRemainingTime() }
            ?.let { formatRemainingTime(it, stringResource) }
    }
    // The hint appears only while running with no pending request.
    val hintText = if (!airConditioningStatus.isRequestPending() && support.isRunning()) {
        stringResource.getString(2131886176)
    } else {
        null
    }
    // Running takes precedence over available, so a running climate is never shown as just
    // enabled.
    val operationStatus = when {
        support.isRunning() -> ClimaOperationStatus.Running
        support.isAvailable() -> ClimaOperationStatus.Enabled
        else -> ClimaOperationStatus.Disabled
    }
    // Temperature control stays off when neither command is supported.
    val isTemperatureControlEnabled = capabilities.isTemperatureControlSupported &&
        !(support.start == SupportState.Unsupported && support.stop == SupportState.Unsupported)
    // The temperature picked on screen wins over the target temperature in the status.
    return copy(
        isStatusLoading = false,
        isStatusMissing = false,
        climateState = displayState,
        climaOperationStatus = operationStatus,
        statusTitle = statusText,
        remainingTimeText = remainingTimeText,
        climaStatusSubtitle = hintText,
        capabilities = capabilities.withTemperatureControl(isTemperatureControlEnabled),
        // A status with no request pending ends the one the screen sent.
        climaOperationRequestStatus = if (airConditioningStatus.isRequestPending()) climaOperationRequestStatus else null,
        // The window heating as the car reports it (its toggle stops a running one)
        windowHeatingState = if (airConditioningStatus.windowHeating.isEitherOn()) WindowHeatingState.Running else WindowHeatingState.Enabled,
    ).withTemperature(temperature ?: airConditioningStatus.targetTemperature, stringResource)
}

// States are matched by their declaration order.
private fun AirConditioningState.toDisplayState(isFireAndForgetEnabled: Boolean): AirConditioningDisplayState =
    if (isFireAndForgetEnabled) {
        // With fire-and-forget, the states at 1 to 4 and 8 are all shown as running and 9 and 10
        // get their own states.
        when (ordinal) {
            0, 5 -> AirConditioningDisplayState.Off
            1, 2, 3, 4, 8 -> AirConditioningDisplayState.Running
            6, 7 -> AirConditioningDisplayState.Invalid
            9 -> AirConditioningDisplayState.RunningFireAndForget
            10 -> AirConditioningDisplayState.OffFireAndForget
            else -> throw NoWhenBranchMatchedException()
        }
    } else {
        // Without fire-and-forget, 8 to 10 are invalid, so the fire-and-forget states are never
        // shown here.
        when (ordinal) {
            0, 5 -> AirConditioningDisplayState.Off
            1 -> AirConditioningDisplayState.Cooling
            2, 3 -> AirConditioningDisplayState.Heating
            4 -> AirConditioningDisplayState.Ventilating
            6, 7, 8, 9, 10 -> AirConditioningDisplayState.Invalid
            else -> throw NoWhenBranchMatchedException()
        }
    }
