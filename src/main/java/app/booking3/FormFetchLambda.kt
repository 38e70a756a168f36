package app.booking3

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * ValidityCollector's refresh, run under the store's lock when its form definition is no longer valid: the form
 * requested again (ValidationCollector's flow, collected to its end: FormStateUpdater puts the result into the
 * store's shared flow and stamps its validity).
 */
class FormFetchLambda(
    private val collector: ValidityCollector,
    completion: Any?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        (collector.validityCollector.handle(Unit) as Flow<*>).collect()
    }
}
