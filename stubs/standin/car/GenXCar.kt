// Stand-in for the car's side of the Bluetooth link and for the native GenX core (libGenX) that the car SDK of
// technology.veltenor.cat.genx talks to through JNI; neither can be had here. The native stand-in
// stubs/native/GenX.c forwards each JNI call of the SDK to the functions of this object.
//
// It keeps a simulated car per registered vehicle: the car is in range as soon as the SDK registers it, connects
// when asked, answers the BL3 service of the link (static information with protocol version 2.0.0, link parameters,
// beacon) and accepts key exchanges: it shows a signed pairing QR code and serves the key exchange service (KES) that
// hands the outer antenna's keys over the inner antenna. Ed25519 key pairs, signatures and their checks are real (the JDK's Ed25519).
// The remote park assist and vehicle data services of the link are the car's side in GenXParkAssist.kt.
// The app's objects are called by reflection, so this file compiles without the SDK's classes.
package standin.car

import java.math.BigInteger
import java.security.KeyFactory
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.Signature
import java.security.interfaces.EdECPrivateKey
import java.security.interfaces.EdECPublicKey
import java.security.spec.EdECPoint
import java.security.spec.EdECPrivateKeySpec
import java.security.spec.EdECPublicKeySpec
import java.security.spec.NamedParameterSpec
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

object GenXCar {

    /** Status codes of the native core (technology.veltenor.cat.genx.CoreGenXStatus). */
    private const val SUCCESS = 0
    private const val BAD_CONNECTION_STATE = 26
    private const val NOT_FOUND = 69

    /** Connection states of the native core (technology.veltenor.cat.genx.ConnectionState). */
    private const val UNREACHABLE = 0
    private const val REACHABLE = 2
    private const val CONNECTING = 3
    private const val CONNECTED = 4
    private const val DISCONNECTING = 5

    /** The BL3 service of the link ("BL3") and its message ids. */
    private const val BL3_SERVICE = 0x424C33L
    private const val BL3_STATIC_INFORMATION = 0
    private const val BL3_LINK_PARAMETERS = 1
    private const val BL3_SMARTPHONE_INFORMATION = 2
    private const val BL3_BEACON_GET = 3
    private const val BL3_BEACON_UPDATE = 4
    private val BL3_PROTOCOL_VERSION = byteArrayOf(2, 0, 0)

    /** The key exchange service of the link ("KES") over the inner antenna and its message ids. */
    private const val KES_SERVICE = 0x4B4553L
    private const val KES_STATIC_INFORMATION = 0
    private const val KES_VEHICLE_KEYS_INFO = 1
    private const val KES_STATUS = 2
    private const val KES_QPM1 = 3

    private const val PHONE_TO_VEHICLE = 0
    private const val VEHICLE_TO_PHONE = 1

    /** The JDK's own Ed25519 provider: under Robolectric Conscrypt comes first, whose keys aren't EdEC keys. */
    private const val JDK = "SunEC"

    /** Delay before the car answers, as over the air. */
    private const val ANSWER_DELAY_MS = 20L

    private class Car(
        val reference: Long,
        val manager: Any,
        val vin: String,
        val antenna: Int,
    ) {
        @Volatile var vehicle: Any? = null
        @Volatile var state = UNREACHABLE
        @Volatile var beaconMajor = 0
        @Volatile var beaconMinor = 0
        /** The keys of the outer antenna that the key exchange service hands to the phone. */
        val outerKeys: ByteArray by lazy {
            val keyPair = KeyPairGenerator.getInstance("Ed25519", JDK).generateKeyPair()
            encodePoint((keyPair.public as EdECPublicKey).point) + ByteArray(32).also { java.security.SecureRandom().nextBytes(it) }
        }
        val parkAssist = GenXParkAssist(vin, air) { address, data ->
            vehicle?.let { call(it, "onDataReceived", address, 0.toByte(), false, data) }
        }
    }

    private val air = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "GenXCar").apply { isDaemon = true }
    }
    private val references = AtomicLong(0x6E00)
    private val managers = ConcurrentHashMap<Any, Long>()
    private val cars = ConcurrentHashMap<Long, Car>()
    private var connectionTimeoutMs = 10_000

    private fun later(block: () -> Unit) {
        air.schedule({ runCatching(block).onFailure { it.printStackTrace() } }, ANSWER_DELAY_MS, TimeUnit.MILLISECONDS)
    }

    private fun call(target: Any, name: String, vararg args: Any?): Any? {
        val method = target.javaClass.methods.first { it.name == name && it.parameterCount == args.size }
        return method.invoke(target, *args)
    }

    // region Core

    @JvmStatic
    fun maximumMtuBytes(): Long = 517

    @JvmStatic
    fun lastStatusMessage(status: Int): String =
        if (status == SUCCESS) "Success" else "CoreGenX stand-in: status $status"

    // endregion

    // region Ed25519

    @JvmStatic
    fun createKeyPair(privateKey: ByteArray, publicKey: ByteArray): Int {
        val keyPair = KeyPairGenerator.getInstance("Ed25519", JDK).generateKeyPair()
        val seed = (keyPair.private as EdECPrivateKey).bytes.orElseThrow()
        seed.copyInto(privateKey)
        encodePoint((keyPair.public as EdECPublicKey).point).copyInto(publicKey)
        return SUCCESS
    }

    @JvmStatic
    fun sign(signature: ByteArray, message: ByteArray, privateKey: ByteArray, publicKey: ByteArray): Int {
        val key = KeyFactory.getInstance("Ed25519", JDK)
            .generatePrivate(EdECPrivateKeySpec(NamedParameterSpec.ED25519, privateKey))
        val signer = Signature.getInstance("Ed25519", JDK)
        signer.initSign(key)
        signer.update(message)
        signer.sign().copyInto(signature)
        return SUCCESS
    }

    @JvmStatic
    fun validate(publicKey: ByteArray, signature: ByteArray, message: ByteArray): Boolean = runCatching {
        val key = KeyFactory.getInstance("Ed25519", JDK)
            .generatePublic(EdECPublicKeySpec(NamedParameterSpec.ED25519, decodePoint(publicKey)))
        val verifier = Signature.getInstance("Ed25519", JDK)
        verifier.initVerify(key)
        verifier.update(message)
        verifier.verify(signature)
    }.getOrDefault(false)

    /** RFC 8032 encoding: y little-endian, the top bit of the last byte telling whether x is odd. */
    private fun encodePoint(point: EdECPoint): ByteArray {
        val bigEndian = point.y.toByteArray()
        val bytes = ByteArray(32)
        for (i in bigEndian.indices) {
            val index = bigEndian.size - 1 - i
            if (i < 32) bytes[i] = bigEndian[index]
        }
        if (point.isXOdd) bytes[31] = (bytes[31].toInt() or 0x80).toByte()
        return bytes
    }

    private fun decodePoint(bytes: ByteArray): EdECPoint {
        val xOdd = bytes[31].toInt() and 0x80 != 0
        val bigEndian = bytes.reversedArray()
        bigEndian[0] = (bigEndian[0].toInt() and 0x7F).toByte()
        return EdECPoint(xOdd, BigInteger(1, bigEndian))
    }

    /**
     * The pairing QR code the car shows for [vin], as the phone scans it: format version 1.0.0, the two transceiver
     * secrets, the car's Ed25519 public key, the VIN padded with NUL to 18 bytes, the system major and minor (all
     * numbers big-endian) and the car's signature of everything before it (156 bytes).
     */
    @JvmStatic
    fun qrCode(vin: String, major: Int = 0x12, minor: Int = 0x34): ByteArray {
        val keyPair = KeyPairGenerator.getInstance("Ed25519", JDK).generateKeyPair()
        fun short(value: Int) = byteArrayOf((value shr 8).toByte(), value.toByte())
        val secrets = ByteArray(32).also { java.security.SecureRandom().nextBytes(it) }
        val signed = short(1) + short(0) + short(0) + secrets +
            encodePoint((keyPair.public as EdECPublicKey).point) + vin.toByteArray().copyOf(18) + short(major) + short(minor)
        val signer = Signature.getInstance("Ed25519", JDK)
        signer.initSign(keyPair.private)
        signer.update(signed)
        return signed + signer.sign()
    }

    // endregion

    // region Vehicle manager

    @JvmStatic
    fun managerCreate(manager: Any): Long {
        val reference = references.incrementAndGet()
        managers[manager] = reference
        // Bluetooth is on: the manager hears it once it is set up.
        later { call(manager, "onStateUpdated", true) }
        return reference
    }

    @JvmStatic
    fun managerConnectionTimeout(): Int = connectionTimeoutMs

    @JvmStatic
    fun managerSetConnectionTimeout(timeoutMs: Int) {
        connectionTimeoutMs = timeoutMs
    }

    @JvmStatic
    fun managerRegisterVehicle(manager: Any, vin: String, antenna: Int): Long {
        val reference = references.incrementAndGet()
        cars[reference] = Car(reference, manager, vin, antenna)
        return reference
    }

    @JvmStatic
    fun managerUnregisterVehicle(manager: Any, vin: String, antenna: Int): Int {
        val car = cars.values.firstOrNull { it.manager === manager && it.vin == vin && it.antenna == antenna }
            ?: return NOT_FOUND
        cars.remove(car.reference)
        car.state = UNREACHABLE
        later { car.parkAssist.stop() }
        return SUCCESS
    }

    /** The car takes the phone's keys: the exchange succeeds with the credentials from the QR code. */
    @JvmStatic
    fun managerExchangeKeys(manager: Any, vin: String, antenna: Int, remoteCredentials: Any?): Int {
        if (remoteCredentials == null) return BAD_CONNECTION_STATE
        later { call(manager, "onKeyExchangeSucceeded", vin, antenna, remoteCredentials) }
        return SUCCESS
    }

    @JvmStatic
    fun managerCreateQpm1(lamSecret: ByteArray): ByteArray =
        MessageDigest.getInstance("SHA-256").digest(lamSecret)

    @JvmStatic
    fun managerDestroy(manager: Any) {
        managers.remove(manager)
        cars.values.removeIf { it.manager === manager }
    }

    // endregion

    // region Vehicle

    private fun carOf(vehicle: Any): Car? = cars[call(vehicle, "getReference") as Long]

    private fun changeState(car: Car, state: Int) {
        car.state = state
        car.vehicle?.let { call(it, "onConnectionChanged", state) }
    }

    /** The vehicle object is bound to its car, which is in range from now on. */
    @JvmStatic
    fun vehicleSetCallbacks(vehicle: Any): Int {
        val car = carOf(vehicle) ?: return NOT_FOUND
        car.vehicle = vehicle
        runCatching {
            val beacon = vehicle.javaClass.getDeclaredField("_beacon").apply { isAccessible = true }.get(vehicle)
            fun field(name: String) = beacon!!.javaClass.getDeclaredField(name).apply { isAccessible = true }
            car.beaconMajor = field("major").getShort(beacon).toInt() and 0xFFFF
            car.beaconMinor = field("minor").getShort(beacon).toInt() and 0xFFFF
        }
        later { changeState(car, REACHABLE) }
        return SUCCESS
    }

    @JvmStatic
    fun vehicleConnect(vehicle: Any): Int {
        val car = carOf(vehicle) ?: return NOT_FOUND
        if (car.state == CONNECTED) return SUCCESS
        if (car.state != REACHABLE) return BAD_CONNECTION_STATE
        later {
            changeState(car, CONNECTING)
            changeState(car, CONNECTED)
        }
        return SUCCESS
    }

    @JvmStatic
    fun vehicleDisconnect(vehicle: Any): Int {
        val car = carOf(vehicle) ?: return NOT_FOUND
        later {
            car.parkAssist.stop()
            changeState(car, DISCONNECTING)
            changeState(car, REACHABLE)
        }
        return SUCCESS
    }

    @JvmStatic
    fun vehicleDestroy(vehicle: Any) {
        carOf(vehicle)?.vehicle = null
    }

    private fun address(service: Long, message: Int, direction: Int): Long =
        (service shl 40) or (message.toLong() shl 32) or (direction.toLong() shl 24)

    @JvmStatic
    fun vehicleAddressesFor(service: Long): LongArray? =
        if (service == BL3_SERVICE) {
            longArrayOf(
                address(BL3_SERVICE, BL3_STATIC_INFORMATION, PHONE_TO_VEHICLE),
                address(BL3_SERVICE, BL3_LINK_PARAMETERS, PHONE_TO_VEHICLE),
                address(BL3_SERVICE, BL3_SMARTPHONE_INFORMATION, PHONE_TO_VEHICLE),
                address(BL3_SERVICE, BL3_BEACON_GET, PHONE_TO_VEHICLE),
                address(BL3_SERVICE, BL3_BEACON_UPDATE, PHONE_TO_VEHICLE),
                address(BL3_SERVICE, BL3_STATIC_INFORMATION, VEHICLE_TO_PHONE),
                address(BL3_SERVICE, BL3_LINK_PARAMETERS, VEHICLE_TO_PHONE),
                address(BL3_SERVICE, BL3_SMARTPHONE_INFORMATION, VEHICLE_TO_PHONE),
                address(BL3_SERVICE, BL3_BEACON_GET, VEHICLE_TO_PHONE),
            )
        } else if (service == KES_SERVICE) {
            (KES_STATIC_INFORMATION..KES_QPM1).map { address(KES_SERVICE, it, PHONE_TO_VEHICLE) }.toLongArray() +
                (KES_STATIC_INFORMATION..KES_STATUS).map { address(KES_SERVICE, it, VEHICLE_TO_PHONE) }
        } else {
            GenXParkAssist.addressesFor(service)
        }

    @JvmStatic
    fun vehicleIsAddressRegistered(service: Long, address: Long): Int =
        if (vehicleAddressesFor(service)?.contains(address) == true) SUCCESS else NOT_FOUND

    /** The car receives a message of the phone and answers it as its BL3 service does. */
    @JvmStatic
    fun vehicleSend(vehicle: Any, address: Long, priority: Byte, data: ByteArray): Int {
        val car = carOf(vehicle) ?: return NOT_FOUND
        if (car.state != CONNECTED) return BAD_CONNECTION_STATE
        val service = address ushr 40
        val message = ((address shr 32) and 0xFF).toInt()
        if (service == GenXParkAssist.RPA_SERVICE || service == GenXParkAssist.VEH_SERVICE) {
            later { car.parkAssist.receive(service, message, data) }
            return SUCCESS
        }
        if (service == KES_SERVICE) {
            keyExchangeService(car, message, data)?.let { (answerMessage, answer) ->
                later { call(vehicle, "onDataReceived", address(KES_SERVICE, answerMessage, VEHICLE_TO_PHONE), priority, false, answer) }
            }
            return SUCCESS
        }
        if (service != BL3_SERVICE) return SUCCESS
        val answer = when (message) {
            BL3_STATIC_INFORMATION -> BL3_PROTOCOL_VERSION
            // The car grants the requested interval, latency and timeout; the last byte is the status.
            BL3_LINK_PARAMETERS -> if (data.size >= 6) data.copyOfRange(0, 6) + byteArrayOf(0) else null
            BL3_BEACON_GET -> beacon(car)
            BL3_BEACON_UPDATE -> if (data.size >= 4) {
                car.beaconMajor = (data[0].toInt() and 0xFF) or ((data[1].toInt() and 0xFF) shl 8)
                car.beaconMinor = (data[2].toInt() and 0xFF) or ((data[3].toInt() and 0xFF) shl 8)
                beacon(car)
            } else {
                null
            }
            else -> null
        }
        val answerMessage = if (message == BL3_BEACON_UPDATE) BL3_BEACON_GET else message
        if (answer != null) {
            later {
                call(vehicle, "onDataReceived", address(BL3_SERVICE, answerMessage, VEHICLE_TO_PHONE), priority, false, answer)
            }
        }
        return SUCCESS
    }

    /**
     * The car's key exchange service: static information (service version 1.0.0, platform 0, outer antenna keys
     * wanted unless the phone says it has them), the outer antenna's keys (public key, advertisement and LAM secret,
     * beacon, QPM1 expected, QR code version 1.0.0; numbers big-endian), and the status once the phone's QPM1 is the
     * SHA-256 of the LAM secret (0: succeeded, 1: failed). Answers as message id and payload.
     */
    private fun keyExchangeService(car: Car, message: Int, data: ByteArray): Pair<Int, ByteArray>? {
        fun short(value: Int) = byteArrayOf((value shr 8).toByte(), value.toByte())
        return when (message) {
            KES_STATIC_INFORMATION ->
                message to byteArrayOf(1, 0, 0, 0, if (data.firstOrNull() == 1.toByte()) 0 else 1)
            KES_VEHICLE_KEYS_INFO -> message to (car.outerKeys + short(car.beaconMajor) + short(car.beaconMinor) +
                byteArrayOf(1) + short(1) + short(0) + short(0))
            KES_QPM1 -> {
                val expected = managerCreateQpm1(car.outerKeys.copyOfRange(48, 64))
                KES_STATUS to byteArrayOf(if (data.contentEquals(expected)) 0 else 1)
            }
            else -> null
        }
    }

    /** Major and minor low byte first, then the source (0x00: the offline beacon of the vehicle). */
    private fun beacon(car: Car): ByteArray = byteArrayOf(
        car.beaconMajor.toByte(), (car.beaconMajor shr 8).toByte(),
        car.beaconMinor.toByte(), (car.beaconMinor shr 8).toByte(),
        0,
    )

    // endregion
}
