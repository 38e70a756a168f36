/*
 * Wraps the given spin code in NewSpinDto, sends it to SpinApi.resetSPin and returns the API's
 * result.
 */
package app.spin

import cz.prinenix.api.bff.v1.NewSpinDto
import cz.prinenix.api.bff.v1.SpinApi

class ResetSpinContinuation(private val client: SpinBinding, private val spinCode: String) {
    suspend operator fun invoke(): Any? {
        val api = client.store.loadNext<SpinApi>()
        return api.resetSPin(NewSpinDto(spinCode))
    }
}
