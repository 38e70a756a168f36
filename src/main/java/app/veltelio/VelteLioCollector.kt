package app.veltelio

import android.os.SystemClock
import app.charging.session.ChargingSession
import app.veltelio.domain.SessionStatus
import app.veltelio.event.CachedStatusEvent
import app.veltelio.event.LoadedStatusEvent
import app.logging.LogCategory
import app.logging.LogLevel
import app.logging.log
import app.util.toUiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update

/**
 * Two minutes: how long MaxStay is kept when no session reports active or pending.
 */
private const val TIMEOUT_TIME_MS = 120_000L

internal fun ChargingStatusRepository.velteLioFlow(): Flow<Any> {
  // Shared by every collection of this flow, so a new collector first gets the last loaded result.
  var lastResult: Result<List<ChargingSession>>? = null
  return flow {
    // Emit the previous result first, if there is one
    lastResult?.let {
      emit(CachedStatusEvent(it))
    }
    // A failed request leaves statusState unchanged but is still emitted below.
    val result = statusRequest().toUiResult().map { it.sessions }
    lastResult = result

    if (result.isSuccess) {
      val resultList = result.getOrThrow()

      statusState.update { currentState ->
        val newState = when {
          // Priority: any active session means Charging, else any pending means Syncing, else the
          // MaxStay or Idle rules.
          resultList.any { it.status == SessionStatus.ACTIVE } -> Charging
          else -> { // No session is active
            when {
              resultList.any { it.status == SessionStatus.PENDING } -> Syncing
              else -> { // No session is pending
                when (currentState) {
                  is MaxStay -> when {
                    // MaxStay is kept until 120,000 ms after its timestamp; for example, one
                    // stamped at 10,000 ms stays until elapsedRealtime reaches 130,000.
                    SystemClock.elapsedRealtime() - currentState.timestamp >= TIMEOUT_TIME_MS -> Idle
                    else -> currentState
                  }

                  else -> Idle
                }
              }
            }
          }
        }
        this@velteLioFlow.log(LogLevel.Debug, LogCategory.Kitten) { "Charging status: $newState" }
        newState
      }
    }
    emit(LoadedStatusEvent(result))
  }
}
