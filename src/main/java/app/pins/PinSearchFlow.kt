/*
 * Builds a search flow from the resolved payment type: values are mapped, nulls are dropped, and
 * each newer value restarts a DoorLockBinding transform that carries this producer and the search
 * input.
 */
package app.pins

import binding.DoorLockBinding
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.transformLatest
import mapping.MappedFlow
import payment.PaymentType
import app.flow12.FlowBinding
import app.action3.Producer
import usecase.resolve

internal class PinSearchFlow(
    private val paymentType: PaymentType,
    val binding: FlowBinding,
) : Producer<Any?> {

    /**
     * transformLatest cancels the transform for an older value once a newer non-null value
     * arrives, so only the latest value's work finishes.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun search(input: String): Flow<*> = MappedFlow(paymentType.resolve(), 13).filterNotNull()
        .transformLatest(
            DoorLockBinding(null, this, input, 12)
        )

    /**
     * Casting Unit to String always throws ClassCastException, so invoke never reaches search.
     */
    override fun invoke(): Any? = search(Unit as String)
}
