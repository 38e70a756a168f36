/*
 * Runs one status poll. It first re-emits the previous result wrapped in SyncingState, then
 * requests status and stores the new result in the caller-owned lastResult. On success it sets the
 * session state in priority order: active, then pending, then a recent command, and otherwise no
 * session. It always ends by emitting IdleState with the new result.
 */
package app.veltelio

import android.os.SystemClock
import app.charging.session.ChargingSession
import app.charging.session.VehicleEvent
import app.error.SyncingState
import app.error.IdleState
import app.logging.LogCategory
import app.logging.LogLevel
import app.logging.log
import app.ui9.toUiResult
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update

/**
 * A sent command keeps its state for 120 seconds while the response shows neither an active nor a
 * pending session.
 */
private const val TIMEOUT_TIME_MS = 120_000L

internal suspend fun ChargingStatusRepository.velteLioFlow(collector: FlowCollector<Any?>, lastResult: Ref.ObjectRef<Result<List<ChargingSession>>?>) {
  with(collector) {
    // Emit the previous result first, if there is one
    lastResult.element?.let {
      // Only runs when an earlier call has stored a result in lastResult.
      emit(SyncingState(it))
    }
    val result = statusRequest().toUiResult().map { it.sessions }
    // Failures are stored too, so the next call re-emits them.
    lastResult.element = result

    // On failure statusState is left unchanged, but IdleState is still emitted below.
    if (result.isSuccess) {
      val resultList = result.getOrThrow()

      statusState.update { currentState ->
        val newState = when {
          // An active session wins even when other sessions in the list are pending.
          resultList.any { it.status == VehicleEvent.ACTIVE } -> ActiveChargingSession.ActiveSession
          else -> { // No session is active
            when {
              resultList.any { it.status == VehicleEvent.PENDING } -> PendingChargingSession.PendingSession
              else -> { // No session is pending
                when (currentState) {
                  is StartStopChargingSessionCmdSent -> when {
                    // Example: command sent at 1,000,000 ms; at 1,090,000 the 90,000 ms gap keeps
                    // it, at 1,120,000 it becomes NoSession.
                    SystemClock.elapsedRealtime() - currentState.startTimestamp >= TIMEOUT_TIME_MS -> NoChargingSession.NoSession
                    else -> currentState
                  }

                  else -> NoChargingSession.NoSession
                }
              }
            }
          }
        }
        // update may rerun this lambda when another writer races it, so the log line can repeat.
        this@velteLioFlow.log(LogLevel.Debug, LogCategory.Kitten) { "Charging status: $newState" }
        newState
      }
    }
    emit(IdleState(result))
  }
}
