package app.meldenor.flow

import app.action3.Producer
import parking.api.MeldeNorState

class InputEmitter(private val store: MeldeNorState): Producer<Unit> {

    fun emitInput(input: FuelingState) {
        // Replaces the current value of the input state.
        store.inputFlow.value = input
    }

    override fun invoke() {
        // Invoking with no argument always resets the input to the hint state.
        emitInput(FuelingState.HintState)
    }
}
