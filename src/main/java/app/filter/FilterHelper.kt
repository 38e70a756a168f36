package app.filter

import app.p2c.Metadata

/**
 * A payload descriptor of the park-assist messages (the address a message travels under and its
 * priority byte), chosen by [kind]. The address is the service's three letters, the message number
 * and the direction (00 phone to car, 01 car to phone):
 * - 21: the car's (MEB) normal-priority maneuver info ("RPA" message 2, car to phone:
 *   0x52504102_01000000, as C2PCommunicating.processPayloadMeb receives it), normal priority (6);
 * - 22: the phone's (MEB) vehicle data request ("VEH" message 1, phone to car: 0x56454801_00000000;
 *   the car's response, 0x56454801_01000000, is what C2PCommunicating receives), with the
 *   priority of the static and vehicle data messages (4).
 * No caller builds another kind.
 */
class FilterHelper(@JvmField val kind: Int) : Metadata {
    override fun getMessageId(): Byte = when (kind) {
        21 -> 6
        22 -> 4
        else -> throw IllegalStateException("FilterHelper kind $kind is built nowhere")
    }

    override fun getTypeCode(): Long = when (kind) {
        21 -> 0x5250410201000000L
        22 -> 0x5645480100000000L
        else -> throw IllegalStateException("FilterHelper kind $kind is built nowhere")
    }
}
