package app.climate4

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.action3.FlowHelper

suspend fun GarageViewModel.reloadStateLambda() {
                // The flag is read once per reload and stored before any collection starts.
                val isNotifySilentLoading = silentLoadingNotifier.handle(Unit) as Boolean
                setState(state.copy(isNotifySilentLoading = isNotifySilentLoading))
                // silent loading updates are only observed while the flag is set
                if (isNotifySilentLoading) {
                    // Collection suspends here, so this function returns only when the update
                    // stream completes.
                    FlowHelper.asFlow(settingsProvider).collect { update ->
                        setState(state.copy(isSilentLoading = update as Boolean))
                    }
                }
            }

/**
 * The step as a coroutine block, which Java starts with a trailing completion argument (not needed here).
 */
class ReloadStateLambda(private val viewModel: GarageViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reloadStateLambda()
    }
}
