package technology.veltenor.cat.genx.protocol

/**
 * Wire types of the car protocol, named by their width as the protocol documents them.
 */
typealias UInt8 = Byte

typealias UInt64 = Long

typealias UInt8Array = ByteArray
