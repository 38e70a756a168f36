package app.metadata

import app.p2c.Metadata

/**
 * A payload descriptor of the park-assist messages (the address a message travels under and its
 * priority byte), chosen by [kind]. Kind 21 is the car's (MEB) normal-priority vehicle info ("RPA"
 * message 4, car to phone: 0x52504104_01000000, as C2PCommunicating.processPayloadMeb receives
 * it), normal priority (6); no caller builds another kind.
 */
class IdMetadata(@JvmField val kind: Int) : Metadata {
    override fun getMessageId(): Byte = when (kind) {
        21 -> 6
        else -> throw IllegalStateException("IdMetadata kind $kind is built nowhere")
    }

    override fun getTypeCode(): Long = when (kind) {
        21 -> 0x5250410401000000L
        else -> throw IllegalStateException("IdMetadata kind $kind is built nowhere")
    }
}
