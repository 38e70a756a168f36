package app.loyalty.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.checkout.DataValidityObserver
import app.mapplaces.flow.ParkingMapCollector
import app.screens2.withMinimumLoading

/**
 * Passes Unit as the state request; collect suspends until the flow completes.
 */
class ProductListCollector(private val productUseCase: DataValidityObserver, private val viewModel: ListViewModel) : suspend (CoroutineScope) -> Unit {
    /** As the view model's Java launches it: the body, the continuation not yet bound. */
    constructor(
        productUseCase: DataValidityObserver,
        viewModel: ListViewModel,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(productUseCase, viewModel)

    /** The view model's scope runs the body. */
    override suspend fun invoke(scope: CoroutineScope) = collect()

    // Loads the product list and forwards it to the view model.
    suspend fun collect() {
        productUseCase
            .state(Unit)
            .withMinimumLoading()
            .collect(ParkingMapCollector(viewModel, 20))
    }
}
