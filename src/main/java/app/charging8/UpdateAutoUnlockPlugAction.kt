/*
 * Sends an auto-unlock-plug setting for one VIN through the GarriVia client, converting the domain
 * value with toAutoUnlockPlugDto first.
 */
package app.charging8

import app.charging9.AutoUnlockPlug
import app.ui10.toAutoUnlockPlugDto
import cz.prinenix.api.bff.v1.GarriVia

class UpdateAutoUnlockPlugAction(
    private val client: ServiceBinding,
    private val vin: String,
    private val unlockPlug: AutoUnlockPlug
) {
    suspend fun execute() =
        (client.settings.loadNext() as GarriVia).updateAutoUnlockPlug(vin, unlockPlug.toAutoUnlockPlugDto())
}
