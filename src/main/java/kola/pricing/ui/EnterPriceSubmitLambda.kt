/*
 * Submits the typed price. It marks a request in flight, clears the old error, builds a one-price
 * request from the digits, and reports failure or success through the view model's state flows.
 */
package kola.pricing.ui

import kotlinx.coroutines.CoroutineScope
import rates.OverlayParams
import rates.ParkingManeuverDirectionSideStatus
import rates.PriceRequest
import ui.loadingcontent.PaymentResult

class EnterPriceSubmitLambda(private val owner: KolaWizardEnterPriceViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        owner.fixedRateRegisteredState.value = true
        owner.errorState.value = null

        // keep only the digits; the last three of them become the decimals
        val digits = owner.priceState.value.replace(Regex("\\D"), "")
        // Example: "12,345" gives digits 12345, decimals 345 and integer 12, so 12.345. "5" gives
        // 0.005, and an empty entry gives 0.0.
        val decimals = digits.takeLast(3).padStart(3, '0')
        val integerPart = digits.dropLast(3)
        val priceAsInt =
            ParkingManeuverDirectionSideStatus(
                "${integerPart.ifEmpty { "0" }}.$decimals".toFloat()
            )
        val singletonList = listOf(priceAsInt)
        val priceRequest = PriceRequest(owner.paymentInfo?.text ?: "", singletonList)

        val result = owner.submitAction(OverlayParams(owner.profileUuid, priceRequest))
        // On failure the flag is reset as well, so both outcomes leave it false.
        result.onFailure {
            owner.errorState.value = PaymentResult.fromError(it)
            owner.fixedRateRegisteredState.value = false
        }

        if (result.isSuccess) {
            owner.fixedRateRegisteredState.value = false
            owner.isSettingState.value = true
        }
    }
}
