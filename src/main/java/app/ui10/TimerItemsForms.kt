package app.ui10

import app.climate3.TimersState
import app.resources.StringResource
import app.timer2.Timer2

/** The static form of [TimersState.mapTimerItems], the state first. */
fun mapTimerItems(
    state: TimersState,
    oldTimerList: List<Timer2>?,
    timers: List<Timer2>,
    stringResource: StringResource,
    isInSelectionState: Boolean,
): TimersState = state.mapTimerItems(oldTimerList, timers, stringResource, isInSelectionState)

/** The same, with the previous list as the Java view model holds it (a raw list of the car's timers). */
@Suppress("UNCHECKED_CAST")
@JvmName("mapTimerItemsOfHeldList")
fun mapTimerItems(
    state: TimersState,
    oldTimerList: List<*>?,
    timers: List<Timer2>,
    stringResource: StringResource,
    isInSelectionState: Boolean,
): TimersState = state.mapTimerItems(oldTimerList as List<Timer2>?, timers, stringResource, isInSelectionState)
