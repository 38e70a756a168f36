package app.vehicle.ui3

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The two steps LaunchCoroutineO launches side by side at the view model's start, as coroutine blocks that Java
 * builds with a trailing completion argument (not needed here).
 */

/**
 * The start's first step: the account's initial vehicle is loaded ([VehicleViewModel.refresh], "loads the initial
 * vehicle of the account"). Assumption: the initial step is that load.
 */
class RunInitialStep(private val viewModel: VehicleViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refresh()
    }
}

/**
 * The start's idle step: the garage status is collected without UI alerts ([awaitLoadComplete], the status branch of
 * the idle wait). Assumption: the view model holds no climate state of its own to check for emptiness first, so the
 * refresh of an empty state is left to [RunInitialStep].
 */
class AwaitIdleState(private val viewModel: VehicleViewModel, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.awaitLoadComplete()
    }
}
