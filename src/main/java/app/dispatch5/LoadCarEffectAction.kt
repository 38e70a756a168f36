package app.dispatch5

import kotlinx.coroutines.CoroutineScope

/**
 * ListViewModel's load as its constructor launches it (with a continuation slot it fills with null): the items,
 * then whether the car offers pay to fuel or park (loadCarEffect, LoadCarEffect.kt).
 */
class LoadCarEffect(val viewModel: ListViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadCarEffect()
    }
}
