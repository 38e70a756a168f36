package app.account

import kotlinx.coroutines.CoroutineScope

/** ChallengeViewModel's load (the name its constructor gives it): the collected badges (ValidatedDataCollector). */
class PaymentOptionType(val viewModel: ChallengeViewModel, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ValidatedDataCollector(viewModel).collect()
    }
}
