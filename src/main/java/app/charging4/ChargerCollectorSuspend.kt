/*
 * Collects the result mapper's flow for a certificate with SafeBatteryCollector in mode 1.
 */
package app.charging4

import app.charging9.Certificate2

internal suspend fun ChargingSessionViewModel.collectMappedResult(
    certificate: Certificate2
) {
    resultMapper.mapResult(certificate).collect(
        SafeBatteryCollector(this, 1)
    )
}
