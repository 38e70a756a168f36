package app.veltelio

import android.os.SystemClock
import app.veltelio.api.ChargingSessionsResponse
import app.veltelio.api.StartChargingRequest
import app.veltelio.api.StopChargingRequest
import app.veltelio.domain.ChargingStatusProvider
import app.network.ApiResponse
import app.util.toUiResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Repository for managing charging status and encapsulating API logic.
 */
internal class ChargingStatusRepository(
  private val coroutineScope: CoroutineScope,
  private val startRequest: suspend (StartChargingRequest) -> ApiResponse<Unit>,
  private val stopRequest: suspend (StopChargingRequest) -> ApiResponse<Unit>,
  val statusRequest: suspend () -> ApiResponse<ChargingSessionsResponse>
) : ChargingStatusProvider {
  /**
   * Starts Idle until a status load or session command changes it.
   */
  val statusState: MutableStateFlow<ChargingStatusState> = MutableStateFlow(Idle)
  /**
   * Made once on first access, so all users share one flow and its cached last result.
   */
  val velteLioUpdates by lazy {
    velteLioFlow()
  }

  suspend fun startSession(
    sessionInfo: String,
    contractDetails: String
  ): Result<Unit> =
    startRequest(
      StartChargingRequest(contractDetails, sessionInfo)
    ).toUiResult().also {
      if (it.isSuccess) {
        // A successful start enters MaxStay with a monotonic timestamp, so status polling keeps
        // that state for up to two minutes even if no session shows up yet.
        statusState.update { MaxStay(SystemClock.elapsedRealtime()) }
      }
    }

  suspend fun stopSession(sessionId: String): Result<Unit> =
    stopRequest(
      StopChargingRequest(sessionId)
    ).toUiResult().also {
      if (it.isSuccess) {
        // Stopping also enters MaxStay, so the state holds until polling reports a definite status
        // or the two minutes pass.
        statusState.update { MaxStay(SystemClock.elapsedRealtime()) }
      }
    }
}
