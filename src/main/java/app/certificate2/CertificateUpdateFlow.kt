/*
 * Generates a new digital certificate for the car and reports progress as a flow of results. It
 * emits Loading and reads the profile for the VIN. It then runs the certificate generation call
 * through the navigator, using the source's unit or its default. A failure of either the profile
 * fetch or the generation is emitted unchanged and ends the flow.
 */
package app.certificate2

import app.certificate.GenerateCertificateLambda
import app.certificate4.DigitalCertificate
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.vehicle.delivery.DeliveredVehicle
import app.modules3.ModuleLambda
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CertificateUpdateFlow(private val source: OrderFlowProvider) : Flow<Result<*>> {
    constructor(source: OrderFlowProvider, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?) : this(source)


    override suspend fun collect(collector: FlowCollector<Result<*>>) {
        collector.emit(Loading)
        val profileResult = source.scope.fetchProfile()
        val vin: String
        when (profileResult) {
            is SuccessResult<*> -> vin = (profileResult.value as DeliveredVehicle).vin.value
            is ErrorResult -> {
                collector.emit(profileResult)
                return
            }
            else -> throw NoWhenBranchMatchedException()
        }
        val certificateResult = source.repository.navigator.executeWithHandlers(
            (GenerateCertificateLambda(
                source.repository,
                vin,
                source.source.getUnitOrDefault(),
            )
                    ), 
            ModuleLambda(25), 
            null
        )
        val certificate: DigitalCertificate
        when (certificateResult) {
            is SuccessResult -> certificate = certificateResult.value as DigitalCertificate
            is ErrorResult -> {
                collector.emit(certificateResult)
                return
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // The value is cast to DigitalCertificate before it is re-wrapped. Any other value
        // therefore fails here with a ClassCastException and never reaches the collector.
        collector.emit(SuccessResult(certificate))
    }
}
