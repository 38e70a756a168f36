/*
 * Builds a flow by passing the syncer's LoginSession latest value and job to withMutexLock,
 * together with a boolean check from ActionRouter and a FetchLambda that carries this factory and
 * the input string.
 */
package app.action4

import app.action3.Producer
import kotlinx.coroutines.flow.Flow
import app.screens2.withMutexLock
import app.vehicle.delivery.CommissionId
import coupons.presentation.ActionRouter
import app.login.LoginSession

class SearchFlowFactory(
    val syncer: ActionMarker,
    @JvmField val repository: TodoFlowFactory
) : Producer<Any?> {
    override fun invoke(): Any? {
        return createFlow((Unit as CommissionId).value)
    }

    /**
     * The syncer is cast to LoginSession twice, so it must be a LoginSession at runtime.
     */
    fun createFlow(input: String): Flow<*>? {
        return (syncer as LoginSession).latest.withMutexLock(
            (syncer as LoginSession).job,
            { ActionRouter(this, 2)() as Boolean },
            FetchLambda(this, input, null) as suspend () -> Unit
        )
    }
}
