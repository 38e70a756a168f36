/*
 * Requests a certificate for one VIN and returns the raw Retrofit response. The class is itself a
 * suspend () -> Response<*>, so callers run it by invoking the instance.
 */
package app.certificate

import app.measure.UnitsType
import cz.prinenix.api.bff.v1.CertificateSettingsDto
import cz.prinenix.api.bff.v1.VehicleInformationApi
import retrofit2.Response

class GenerateCertificateLambda(
    private val installationRepository: ScreenDependencies,
    private val vin: String,
    private val distanceUnit: UnitsType,
) : suspend () -> Response<*> {

    override suspend operator fun invoke(): Response<*> {
        val api: VehicleInformationApi = installationRepository.analytics.loadNext()
        val distanceUnitDto = when (distanceUnit) {
            UnitsType.Metric -> "km"
            UnitsType.ImperialUk -> "mi"
            UnitsType.ImperialUs -> "mi"
        }
        val powerUnitDto = when (distanceUnit) {
            UnitsType.Metric -> "kw"
            UnitsType.ImperialUk -> "hp"
            UnitsType.ImperialUs -> "hp"
        }
        // The unit codes go into CertificateSettingsDto as distance then power: Metric sends
        // ("km", "kw"), while ImperialUk and ImperialUs both send ("mi", "hp").
        val dto = CertificateSettingsDto(distanceUnitDto, powerUnitDto)
        return api.generateCertificate(vin, dto)
    }
}
