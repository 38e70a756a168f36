package app.action4

import app.action3.Producer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import app.di.modules4.ModuleLambda
import app.flow3.SuccessResult
import app.login.TodoSearchSource
import app.login.TokenPair
import app.login.LoginSession
import app.vehicle.delivery.CommissionId

class TodoFlowFactory(
    private val storage: TokenPair,
    private val syncer: ActionMarker
) : Producer<Any?> {
    override fun invoke(): Any? {
        return createFlow((Unit as CommissionId).value)
    }

    fun createFlow(input: String): Flow<*>? {
        return storage.model.callMapped(
            { TodoSearchSource(storage, input)() },
            ModuleLambda(25),
            null
        ).onEach { uiEvent ->
            (syncer as LoginSession).state.value = uiEvent
            // A SuccessResult stamps the delegate, and every other event type clears it, so the
            // delegate follows the most recent event.
            when (uiEvent) {
                is SuccessResult -> (syncer as LoginSession).delegate.stamp()
                else -> (syncer as LoginSession).delegate.clear()
            }
        }
    }
}
