package app.flow.map

/**
 * The ventilation screens' zero-argument callbacks; [kind] picks which:
 * - 2: [VentilationViewModel]: its start or stop operation went through (success or warning), so the request is no
 *   longer being sent (the switch is enabled again);
 * - 3: [ControlViewModel]: the collection that registered it ended, so the state no longer shows a refresh.
 */
class StateCallback(private val viewModel: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            2 -> (viewModel as VentilationViewModel).updateState { copy(isSendingRequest = false) }
            3 -> (viewModel as ControlViewModel).updateState { copy(isRefreshing = false) }
            else -> throw IllegalArgumentException("StateCallback kind $kind")
        }
    }
}
