package technology.veltenor.cat.genx.protocol

/**
 * Wire types of the car protocol, named by their width as the protocol documents them.
 */
typealias UInt8 = Byte

typealias UInt64 = Long

typealias UInt8Array = ByteArray

/**
 * A function (message) id of a service: the message-id byte of an [Address], as the BL3 handler
 * numbers its requests and responses (0 static information, 1 link parameters, ...).
 */
fun FunctionID(id: Int): UByte = id.toUByte()
