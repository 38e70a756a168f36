package app.common

import app.alerts.EventSink
import app.p2c.BitPacket
import app.screens2.readInt as readBits
import car.advertisement.ParkingState
import car.connection.BaseCarConnection
import technology.veltenor.cat.genx.Car2PhoneMode

/** A copy of a received payload, so that reading it is not disturbed by the link reusing its buffer. */
fun cloneByteArray(payload: ByteArray): ByteArray = payload.copyOf()

/** The byte at [position] of [bytes]; a position outside the payload throws. */
fun readByte(bytes: ByteArray, position: Int): Byte = bytes[position]

/** The same copy, in the form the C2P connection calls it (`payload.cloneByteArray()`). */
@JvmName("cloneOf")
fun ByteArray.cloneByteArray(): ByteArray = cloneByteArray(this)

/** The same byte, in the form the C2P connection calls it (`bytes.readByte(position)`). */
@JvmName("readByteAt")
fun ByteArray.readByte(position: Int): Byte = readByte(this, position)

/**
 * The value of the field [bits] of a received message, least significant bit first (bit n of the
 * message is bit n % 8 of byte n / 8), as the messages write it (app.screens2's bit reader).
 */
fun ByteArray.readInt(bits: BitPacket): Int = readBits(bits)

/** A one-bit flag of a received message. */
fun ByteArray.readBool(bits: BitPacket): Boolean = readInt(bits) != 0

/** A field of up to 8 bits of a received message (a version byte, a location flag), as a byte. */
fun ByteArray.readByte(bits: BitPacket): Byte = readInt(bits).toByte()

/** Raises [alert] on [connection] (see [onAlertReceived]), in the form the C2P connection calls it. */
fun showWithDefaults(connection: BaseCarConnection, alert: EventSink) = connection.onAlertReceived(alert)

/**
 * Raises [alert] on the connection: it becomes the connection's error status and reaches the
 * listener with the connection data (a later advertisement that lets the phone park clears a
 * phone-mode alert again).
 */
fun BaseCarConnection.onAlertReceived(alert: EventSink) {
    onConnectionStateChanged(connectionData.copy(connectionErrorStatus = alert))
}

/**
 * The parking state that the car's advertised car2phone mode ([Car2PhoneMode]'s raw values) stands
 * for: an active function is a running manoeuvre, an awake car with its bus on is paired and
 * ready, with its bus off parked, a car in pairing mode paired, a sleeping car a suspended pairing,
 * and the battery protection modes (and values no mode uses) leave the phone unavailable.
 */
fun Int.toParkingState(): ParkingState = when (this) {
    Car2PhoneMode.functionActive.rawValue -> ParkingState.Parking
    Car2PhoneMode.mainControllerAwakeBusOn.rawValue, Car2PhoneMode.pairingActive.rawValue -> ParkingState.Paired
    Car2PhoneMode.mainControllerAwakeBusOff.rawValue -> ParkingState.Parked
    Car2PhoneMode.sleep.rawValue -> ParkingState.SuspendedPaired
    else -> ParkingState.Unavailable
}
