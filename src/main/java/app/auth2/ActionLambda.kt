package app.auth2

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.viewModelScope
import app.c2p.EngineState
import app.di.modules5.ActionSetA
import app.di.modules5.DriveStateMachine
import app.di.modules5.OneAction
import app.di.modules5.StopAndDriveAction
import app.di.modules5.ZeroAction
import app.status.ui.HomeViewModel
import app.status.ui.RequestLambda
import state.ScenarioStateBase
import kotlinx.coroutines.launch
import parking.ParkingCommand
import statemachine2.DataEventThree
import statemachine2.DataEventTwo
import statemachine2.Event

/** Launches a [RequestLambda] in the view model scope for each received value. */
internal fun HomeViewModel.requestHandler(flag: Boolean): (String) -> Unit = { value ->
    viewModelScope.launch { RequestLambda(value, flag).invoke() }
}

/** Horizontal offset that follows [offsetX], or stays at zero when [isPinned]. */
internal fun horizontalOffset(isPinned: Boolean, offsetX: Animatable<Float, *>): Density.() -> IntOffset = {
    IntOffset(if (isPinned) 0 else offsetX.value.toInt(), 0)
}

/**
 * Maps a [Event] to the deterministic [Logger2] that the state machine
 * should always jump to for that event, if one exists.
 *
 * Returns null when no deterministic mapping applies.
 */
internal fun DriveStateMachine.deterministicEvent(event: Event, hasLiveTrip: Boolean): ScenarioStateBase? = when (event) {
    is DataEventTwo -> when {
        // This is checked first, so a non-resuming event during a live trip maps to
        // StopAndDriveAction even when the primary record is IN_PROGRESS.
        !event.secondaryRecord.isResuming && hasLiveTrip -> StopAndDriveAction()
        event.primaryRecord == EngineState.IN_PROGRESS                                  -> {
            // The error is only logged when currentEvent is non-null, and ZeroAction is returned
            // either way.
            currentEvent()?.errorLog(
                "Received `IN_PROGRESS` after `PAUSED` " +
                "without sending a `DRIVE_1` or `DRIVE_2` command."
            )
            ZeroAction()
        }
        else -> null
    }
    is DataEventThree  -> when (event.sourceType) {
        // Only the DRIVE_1 and DRIVE_2 commands map deterministically; any other command or event
        // type returns null.
        ParkingCommand.DRIVE_1 -> OneAction()
        ParkingCommand.DRIVE_2    -> ActionSetA()
        else             -> null
    }
    else               -> null
}
