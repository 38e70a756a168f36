package app.result

import app.p2c.Metadata

/**
 * A payload descriptor of the park-assist messages (the address a message travels under and its
 * priority byte), chosen by [kind]. Kind 21 is the car's (MEB) static info response, which the C2P
 * connection receives under the address 5931312177519525888 (C2PCommunicating.processPayloadMeb)
 * with the priority of the static info messages (4, as the phone's static info request); no caller
 * builds another kind.
 */
class ResultMetadata(@JvmField val kind: Int) : Metadata {
    override fun getMessageId(): Byte = when (kind) {
        21 -> 4
        else -> throw IllegalStateException("ResultMetadata kind $kind is built nowhere")
    }

    override fun getTypeCode(): Long = when (kind) {
        21 -> 5931312177519525888L
        else -> throw IllegalStateException("ResultMetadata kind $kind is built nowhere")
    }
}
