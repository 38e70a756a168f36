package app.dispatch5

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * ReviewViewModel's start: follows the chosen car's capabilities (its source, ProviderAction) and shows the row
 * while the car reports any. Assumption (no file shows which capability the row stands for): any capability.
 */
class ObserveVehicleEffect(private val viewModel: ReviewViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        (viewModel.source.invoke() as Flow<Any?>).collect { capabilities ->
            viewModel.updateState(viewModel.currentState().copy(isVisible = (capabilities as? Collection<*>)?.isNotEmpty() == true))
        }
    }
}
