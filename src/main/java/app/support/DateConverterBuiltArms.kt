package app.support

import app.p2c.Metadata

/**
 * The arms of DateConverter that callers build: the type descriptors of the car link's messages (kind 19: the static
 * info response, StaticInfoMessage; kind 21: the vehicle data response and the normal-priority trajectory info), with
 * the message id and type code that the original's scale() and threshold() give those kinds. The original (left out
 * of the build) merges them with measurement flag readers, task stubs and a key factory that no caller builds; any
 * other kind throws IllegalStateException.
 */
class DateConverter(@JvmField val kind: Int) : Metadata {

    override fun getMessageId(): Byte = when (kind) {
        19 -> 4
        21 -> 4
        else -> throw IllegalStateException("DateConverter kind $kind is built by no caller")
    }

    override fun getTypeCode(): Long = when (kind) {
        19 -> 5931312177519525888L
        21 -> 6216454029803782144L
        else -> throw IllegalStateException("DateConverter kind $kind is built by no caller")
    }
}
