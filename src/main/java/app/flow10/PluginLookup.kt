package app.flow10

import app.charging8.ChargingViewModel
import app.charging9.Certificate2
import app.charging9.CertificateStatus
import app.flow3.SuccessResult

/**
 * Finds the Plug & Charge certificate that is active on the car (the charging session's view model
 * asks it before starting a session); the holder must be the certificates' view model, as for the
 * other flow10 readers of the state holder.
 */
class PluginLookup(val holder: StateHolder) {

    /** The installed certificate of the loaded list, or null when none is installed or none is loaded. */
    suspend fun findActivePlugin(): Certificate2? {
        val certificates = (holder as ChargingViewModel).profilesFlow.value as? SuccessResult<List<Certificate2>>
        return certificates?.value?.firstOrNull { it.state == CertificateStatus.Installed }
    }
}
