package app.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** AllBadgesViewModel: the stored badges observed (ValidatedDataLoader) while the refresh (ChargingViewModel2) runs. */
class AllBadgesLoadAction(val viewModel: AllBadgesViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { ValidatedDataLoader(viewModel).run() }
        scope.launch { ChargingViewModel2(viewModel).run() }
    }
}
