package app.zenredor.effects

import kotlinx.coroutines.flow.update

class PairingCallback(private val viewModel: PrivorioPairingViewModel, private val kind: Int) : () -> Unit {
    // Kind 0 navigates back; any other kind marks every invalid config field as erroneous
    override fun invoke() = when (this.kind) {
        0 -> viewModel.onEvent(Backspace)
        else -> {
            // Only fields that fail validation get isErrorVisible set; valid fields are kept
            // unchanged.
            viewModel.stateFlow.update { state ->
                state.copy(
                    configFields = state.configFields.map {
                        if (viewModel.checkPairingCodeIsValid(it)) it else it.copy(isErrorVisible = true)
                    }
                )
            }
        }
    }
}
