package app.heating

import androidx.lifecycle.viewModelScope
import app.actions.RunOnSetPowerUseCase
import app.belrozo.AuxiliaryGeneration
import heating.BelroZoStatus
import app.belrozo.HeaterState
import app.belrozo.OperatingMode
import app.base.FOneViewModel
import app.connection.ConnectionMonitor
import app.converter.BelroZoUiInfoItemsConverter
import app.core.ResourceProvider
import app.domain.ParametersProvider
import app.domain.RandomBoolGenerator
import app.domain.SessionRepository
import app.domain.SetPowerUseCase
import app.domain.TemporaryTemperatureChangeStartUIHandlerImpl
import app.domain.TimeRepository
import app.mode.RunOnModeChangeUseCase
import app.mode.SavedCommandJobPerformer
import app.power.PowerUseCase
import app.repository.AuxiliaryHeatingRepository
import app.resources.StringResource
import app.service.AlarmNotificationService
import app.ui.baselineDetails
import app.ui.durationDetails
import app.ui.durationUntil
import app.ui.formatDuration
import app.ui.hasEnded
import app.ui.isRunning
import app.ui.isTimed
import app.ui.temperatureLabel
import app.ui.titleText
import app.ui.withDuration
import app.usecase.AlarmsUseCase
import app.usecase.GetTemperaturesUseCase
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HeatingViewModel(
    private val resources: ResourceProvider,
    private val stringResource: StringResource,
    private val repo: AuxiliaryHeatingRepository,
    private val sessionRepository: SessionRepository,
    private val randomBoolGenerator: RandomBoolGenerator,
    private val converter: BelroZoUiInfoItemsConverter,
    private val getTemperaturesUseCase: GetTemperaturesUseCase,
    private val impl: AlarmsUseCase,
    private val alarmService: AlarmNotificationService,
    private val powerUseCase: PowerUseCase,
    private val parameterProvider: ParametersProvider,
    private val setPowerUseCase: SetPowerUseCase,
    private val timeRepository: TimeRepository,
    private val onSetPower: RunOnSetPowerUseCase,
    private val runOnModeChangeUseCase: RunOnModeChangeUseCase,
    private val scjCase: SavedCommandJobPerformer,
    private val ttcCase: TemporaryTemperatureChangeStartUIHandlerImpl,
    private val monitor: ConnectionMonitor,
) : FOneViewModel<ScreenState>(ScreenState()) {

 init {
  launchState {
   repo.observeStatus().collect { onStatusChanged(it) }
  }
 }

 /**
  * Each status rebuilds the whole screen state; the connection check and baseline load run first
  * so the final setState reflects both.
  */
 suspend fun onStatusChanged(status: BelroZoStatus) {
  val isConnected = monitor.check(Unit)
  // A stored baseline is loaded only for the Baseline generation; other generations start from
  // null.
  var baseline = if (state.auxiliaryGeneration != AuxiliaryGeneration.Baseline) {
   null
  } else {
   alarmService.load()
  }
  val heaterState = status.state
  val duration = if (heaterState.isTimed()) status.duration else null
  // The countdown runs in its own coroutine so this update is not held up by its ten-second
  // delays; each status starts another loop.
  viewModelScope.launch { updateCountdown(status) }
  // A baseline carried by the status wins over the stored one, and an untimed heater shows none at
  // all.
  baseline = status.baseline ?: baseline
  if (!heaterState.isTimed()) baseline = null

  val current = state
  val auxiliaryGeneration = state.auxiliaryGeneration
  val active = heaterState.isRunning()
  val endsAt = status.endsAt
  // The texts shown depend on the generation of the auxiliary heater.
  val updated = when (auxiliaryGeneration.ordinal) {
   0 -> {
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
     isIdle = isIdle,
     title = title,
     subtitle = subtitle,
     details = durationDetails(remaining, stringResource, active),
     hint = null,
    )
   }
   1 -> {
    val title = titleText(auxiliaryGeneration, status, stringResource)
    val subtitleId = if (active) {
     if (heaterState == HeaterState.Ventilation) 2131886256 else 2131886253
    } else {
     null
    }
    val subtitle = subtitleId?.let { stringResource.getString(it) }
    val remaining = if (active) endsAt?.let { durationUntil(it) } else duration
    current.copy(
     isIdle = false,
     title = title,
     subtitle = subtitle,
     details = durationDetails(remaining, stringResource, active),
     hint = null,
    )
   }
   2 -> {
    val title = titleText(auxiliaryGeneration, status, stringResource)
    // The subtitle needs both a running heater and an end time; otherwise it is cleared.
    val subtitle = if (active && endsAt != null) {
     val remainingText = formatDuration(durationUntil(endsAt), stringResource)
     stringResource.getString(2131886254).format(remainingText)
    } else {
     null
    }
    val withTexts = current.copy(
     isIdle = false,
     title = title,
     subtitle = subtitle,
     details = baselineDetails(baseline, stringResource, active),
     hint = null,
    )
    // A stopped heater shows its configured duration through withDuration; a running one keeps its
    // hint cleared.
    if (!active) withTexts.withDuration(duration, stringResource) else withTexts.copy(hint = null)
   }
   else -> throw NoWhenBranchMatchedException()
  }

  val temperature = temperatureLabel(stringResource, status.temperature)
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
    isLoaded = true,
    isLoading = false,
    isActive = heaterState.isRunning(),
    isHeatingMode = status.mode != OperatingMode.Ventilation,
    temperature = temperature,
    indicator = indicator,
    isUpdating = false,
    message = null,
    dialog = null,
    baseline = baseline,
    statusBaseline = status.baseline,
    duration = duration,
   )
  )
 }

 // Refreshes the remaining time every ten seconds until it has run out.
 suspend fun updateCountdown(status: BelroZoStatus) {
  val endsAt = status.endsAt
  // Stops once there is no end time or it has passed, leaving only the title refreshed.
  if (endsAt == null || !durationUntil(endsAt).isPositive()) {
   val updated = state.copy(title = titleText(state.auxiliaryGeneration, status, stringResource))
   setState(
    if (hasEnded(status) && state.auxiliaryGeneration == AuxiliaryGeneration.Baseline) {
     updated.copy(subtitle = null)
    } else {
     updated
    }
   )
   return
  }
  delay(10.toDuration(DurationUnit.SECONDS))
  // Baseline shows the remaining time in the subtitle, other generations in the details.
  val updated = if (state.auxiliaryGeneration == AuxiliaryGeneration.Baseline) {
   val remaining = durationUntil(endsAt)
   val subtitle = if (remaining.isPositive()) {
    formatDuration(remaining, stringResource)
   } else {
    stringResource.getString(2131886431)
   }
   state.copy(subtitle = subtitle)
  } else {
   val remaining = durationUntil(endsAt)
   state.copy(details = durationDetails(remaining, stringResource, state.isActive))
  }
  setState(updated)
  // Recursion reuses the same status, so endsAt stays fixed until the loop reaches the end time
  // and exits.
  updateCountdown(status)
 }

 companion object {
  val TEN_MINUTES = 10.toDuration(DurationUnit.MINUTES)
  val ONE_HOUR = 60.toDuration(DurationUnit.MINUTES)
 }
}
