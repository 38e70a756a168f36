package app.screens2

import app.p2c.BitPacket

/**
 * Writes the low bits of value into the field's bit range, least significant bit first: bit n of
 * the message is bit n % 8 of byte n / 8. Bits of value above the field's length are dropped.
 */
fun ByteArray.writeValue(value: Int, bits: BitPacket) {
    for (i in 0 until bits.length) {
        val bit = bits.startBit + i
        val mask = 1 shl (bit % 8)
        this[bit / 8] = if ((value ushr i) and 1 == 1) {
            (this[bit / 8].toInt() or mask).toByte()
        } else {
            (this[bit / 8].toInt() and mask.inv()).toByte()
        }
    }
}

/** Writes an unsigned byte into the field's bit range. */
@JvmName("writeByte")
fun ByteArray.writeByte(value: UByte, bits: BitPacket) {
    writeValue(value.toInt(), bits)
}

/** Writes one flag as 1 or 0 into the field's bit range. */
fun ByteArray.writeBool(value: Boolean, bit: BitPacket) {
    writeValue(if (value) 1 else 0, bit)
}

/** A copy of the message, so that the caller does not hold the working buffer. */
fun ByteArray.cloneBytes(): ByteArray {
    return copyOf()
}

/**
 * The value of the field [bits] of a received message, least significant bit first (bit n of the
 * message is bit n % 8 of byte n / 8): the reverse of [writeValue].
 */
fun ByteArray.readInt(bits: BitPacket): Int {
    var value = 0
    for (i in 0 until bits.length) {
        val bit = bits.startBit + i
        if ((this[bit / 8].toInt() ushr (bit % 8)) and 1 == 1) value = value or (1 shl i)
    }
    return value
}

/** A field of up to 16 bits of a received message (a counter, a position, a status code). */
fun ByteArray.readShort(bits: BitPacket): Int = readInt(bits)

/** A one-bit flag of a received message: the reverse of [writeBool]. */
fun ByteArray.readBool(bits: BitPacket): Boolean = readInt(bits) != 0

/** A copy of a received payload, so that reading it is not disturbed by the sender reusing its buffer. */
@JvmName("cloneByteArray")
fun ByteArray.cloneByteArray(): ByteArray = copyOf()

/** Writes a signed byte (a version number) into the field's bit range, as its 8 bits. */
@JvmName("writeSignedByte")
fun ByteArray.writeByte(value: Byte, bits: BitPacket) {
    writeValue(value.toInt() and 0xff, bits)
}
