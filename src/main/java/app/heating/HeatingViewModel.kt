package app.heating

import androidx.lifecycle.viewModelScope
import app.R
import app.action3.FlowHelper
import app.action3.SuspendHandler
import app.action3.UseCase
import app.actions3.ClimateParams
import app.analytics3.ActionKind
import app.analytics3.PopUpEvent
import heating.ClimateMode as AuxiliaryGeneration
import heating.BelroZoStatus
import heating.BelroZoState as HeaterState
import heating.BelroZoStartMode as OperatingMode
import app.heating.OperatingMode as HeaterStatus
import app.state5.BaseViewModel
import app.climate.ClimateTimersCollector
import app.timer2.Timer2
import app.coroutines.NetworkStatusCheck
import app.climate2.LoadingFlowProvider
import app.climate2.LoadFlowProvider
import app.climate2.SilentLoadingParams
import app.climate2.ModeCommandProvider
import app.flags3.Navigator
import app.account2.UserProfileFetcher
import app.vehicle.capability.hasCapability
import app.vehicle.delivery.CapabilityId
import app.vehicle.delivery.CommissionHolder
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.genx.mapping.GetTemperatureDefault
import app.measure.ClimateStatus
import app.resources.StringResource
import app.screens2.decreased
import app.screens2.formatted
import app.screens2.maxValue
import app.screens2.minValue
import app.ui.baselineDetails
import app.ui.durationDetails
import app.ui10.DateTimes.durationUntil
import app.ui10.formatDuration
import app.ui.hasEnded
import app.ui10.isEnabledState as isRunning
import app.ui.isTimed
import app.ui.titleText
import app.ui.withDuration
import heating.BelroZo
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The auxiliary heating screen ([ScreenState]): the heater's status from [repo] (the
 * [LoadingFlowProvider] of the auxiliary heating status), its duration gauge, the target
 * temperature of the Baseline generation (its stored default from [alarmService]), heating or
 * ventilation, start ([startAuxiliary], the StartAuxiliaryHandler), stop ([stopAuxiliary], the
 * StopAuxiliaryHandler) and the target temperature saved to the car ([saveTemperature]).
 */
class HeatingViewModel(
    val stringResource: StringResource,
    private val repo: LoadingFlowProvider,
    private val alarmService: GetTemperatureDefault,
    private val startAuxiliary: SuspendHandler<BelroZo, Result<*>?>,
    private val stopAuxiliary: SuspendHandler<Unit, Result<*>?>,
    private val saveTemperature: UseCase<ClimateParams, Flow<Any?>>,
    val navigator: Navigator,
    private val monitor: NetworkStatusCheck,
    private val vehicleSource: UserProfileFetcher,
    internal val modeSelector: ModeCommandProvider,
    private val applyTimers: SuspendHandler<List<Timer2>, Result<*>?>,
    private val climateTimers: ClimateTimersCollector,
) : BaseViewModel<ScreenState>(ScreenState()) {

 private var countdownJob: Job? = null

 init {
  runAction {
   setState(state.copy(generation = generationOf(vehicleSource.handle(Unit))))
   ClimateRecommendationsCollector(this@HeatingViewModel).collect()
  }
 }

 /**
  * Loading raises the status loader unless a pull-to-refresh shows its own; an error ends both
  * and leaves the last status on screen.
  */
 suspend fun onStatusEvent(event: UiEvent<BelroZoStatus>) {
  when (event) {
   is SuccessResult -> onStatusChanged(event.value)
   is ErrorResult -> setState(state.copy(isStatusLoading = false, isRefreshing = false, isFirstError = false))
   else -> if (!state.isRefreshing) setState(state.copy(isStatusLoading = true))
  }
 }

 /**
  * Each status rebuilds the whole screen state; the connection check and baseline load run first
  * so the final setState reflects both.
  */
 suspend fun onStatusChanged(status: BelroZoStatus) {
  val isConnected = monitor.handle(Unit)
  // A stored baseline is loaded only for the Baseline generation; other generations start from
  // null.
  var baseline = if (state.generation != AuxiliaryGeneration.Baseline) {
   null
  } else {
   alarmService.handle(Unit)
  }
  val heaterState = status.state
  val duration = if (heaterState.isTimed()) status.duration else null
  // The countdown runs in its own coroutine so this update is not held up by its ten-second
  // delays; each status replaces the previous loop.
  countdownJob?.cancel()
  countdownJob = viewModelScope.launch { updateCountdown(status) }
  // A baseline carried by the status wins over the stored one, and an untimed heater shows none at
  // all.
  baseline = status.targetTemperature ?: baseline
  if (!heaterState.isTimed()) baseline = null

  val current = state
  val auxiliaryGeneration = state.generation
  val active = heaterState.isRunning()
  val endsAt = status.estimatedDateTimeToReachTargetTemperature
  // The texts shown depend on the generation of the auxiliary heater.
  val updated = when (auxiliaryGeneration) {
   AuxiliaryGeneration.Classic -> {
    // Only this generation can report idle; the other two always set isIdle to false.
    val isIdle = !active
    val title = titleText(auxiliaryGeneration, status, stringResource)
    val subtitleId = if (active) {
     if (heaterState == HeaterState.Ventilation) 2131886256 else 2131886253
    } else {
     null
    }
    val subtitle = subtitleId?.let { stringResource.getString(it) }
    // While running, the time left is counted to endsAt; when stopped, the configured duration is
    // shown instead.
    val remaining = if (active) endsAt?.let { durationUntil(it) } else duration
    current.copy(
     isSourceSelectionVisible = isIdle,
     statusTitle = title,
     statusSubtitle = subtitle,
     informationText = durationDetails(remaining, stringResource, active),
     informationTextHeader = null,
    )
   }
   AuxiliaryGeneration.Octavia -> {
    val title = titleText(auxiliaryGeneration, status, stringResource)
    val subtitleId = if (active) {
     if (heaterState == HeaterState.Ventilation) 2131886256 else 2131886253
    } else {
     null
    }
    val subtitle = subtitleId?.let { stringResource.getString(it) }
    val remaining = if (active) endsAt?.let { durationUntil(it) } else duration
    current.copy(
     isSourceSelectionVisible = false,
     statusTitle = title,
     statusSubtitle = subtitle,
     informationText = durationDetails(remaining, stringResource, active),
     informationTextHeader = null,
    )
   }
   AuxiliaryGeneration.Baseline -> {
    val title = titleText(auxiliaryGeneration, status, stringResource)
    // The subtitle needs both a running heater and an end time; otherwise it is cleared.
    val subtitle = if (active && endsAt != null) {
     val remainingText = durationUntil(endsAt).formatDuration(stringResource)
     stringResource.getString(2131886254).format(remainingText)
    } else {
     null
    }
    val withTexts = current.copy(
     isSourceSelectionVisible = false,
     statusTitle = title,
     statusSubtitle = subtitle,
     informationText = baselineDetails(baseline, stringResource, active),
     informationTextHeader = null,
    )
    // A stopped heater shows its configured duration through withDuration; a running one keeps its
    // hint cleared.
    if (!active) withTexts.withDuration(duration, stringResource) else withTexts.copy(informationTextHeader = null)
   }
  }

  val temperature = baselineDuration(baseline)
  // Running states 1 and 2 share the heating indicator; 4 and 5 are shown as invalid.
  val indicator = when (heaterState.ordinal) {
   0 -> HeaterStatus.Off
   1, 2 -> HeaterStatus.Heating
   3 -> HeaterStatus.Ventilating
   4, 5 -> HeaterStatus.Invalid
   else -> throw NoWhenBranchMatchedException()
  }
  // Setting isLoaded and clearing loading, message and dialog here means any status arrival ends a
  // pending update.
  setState(
   updated.copy(
    isOffline = !isConnected,
    isRefreshEnabled = true,
    isStatusLoading = false,
    isRunning = heaterState.isRunning(),
    isHeatingSelected = status.startMode != OperatingMode.Ventilation,
    baseLine = temperature,
    auxiliaryState = indicator,
    isSendingRequest = false,
    sendingRequestTitle = null,
    isSendingStopRequest = false,
    targetTemperature = baseline,
    currentTemperature = status.targetTemperature,
    isRefreshing = false,
   ).withDuration(duration, stringResource)
  )
 }

 // Refreshes the remaining time every ten seconds until it has run out.
 suspend fun updateCountdown(status: BelroZoStatus) {
  val endsAt = status.estimatedDateTimeToReachTargetTemperature
  // Stops once there is no end time or it has passed, leaving only the title refreshed.
  if (endsAt == null || !durationUntil(endsAt).isPositive()) {
   val updated = state.copy(statusTitle = titleText(state.generation, status, stringResource))
   setState(
    if (hasEnded(status) && state.generation == AuxiliaryGeneration.Baseline) {
     updated.copy(statusSubtitle = null)
    } else {
     updated
    }
   )
   return
  }
  delay(10.toDuration(DurationUnit.SECONDS))
  // Baseline shows the remaining time in the subtitle, other generations in the details.
  val updated = if (state.generation == AuxiliaryGeneration.Baseline) {
   val remaining = durationUntil(endsAt)
   val subtitle = if (remaining.isPositive()) {
    stringResource.getString(R.string.auxiliary_heating_remaining).format(remaining.formatDuration(stringResource))
   } else {
    stringResource.getString(2131886431)
   }
   state.copy(statusSubtitle = subtitle)
  } else {
   val remaining = durationUntil(endsAt)
   state.copy(informationText = durationDetails(remaining, stringResource, state.isRunning))
  }
  setState(updated)
  // Recursion reuses the same status, so endsAt stays fixed until the loop reaches the end time
  // and exits.
  updateCountdown(status)
 }

 /**
  * The heater's generation from the selected car's capabilities, in VehicleSettingsMapper's
  * heatingVariant order: the basic capability makes it Classic, else a target temperature setting
  * Baseline, neither Octavia; no car keeps the current one.
  */
 private fun generationOf(vehicle: Any?): AuxiliaryGeneration {
  val car = (vehicle as? SuccessResult<*>)?.value as? CommissionHolder ?: return state.generation
  return when {
   hasCapability(car, CapabilityId.BelroZoBasic) -> AuxiliaryGeneration.Classic
   hasCapability(car, CapabilityId.BelroZoTemperatureSetting) -> AuxiliaryGeneration.Baseline
   else -> AuxiliaryGeneration.Octavia
  }
 }

 /** The target temperature's control: its text and whether it can go down or up. */
 private fun baselineDuration(target: ClimateStatus?): BaselineDuration? = target?.let {
  BaselineDuration(it.formatted(stringResource), it.value > it.minValue(), it.value < it.maxValue())
 }

 fun onGoBack() {
  navigator.emit(PopUpEvent(ActionKind.BelroZo, true))
 }

 fun onPlan() {
  viewModelScope.launch { editTimers() }
 }

 /**
  * The heater's timers (its status') open in the climate plan list ([ClimateTimersCollector], which waits for its
  * answer); the timers it saves go to the car with the S-PIN ([applyTimers], which shows a failure). A list left
  * without saving sends nothing.
  */
 @Suppress("UNCHECKED_CAST")
 suspend fun editTimers() {
  val status = (FlowHelper.observe<UiEvent<BelroZoStatus>>(repo).first { it !is Loading } as? SuccessResult)?.value ?: return
  val edited = (climateTimers.handle(status.timers) as? SuccessResult<*>)?.value as? List<Timer2> ?: return
  applyTimers.handle(edited)
 }

 /** Loads the status again while the pull-to-refresh indicator shows, until the load answers. */
 fun onRefresh() {
  setState(state.copy(isRefreshing = true))
  viewModelScope.launch {
   onStatusEvent(FlowHelper.observe<UiEvent<BelroZoStatus>>(repo).first { it !is Loading })
   setState(state.copy(isRefreshing = false))
  }
 }

 /** The gauge's duration moves in steps of ten minutes, between ten minutes and one hour. */
 fun onIncreaseGauge() = changeDuration(TEN_MINUTES)

 fun onDecreaseGauge() = changeDuration(-TEN_MINUTES)

 private fun changeDuration(step: Duration) {
  val duration = state.currentTime ?: return
  setState(state.withDuration((duration + step).coerceIn(TEN_MINUTES, ONE_HOUR), stringResource))
 }

 /** The target temperature moves by its unit's step (as [decreased] does), within its range. */
 fun onIncreaseBaselineDuration() = changeTarget(1)

 fun onDecreaseBaselineDuration() = changeTarget(-1)

 private fun changeTarget(direction: Int) {
  val target = state.targetTemperature ?: return
  val step = target.value - target.decreased().value
  val changed = target.copy(value = (target.value + direction * step).coerceIn(target.minValue(), target.maxValue()))
  setState(state.copy(targetTemperature = changed, baseLine = baselineDuration(changed)))
 }

 fun onHeatingSelected() {
  setState(state.copy(isHeatingSelected = true))
 }

 fun onVentilationSelected() {
  setState(state.copy(isHeatingSelected = false))
 }

 /**
  * Starts the heater with the gauge's duration (ten minutes when none is known) and the chosen
  * mode; only the Baseline generation sends its target temperature.
  */
 fun onStart() {
  val startMode = if (state.isHeatingSelected) OperatingMode.Heating else OperatingMode.Ventilation
  val target = state.targetTemperature.takeIf { state.generation == AuxiliaryGeneration.Baseline }
  val request = BelroZo(state.generation, state.currentTime ?: TEN_MINUTES, startMode, target)
  sendRequest(R.string.operation_status_start_auxiliary_heating, false) { startAuxiliary.handle(request) }
 }

 fun onStop() {
  sendRequest(R.string.operation_status_stop_auxiliary_heating, true) { stopAuxiliary.handle(Unit) }
 }

 /** Sends the chosen target temperature to the car; once it is taken it is the car's own. */
 fun onSaveTemperature() {
  val target = state.targetTemperature ?: return
  setState(state.copy(isSendingRequest = true))
  viewModelScope.launch {
   saveTemperature.execute(ClimateParams(target, null)).collect { result ->
    if (result is SuccessResult<*>) setState(state.copy(currentTemperature = target))
   }
   setState(state.copy(isSendingRequest = false))
  }
 }

 /** Shows the request as being sent until the car has answered it (the next status follows). */
 private fun sendRequest(titleId: Int, isStop: Boolean, request: suspend () -> Result<*>?) {
  setState(state.copy(isSendingRequest = true, isSendingStopRequest = isStop, sendingRequestTitle = stringResource.getString(titleId)))
  viewModelScope.launch {
   // A refused request the handler has reported itself (its EventHandler: a message on the main screen)
   request()
   setState(state.copy(isSendingRequest = false, isSendingStopRequest = false, sendingRequestTitle = null))
  }
 }

 /** The names its Java continuations resume (ProcessContinuation keeps the status and the connection flag,
  * ResolveDateContinuation the status and its end time). */
 suspend fun updateRemainingTime(status: BelroZoStatus) = onStatusChanged(status)

 suspend fun resolveDate(status: BelroZoStatus) = updateCountdown(status)

 companion object {
  val TEN_MINUTES = 10.toDuration(DurationUnit.MINUTES)
  val ONE_HOUR = 60.toDuration(DurationUnit.MINUTES)
 }
 /**
  * The status load behind [repo] ([LoadingFlowProvider.flowProvider]), which [EventHandler] starts
  * again, not silently, after an error.
  */
 internal val sensorFlow: LoadFlowProvider get() = repo.flowProvider

 /** The heater's status ([repo]) that [ClimateRecommendationsCollector] pairs with the operation requests of [modeSelector]. */
 internal val temperatureRepository: LoadingFlowProvider get() = repo
}

/** The status load with the given silent-loading choice ([LoadFlowProvider.createLoadFlow]). */
internal fun LoadFlowProvider.load(params: SilentLoadingParams) = createLoadFlow(params)
