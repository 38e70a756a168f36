package app.filter

import app.p2c.Metadata

/**
 * A payload descriptor of the park-assist messages (the address a message travels under and its
 * priority byte), chosen by [kind]. Kind 22 is the phone's (MEB) vehicle data request: the vehicle
 * data service ("VEH") message 1 in the phone-to-car direction (0x56454801_00000000; the car's
 * response, 0x56454801_01000000, is what C2PCommunicating receives), with the priority of the
 * static and vehicle data messages (4); no caller builds another kind.
 */
class FilterHelper(@JvmField val kind: Int) : Metadata {
    override fun getMessageId(): Byte = when (kind) {
        22 -> 4
        else -> throw IllegalStateException("FilterHelper kind $kind is built nowhere")
    }

    override fun getTypeCode(): Long = when (kind) {
        22 -> 0x5645480100000000L
        else -> throw IllegalStateException("FilterHelper kind $kind is built nowhere")
    }
}
