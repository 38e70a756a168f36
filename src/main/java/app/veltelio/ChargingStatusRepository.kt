/*
 * Wraps injected start, stop and status request functions and keeps the shared charging session
 * state in one MutableStateFlow. Start and stop convert their responses with toUiResult and, only
 * on success, mark the state as a sent command stamped with elapsedRealtime. Failures leave the
 * state untouched. statusRequest and statusState are public, so the polling extension in this
 * package can request status and update the same flow.
 */
package app.veltelio

import android.os.SystemClock
import app.model.serial.HeadlessChargingSessionsResponse
import app.model.serial.HeadlessChargingStartRequest
import app.model.serial.HeadlessChargingStopRequest
import app.charging.session.ChargingSessionSource
import app.network.result.Result as ApiResponse
import app.ui9.toUiResult
import app.parking.ActionFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Repository for managing charging status and encapsulating API logic.
 */
class ChargingStatusRepository(
  val coroutineScope: CoroutineScope,
  private val startRequest: suspend (HeadlessChargingStartRequest) -> ApiResponse<Unit, *>,
  private val stopRequest: suspend (HeadlessChargingStopRequest) -> ApiResponse<Unit, *>,
  val statusRequest: suspend () -> ApiResponse<HeadlessChargingSessionsResponse, *>
) : ChargingSessionSource {
  /**
   * Starts with no session until a command succeeds or a status response says otherwise.
   */
  val statusState: MutableStateFlow<ChargingSessionState> = MutableStateFlow(NoChargingSession.NoSession)
  /**
   * Built on first access, with this repository passed to the factory.
   */
  val velteLioUpdates by lazy(ActionFactory(this, 6))

  @JvmName("startSession")
  suspend fun startSession(
    chargingSessionId: String?,
    evseId: String
  ): Result<Unit> =
    startRequest(
      HeadlessChargingStartRequest(evseId, chargingSessionId)
    ).toUiResult().also {
      if (it.isSuccess) {
        // elapsedRealtime is monotonic, so the timeout check in the collector is unaffected by
        // changes to the wall clock.
        statusState.update { StartStopChargingSessionCmdSent(SystemClock.elapsedRealtime()) }
      }
    }

  @JvmName("stopSession")
  suspend fun stopSession(sessionId: String): Result<Unit> =
    stopRequest(
      HeadlessChargingStopRequest(sessionId)
    ).toUiResult().also {
      if (it.isSuccess) {
        // Same marking as for start, so a stop also holds the command-sent state until a status
        // poll replaces it.
        statusState.update { StartStopChargingSessionCmdSent(SystemClock.elapsedRealtime()) }
      }
    }
}
