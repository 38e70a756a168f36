/*
 * Launch block for RouteViewModel that runs the vehicle action and wraps the returned flow with
 * withMinimumLoading. Every value is passed to an EventCollector built with the view model and 21.
 * The block suspends until that flow completes, and invoke ignores its scope and just calls
 * collect.
 */
package account.profile

import app.action3.execute
import app.dispatch5.EventCollector
import app.screens2.withMinimumLoading
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ResultCollector(
    private val viewModel: RouteViewModel
) : suspend (CoroutineScope) -> Unit {

    /** The form the view model's Java runs (the continuation slot is null and not used). */
    constructor(viewModel: RouteViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = collect()

    public suspend fun collect() {
        val flow = viewModel.vehicle.execute<Any>()
        val withMinLoading = (flow as Flow<Any?>).withMinimumLoading()

        val collector = EventCollector<Any>(viewModel, 21)

        withMinLoading.collect(collector)
    }
}
