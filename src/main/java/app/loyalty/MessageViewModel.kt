package app.loyalty

import app.action3.Producer
import app.cache2.ValidityTracker
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.session3.ConnectionController
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rewards.Transaction

/**
 * Member messages on the transactions and profile stores: the member's transactions as the transactions screen
 * observes them (BadgeFilterViewModel's filterSource, collected by GaugePalette): the store's state ([transactions],
 * the session's [ConnectionController]: loading, the transactions or the error), loaded through [profile] when the
 * store holds no valid transactions yet.
 */
class MessageViewModel(val transactions: TokenRepository, val profile: ProfileRepository) :
    Producer<Flow<UiEvent<List<Transaction>>>> {

    override fun invoke(): Flow<UiEvent<List<Transaction>>> = flow {
        val store = transactions as ConnectionController
        val valid = (store.host as? ValidityTracker)?.isValid() ?: false
        coroutineScope {
            if (!valid || store.stateView.value !is SuccessResult<*>) launch { profile.invoke().collect() }
            @Suppress("UNCHECKED_CAST")
            emitAll(store.stateView as StateFlow<UiEvent<List<Transaction>>>)
        }
    }
}
