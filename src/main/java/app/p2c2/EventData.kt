package app.p2c2

import app.c2p.ConnectionState2
import app.c2p.EngineState

/**
 * The simulated car's (P2CController) timed steps, by [kind]:
 * 5 connect and 0 disconnect (reported to the connection's listener);
 * 1, a second after the phone's finish command: the maneuver is finished;
 * 3, a second after a touch diagnosis run starts: the diagnosis request is withdrawn;
 * 2, twice the answer time after the run starts: the run is over and the engine can be started;
 * 4, two seconds after a start request was let go: the engine runs and parking can start.
 */
class EventData(private val controller: P2CController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> controller.c2pListening.onCarConnectionStateChanged(ConnectionState2.DISCONNECTED)
            5 -> controller.c2pListening.onCarConnectionStateChanged(ConnectionState2.CONNECTED)
            1 -> controller.send(controller.state.copy(functionStatus = EngineState.FINISHED))
            3 -> controller.send(controller.state.copy(isTouchDiagnosisRequest = false))
            2 -> {
                controller.diagnosisRunning = false
                controller.send(
                    controller.state.copy(isTouchDiagnosisRequest = false, functionStatus = EngineState.ENGINE_READY_TO_START)
                )
            }
            4 -> controller.send(controller.state.copy(functionStatus = EngineState.READY_TO_START))
            else -> throw IllegalStateException("EventData kind $kind is not built")
        }
    }
}
