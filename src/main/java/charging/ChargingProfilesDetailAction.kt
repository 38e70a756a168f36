package charging

import app.flow10.ForwardInputAction
import app.analytics3.ActionKind
import app.action3.Producer
import app.charging9.QuadaRia

class ChargingProfilesDetailAction(
    val navigator: ChargingNavigator,
    val sink: ForwardInputAction,
) : Producer<Unit> {

    override operator fun invoke() {
        sendInput(Unit as QuadaRia)
    }

    /**
     * Submits the input to the sink first, then navigates to ActionKind.ChargingProfilesDetail, so
     * the sink holds the input before navigation starts.
     */
    fun sendInput(input: QuadaRia) {
        sink.submit(input)
        navigator.navigate(ActionKind.ChargingProfilesDetail)
    }
}
