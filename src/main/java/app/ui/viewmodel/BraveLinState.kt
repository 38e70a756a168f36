package app.ui.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * VehicleViewModel's load, which its constructor launches in the view model's scope: the base URL of the environment
 * the app runs against goes into the state ([BaseUrlSelector]).
 */
class BraveLinState(private val viewModel: VehicleViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form the Java launch builds, with the continuation slot of a suspend lambda (launch gives it its own). */
    constructor(viewModel: VehicleViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = BaseUrlSelector(viewModel)(scope)
}
