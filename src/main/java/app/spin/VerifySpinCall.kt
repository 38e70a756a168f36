/*
 * Wraps securityPin in a SpinDto, passes it to verifySpin on a SpinApi taken from loadFirst, and
 * returns the untyped result.
 */
package app.spin

import app.loader.Loader
import cz.prinenix.api.bff.v1.SpinApi
import cz.prinenix.api.bff.v1.SpinDto

class VerifySpinCall(
    private val repository: Loader,
    private val securityPin: String,
) {
    suspend operator fun invoke(): Any? {
        val api: SpinApi = repository.loadFirst()
        val body = SpinDto(securityPin)
        return api.verifySpin(body)
    }
}
