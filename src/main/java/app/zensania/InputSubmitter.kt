/*
 * Puts a StartChargingParams value into the shared store's model, replacing the previous one;
 * invoke goes through the same setter.
 */
package app.zensania

import app.action3.Producer
import app.store.StoreModel
import charging.StartChargingParams as ZensaniaInput

class InputSubmitter(
    private val store: StoreModel,
) : Producer<Unit> {
    fun setInput(input: ZensaniaInput) {
        store.model = input
    }
    override fun invoke() = setInput(input = Unit as ZensaniaInput)
}
