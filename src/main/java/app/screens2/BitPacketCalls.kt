@file:JvmName("BitPacketCalls")

package app.screens2

import app.p2c.BitPacket

// The bit writers as plain calls with the buffer first, as the message classes call them:
// writeValue(buf, value, bits) is buf.writeValue(value, bits).

fun writeValue(bytes: ByteArray, value: Int, bits: BitPacket) = bytes.writeValue(value, bits)

fun writeBool(bytes: ByteArray, value: Boolean, bits: BitPacket) = bytes.writeBool(value, bits)

fun cloneBytes(bytes: ByteArray): ByteArray = bytes.cloneBytes()
