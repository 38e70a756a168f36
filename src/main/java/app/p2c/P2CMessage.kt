package app.p2c

/** A message the phone sends to the car. */
typealias P2CMessage = Message2

/** The message's key and number as the link sends them: its type code and its message id. */
class MessageKeyMessageNumberPacket(private val metadata: Metadata) {
    fun getMessageKey(): Long = metadata.typeCode

    fun getMessageNumber(): Byte = metadata.messageId
}

fun P2CMessage.getMessageKeyMessageNumberPacket(): MessageKeyMessageNumberPacket =
    MessageKeyMessageNumberPacket(metadata)

/** The payload the link sends: the message's bytes. */
fun P2CMessage.getSerializedPayload(): ByteArray = toBytes()
