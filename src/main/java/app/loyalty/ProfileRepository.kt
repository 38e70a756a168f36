package app.loyalty

import app.action3.FlowHelper
import app.action3.Producer
import app.cache2.ValidityTracker
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.SuccessResult
import app.flow3.UiEvent
import app.session3.ConnectionController
import app.session3.GetMemberTransactionsCall
import app.session3.SessionConfig
import app.userprofile.GetUserStateAction
import cz.prinenix.api.bff_loyalty_program.v2.TransactionsDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import mapping.TransactionMapper
import rewards.Transaction

/**
 * Member profile on the transactions store: loads the signed-in member's transactions from the loyalty programme and
 * keeps the settled answer in [transactions] (the session's [ConnectionController], whose state the transactions
 * screen observes through [MessageViewModel]). Run as a use case (BadgeFilterViewModel's reload), it is a flow of
 * [Loading] and then the settled answer; the store is not set back to loading, so a pull to refresh keeps the list
 * on screen while it runs. No request is made without a user ID: that is an error result.
 */
class ProfileRepository(val userIdProducer: GetUserStateAction, val session: SessionConfig, val transactions: TokenRepository) :
    Producer<Flow<UiEvent<List<Transaction>>>> {

    override fun invoke(): Flow<UiEvent<List<Transaction>>> = flow {
        emit(Loading)
        @Suppress("UNCHECKED_CAST")
        val userId = (FlowHelper.asFlow(userIdProducer) as Flow<String?>).first()
        val result: UiEvent<List<Transaction>> = if (userId == null) {
            ErrorResult(Exception("Missing user ID."))
        } else {
            val config = session
            @Suppress("UNCHECKED_CAST")
            config.endpoint.fetch(
                { GetMemberTransactionsCall(config, userId)() },
                { body -> (body as TransactionsDto).transactions.map(TransactionMapper::toTransaction) },
                null,
            ) as UiEvent<List<Transaction>>
        }
        val store = transactions as ConnectionController
        store.stateFlow.value = result
        (store.host as? ValidityTracker)?.let { if (result is SuccessResult<*>) it.markValid() else it.markInvalid() }
        emit(result)
    }
}
