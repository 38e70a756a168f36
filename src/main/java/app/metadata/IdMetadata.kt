package app.metadata

import app.p2c.Metadata

/**
 * A payload descriptor of the park-assist messages (the address a message travels under and its
 * priority byte), chosen by [kind]:
 * - 21: the car's (MEB) normal-priority vehicle info ("RPA" message 4, car to phone:
 *   0x52504104_01000000, as C2PCommunicating.processPayloadMeb receives it), normal priority (6);
 * - 24: the car's (PPE) normal-priority maneuver info (message 2, car to phone: 0x52504002_01000000,
 *   as ManeuverController receives it), normal priority (6);
 * - 25: the car's (PPE) high-priority status (message 1, car to phone: 0x52504001_01000000, as
 *   ManeuverController receives it), high priority (7, as the car's MEB high-priority status).
 * No caller builds another kind.
 */
class IdMetadata(@JvmField val kind: Int) : Metadata {
    override fun getMessageId(): Byte = when (kind) {
        21 -> 6
        24 -> 6
        25 -> 7
        else -> throw IllegalStateException("IdMetadata kind $kind is built nowhere")
    }

    override fun getTypeCode(): Long = when (kind) {
        21 -> 0x5250410401000000L
        24 -> 0x5250400201000000L
        25 -> 0x5250400101000000L
        else -> throw IllegalStateException("IdMetadata kind $kind is built nowhere")
    }
}
