/*
 * Writes a QuadaRia input into the state-flow value of the parking scenario.
 */
package app.flow10

import app.action3.Producer
import app.charging8.StateFlowHolder
import app.charging9.QuadaRia

class ForwardInputAction(
    private val scenario: ParkingScenario
) : Producer<Unit> {

    /**
     * The scenario must implement StateFlowHolder; otherwise this cast throws ClassCastException.
     */
    fun submit(input: QuadaRia) {
        (scenario as StateFlowHolder).state.value = input
    }

    override operator fun invoke(): Unit = submit(Unit as QuadaRia)
}
