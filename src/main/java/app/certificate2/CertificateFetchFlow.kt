/*
 * Downloads a vehicle's certificate as a PDF and reports progress as a flow of results. It emits
 * Loading, then reads the profile to get the car's VIN. A failed profile fetch is emitted and ends
 * the flow. Otherwise it builds the URL from the environment's host, the VIN and the certificate
 * id, adds a bearer header when a token exists, and emits the first result of the download flow.
 */
package app.certificate2

import kotlinx.coroutines.flow.first
import app.action3.FlowHelper
import download.DownloadType
import download.FileDownloadMetadata
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.vehicle.delivery.DeliveredVehicle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

class CertificateFetchFlow(
    private val repository: VehicleStateFlowProvider,
    private val params: CertificateParams,
) : Flow<Result<*>> {

    /** The Java form (VehicleStateFlowProvider), with the empty continuation slot of the lambda it was. */
    constructor(repository: VehicleStateFlowProvider, params: CertificateParams, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(repository, params)

    override suspend fun collect(collector: FlowCollector<Result<*>>) {
        collector.emit(Loading)
        val profileResult = repository.scope.fetchProfile()
        var vin: String
        when (profileResult) {
            is SuccessResult<*> -> vin = (profileResult.value as DeliveredVehicle).vin.value
            is ErrorResult -> {
                collector.emit(profileResult)
                // Returning here means no download is started without a VIN.
                return
            }
            else -> throw NoWhenBranchMatchedException()
        }
        val downloadType = DownloadType.Pdf
        val downloadUrl = "https://" + repository.repository.settings.formatMessage(
            repository.mapper.getEnvironment()
        ) + String.format(
            "/api/v1/vehicle-information/%s/certificates/%s",
            vin,
            params.digitalCertificate.certificateId
        )
        val bearerToken = FlowHelper.currentValue(
            repository.source
        )
        var requestHeaders: Map<String, String>? = null
        // Without a token the metadata gets null headers, not an empty map.
        if (bearerToken != null) requestHeaders =
            hashMapOf(Pair("Authorization", "Bearer $bearerToken"))
        val download = FileDownloadMetadata(
            downloadType,
            downloadUrl,
            params.digitalCertificate.fileName,
            params.fileTitle,
            params.fileDescription,
            requestHeaders
        )
        // first() takes the download flow's first value, whatever it is, and stops collecting that
        // flow there.
        val downloadResult = (
            repository.dispatcher.createFlow(download).first() as Result<*>
        )
        collector.emit(downloadResult)
    }
}
