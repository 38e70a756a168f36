package app.loyalty

import app.action3.FlowHelper
import app.action3.Producer
import app.cache2.ValidityTracker
import app.defaults.limits.DiModuleLambda
import app.flow3.ErrorResult
import app.flow3.SuccessResult
import app.screens2.withMutexLock
import app.session3.ListenerController
import app.session3.LoadUserLambda
import app.session3.SessionConfig
import app.userprofile.GetUserStateAction
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Loads the member's rewards for the reward lookups: the rewards store's results ([repository], the ListenerController
 * that RewardLookup and ItemLookup read, Loading first), asked of the backend for the signed-in member under the
 * store's lock while what it holds is not valid (as UserRecordLoader keeps each result: valid on success only).
 */
class BookmarkViewModel2(val userIdProducer: GetUserStateAction, val session: SessionConfig, val repository: ConfigRepository) :
    Producer<Flow<Any?>> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Flow<Any?> {
        val store = repository as ListenerController
        val tracker = store.host as ValidityTracker
        return (store.stateView as Flow<Any?>).withMutexLock(store.scope, { tracker.isValid() }) {
            val userId = (FlowHelper.asFlow(userIdProducer) as Flow<String?>).first()
            val result = if (userId == null) ErrorResult(Exception("Missing user ID."))
                else session.endpoint.callMapped(LoadUserLambda(session, userId, null), DiModuleLambda(16), null).first()
            store.stateFlow.value = result
            if (result is SuccessResult<*>) tracker.markValid() else tracker.markInvalid()
        }
    }
}
