/*
 * Groups a description with nullable charging settings; as a NamedItem it reports the description
 * as its label.
 */
package app.vehicle.backup2

data class ChargingBackup(
    val description: String,
    val chargeLimit: Int?,
    val immediateCharging: Boolean?,
    val batteryCareMode: Boolean?,
    val cableLock: Boolean?,
    val reducedCurrent: Boolean?
) : NamedItem() {
    override fun label(): String = description
}
