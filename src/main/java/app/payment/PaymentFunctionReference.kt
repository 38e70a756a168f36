package app.payment

import app.chargingstation.api.ChargingStationRepository
import app.pairing.continuations.ZendaVoRepository
import kotlin.coroutines.cancellation.CancellationException
import payment.api.PaymentService

/**
 * A bound reference (arity, receiver, owner, name and signature as the compiler records them) to one of the repositories' suspending requests; [kind] picks the request:
 * 0 and 1 start and complete adding or replacing a payment method, 6 and 7 start and stop a
 * charging station's session, 11 to 14 complete, activate, deactivate and add a card, 25 and 26
 * reboot and unlink a charging station. The answer is the request's Result; a failure is caught
 * into it.
 */
class PaymentFunctionReference(
    arity: Int,
    private val receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : suspend (Any?) -> Result<Any?>, app.functions.Callback2 {

    override suspend fun invoke(request: Any?): Result<Any?> = resultOf {
        val target = receiver
        when (kind) {
            0 -> (target as PaymentService).initAddOrReplace(request.cast())
            1 -> (target as PaymentService).completeAddOrReplace(request.cast())
            6 -> (target as ChargingStationRepository).startCharging(request.cast())
            7 -> (target as ChargingStationRepository).stopCharging(request.cast())
            11 -> (target as ZendaVoRepository).completeZendaVoOrder(request.cast())
            12 -> (target as ZendaVoRepository).activateZendaVo(request.cast())
            13 -> (target as ZendaVoRepository).deactivateZendaVo(request.cast())
            14 -> (target as ZendaVoRepository).createZendaVo(request.cast())
            25 -> (target as ChargingStationRepository).rebootChargingStation(request.cast())
            26 -> (target as ChargingStationRepository).unclaimChargingStation(request.cast())
            else -> throw IllegalArgumentException("no request $kind")
        }
    }

    /** A request that answers a Result is passed on; any other answer is a success. */
    @Suppress("UNCHECKED_CAST")
    private suspend fun resultOf(block: suspend () -> Any?): Result<Any?> = try {
        when (val answer = block()) {
            is Result<*> -> answer as Result<Any?>
            else -> Result.success(answer)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Result.failure(e)
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> Any?.cast(): T = this as T
}
