package timer

import app.flow3.Result
import app.measure.Percentage
import app.timer2.ChargingTime
import app.timer2.Timer2
import app.timer2.TimerSettingsInput
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull

/**
 * What the climate settings screens share: a list hands the item it opens to its settings screen
 * (the selections, read there as [chargingLimitFlow], [chargingTimeFlow] and [timerFlow]), and
 * waits for what that screen gives back (the events, awaited as the signals). The plan list reads
 * the stored timers as [state] and answers through [resultEvents] ([climatePlansFlow]).
 */
class StartupTask : app.climate.DataSource, callbacks.SuspendCallback {
    @JvmField val chargingLimitSelection = MutableStateFlow<Percentage?>(null)
    @JvmField val chargingTimeSelection = MutableStateFlow<ChargingTime?>(null)
    @JvmField val timerSelection = MutableStateFlow<TimerSettingsInput?>(null)

    @JvmField val chargingLimitFlow: Flow<Percentage> = chargingLimitSelection.filterNotNull()
    @JvmField val chargingTimeFlow: Flow<ChargingTime> = chargingTimeSelection.filterNotNull()
    @JvmField val timerFlow: Flow<TimerSettingsInput> = timerSelection.filterNotNull()

    @JvmField val chargingLimitEvents = MutableSharedFlow<Percentage>(extraBufferCapacity = 1)
    @JvmField val chargingTimeEvents = MutableSharedFlow<ChargingTime>(extraBufferCapacity = 1)
    @JvmField val timerEvents = MutableSharedFlow<Timer2>(extraBufferCapacity = 1)

    @JvmField val chargingLimitSignal: Flow<Percentage> = chargingLimitEvents
    @JvmField val chargingTimeSignal: Flow<ChargingTime> = chargingTimeEvents
    @JvmField val timerSignal: Flow<Timer2> = timerEvents

    @JvmField val timersState = MutableStateFlow<List<*>>(emptyList<Any?>())
    @JvmField val state: StateFlow<List<*>> = timersState.asStateFlow()

    @JvmField val resultEvents = MutableSharedFlow<Result<*>>()
    @JvmField val climatePlansFlow: Flow<Result<*>> = resultEvents

    /** Sign-out drops the selections and the stored timers (the defaults module binds this store as a SuspendCallback). */
    override suspend fun execute() {
        chargingLimitSelection.value = null
        chargingTimeSelection.value = null
        timerSelection.value = null
        timersState.value = emptyList<Any?>()
    }
}
