/*
 * Builds a SpinUpdateDto from the code and password, sends it through a SpinApi taken from
 * loadFirst, and returns the untyped response.
 */
package app.spin

import app.loader.Loader
import cz.prinenix.api.bff.v1.SpinApi
import cz.prinenix.api.bff.v1.SpinUpdateDto

class UpdateSpinCall(
    private val repository: Loader,
    private val code: String,
    private val password: String,
) {
    suspend operator fun invoke(): Any? {
        val api: SpinApi = repository.loadFirst()
        val body = SpinUpdateDto(code, password)
        return api.updateSpin(body)
    }
}
