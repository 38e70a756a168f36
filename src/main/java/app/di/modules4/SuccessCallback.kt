package app.di.modules4

import androidx.compose.runtime.MutableState

/**
 * The subscription flow's end (SubscribeScreens' navigation step, kind 0): the flow's tariff state (the subscribed
 * tariff) handed to [onSuccess]. The navigator runs it with its binding, which it does not read.
 */
class SuccessCallback(
    private val onSuccess: (Any?) -> Unit,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(binding: Any?): Any? {
        when (kind) {
            0 -> onSuccess(state.value)
            else -> throw IllegalStateException("SuccessCallback kind $kind is built by no caller")
        }
        return Unit
    }
}
