// Stand-in for the car's side of the remote park assist (RPA) service and of the vehicle data service (VEH) that the
// app talks to over the Bluetooth link (the MEB variant of app.c2p2.C2PCommunicating); the car can't be had here.
// It answers what the app's message classes of app.p2c and app.c2p send and read, bit for bit (fields least
// significant bit first, as app.screens2.BitPacket writes them; enum values as the ordinals of app.c2p and app.p2c),
// and behaves as the app's own simulated car (app.p2c2.MessageHandlerTask) does: a start request is answered with
// the static information, the car asks for the touch check, then drives while the phone holds a drive command and
// sends a changing alive counter, pauses on stop or when the phone goes silent, and finishes on the finish command or
// when the manoeuvre is done. Locks, doors, windows and sunroof are the car's own state, which is the backend
// stand-in's vehicle of the same VIN when that runs (a lock command there shows here), else a locked, closed car.
package standin.car

import backend.BackendStandIn
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal class GenXParkAssist(
    private val vin: String,
    private val air: ScheduledExecutorService,
    /** Sends one message of the car to the phone: raw address and payload. */
    private val send: (Long, ByteArray) -> Unit,
) {

    companion object {
        const val RPA_SERVICE = 0x525041L
        const val VEH_SERVICE = 0x564548L

        private const val PHONE_TO_VEHICLE = 0
        private const val VEHICLE_TO_PHONE = 1

        /** Messages of the RPA service by their id; the phone sends 0 to 2, the car 0 to 5. */
        private const val STATIC_INFO = 0
        private const val HIGH_PRIO = 1
        private const val NORMAL_PRIO_MANEUVER = 2
        private const val NORMAL_PRIO_VEHICLE_INFO = 4
        /** Messages of the VEH service: the phone's request and the car's response. */
        private const val VEHICLE_DATA_REQUEST = 0
        private const val VEHICLE_DATA_RESPONSE = 1
        private const val VEHICLE_DATA_RESPONSE_SIZE = 141

        /** app.p2c.FunctionRequestStatus */
        private const val REQUEST_START = 1

        /** app.c2p.FunctionResponseStatus and FunctionAvailabilityStatus */
        private const val RESPONSE_INIT = 0
        private const val RESPONSE_RUNNING = 1
        private const val AVAILABLE_PARKING_IN = 1

        /** app.c2p.EngineState (the function status of the car's high priority message) */
        private const val INIT = 0
        private const val STARTING_UP = 1
        private const val READY_TO_START = 2
        private const val IN_PROGRESS = 5
        private const val PAUSED = 6
        private const val FINISHED = 10

        /** app.c2p.UserCommandStatus */
        private const val COMMAND_STOP = 0
        private const val COMMAND_DRIVE_1 = 1
        private const val COMMAND_DRIVE_2 = 2
        private const val COMMAND_FINISH = 3

        /** app.c2p.ConnectionState2 (key status), LocationStatus (gear), ErrorType (stopping reason) */
        private const val KEY_CONNECTED = 3
        private const val GEAR_P = 1
        private const val GEAR_R = 2
        private const val GEAR_D = 4
        private const val REASON_NONE = 0
        private const val REASON_TIMEOUT = 4

        /** app.c2p.ParkingSideActiveStatus, ParkingScenarioActiveStatus, ParkingDirectionActiveStatus, ParkingManeuverActiveStatus */
        private const val SIDE_LEFT = 1
        private const val SCENARIO_PARALLEL = 1
        private const val DIRECTION_BACKWARD = 2
        private const val MANEUVER_PARK_IN = 1

        /** The protocol version of the car (major, minor, third byte) as the app's own simulated car sends it. */
        private val VERSION = byteArrayOf(2, 2, 0)

        private const val HIGH_PRIO_CYCLE_MS = 200L
        private const val NORMAL_PRIO_CYCLE_MS = 1_000L
        /** Without a new alive counter from the phone for this long, a driving car stops. */
        private const val PHONE_SILENCE_MS = 1_000L
        /** Driving time that the simulated manoeuvre takes. */
        private const val MANEUVER_MS = 8_000L

        fun address(service: Long, message: Int, direction: Int): Long =
            (service shl 40) or (message.toLong() shl 32) or (direction.toLong() shl 24)

        /** The addresses of both services, in both directions, that the car serves. */
        fun addressesFor(service: Long): LongArray? = when (service) {
            RPA_SERVICE -> (0..5).flatMap { message ->
                listOfNotNull(
                    address(RPA_SERVICE, message, VEHICLE_TO_PHONE),
                    if (message <= NORMAL_PRIO_MANEUVER) address(RPA_SERVICE, message, PHONE_TO_VEHICLE) else null,
                )
            }.toLongArray()
            VEH_SERVICE -> longArrayOf(
                address(VEH_SERVICE, VEHICLE_DATA_REQUEST, PHONE_TO_VEHICLE),
                address(VEH_SERVICE, VEHICLE_DATA_RESPONSE, VEHICLE_TO_PHONE),
            )
            else -> null
        }

        private fun ByteArray.write(value: Int, startBit: Int, length: Int) {
            for (i in 0 until length) {
                val bit = startBit + i
                val mask = 1 shl (bit % 8)
                this[bit / 8] = if ((value ushr i) and 1 == 1) {
                    (this[bit / 8].toInt() or mask).toByte()
                } else {
                    (this[bit / 8].toInt() and mask.inv()).toByte()
                }
            }
        }

        private fun ByteArray.write(value: Boolean, bit: Int) = write(if (value) 1 else 0, bit, 1)

        private fun ByteArray.read(startBit: Int, length: Int): Int {
            var value = 0
            for (i in 0 until length) {
                val bit = startBit + i
                if ((this[bit / 8].toInt() shr (bit % 8)) and 1 == 1) value = value or (1 shl i)
            }
            return value
        }
    }

    // The session of the park assist function
    private var running = false
    private var functionStatus = INIT
    private var stoppingReason = REASON_NONE
    private var gear = GEAR_P
    private var touchCheckRequested = false

    // The manoeuvre that the phone chose
    private var side = SIDE_LEFT
    private var scenario = SCENARIO_PARALLEL
    private var direction = DIRECTION_BACKWARD
    private var maneuver = MANEUVER_PARK_IN

    // The phone's high priority messages
    private var aliveCounter = -1
    private var lastAliveAt = 0L
    private var drivenMs = 0L

    private var highPrioCycle: ScheduledFuture<*>? = null
    private var normalPrioCycle: ScheduledFuture<*>? = null

    /** The car's doors, locks and openings: the backend stand-in's vehicle of this VIN, if it has one. */
    private fun backendVehicle() = runCatching {
        BackendStandIn.state.garage.values.asSequence().flatten().firstOrNull { it.vin == vin }
    }.getOrNull()

    /** A message of the phone for the RPA or VEH service; runs on the car's thread. */
    fun receive(service: Long, message: Int, data: ByteArray) {
        when {
            service == VEH_SERVICE && message == VEHICLE_DATA_REQUEST -> if (data.size == 1 && data.read(0, 1) == 1) {
                send(address(VEH_SERVICE, VEHICLE_DATA_RESPONSE, VEHICLE_TO_PHONE), vehicleData())
            }
            service != RPA_SERVICE -> Unit
            message == STATIC_INFO -> if (data.size == 1) onStaticInfoRequest(data.read(1, 7))
            message == HIGH_PRIO -> if (data.size == 3) onHighPrio(data)
            message == NORMAL_PRIO_MANEUVER -> if (data.size == 2) onManeuverChoice(data)
        }
    }

    private fun onStaticInfoRequest(request: Int) {
        if (request == REQUEST_START) {
            if (!running) {
                running = true
                functionStatus = STARTING_UP
                stoppingReason = REASON_NONE
                touchCheckRequested = true
                gear = GEAR_P
                drivenMs = 0
                aliveCounter = -1
                lastAliveAt = System.currentTimeMillis()
                highPrioCycle = air.scheduleAtFixedRate(::highPrioTick, HIGH_PRIO_CYCLE_MS, HIGH_PRIO_CYCLE_MS, TimeUnit.MILLISECONDS)
                normalPrioCycle = air.scheduleAtFixedRate(::normalPrioTick, 0, NORMAL_PRIO_CYCLE_MS, TimeUnit.MILLISECONDS)
            }
            send(address(RPA_SERVICE, STATIC_INFO, VEHICLE_TO_PHONE), staticInfo(RESPONSE_RUNNING))
        } else {
            if (running) {
                functionStatus = FINISHED
                gear = GEAR_P
                sendHighPrio()
            }
            stop()
            send(address(RPA_SERVICE, STATIC_INFO, VEHICLE_TO_PHONE), staticInfo(RESPONSE_INIT))
        }
    }

    private fun onHighPrio(data: ByteArray) {
        if (!running) return
        val counter = data.read(0, 4)
        val command = data.read(15, 2)
        val commandInverse = data.read(8, 2)
        val touchCheck = data.read(17, 2)
        // A command whose inverse does not match is not taken, as the car would drop a corrupt frame.
        if (command != (commandInverse xor 3)) return
        if (counter != aliveCounter) {
            aliveCounter = counter
            lastAliveAt = System.currentTimeMillis()
        }
        when {
            command == COMMAND_FINISH -> finish()
            functionStatus == STARTING_UP -> if (touchCheck != 0) {
                touchCheckRequested = false
                functionStatus = READY_TO_START
            }
            functionStatus == IN_PROGRESS && command == COMMAND_STOP -> functionStatus = PAUSED
            (functionStatus == READY_TO_START || functionStatus == PAUSED) &&
                (command == COMMAND_DRIVE_1 || command == COMMAND_DRIVE_2) -> {
                functionStatus = IN_PROGRESS
                stoppingReason = REASON_NONE
                gear = if (direction == DIRECTION_BACKWARD) GEAR_R else GEAR_D
            }
        }
    }

    private fun onManeuverChoice(data: ByteArray) {
        if (functionStatus == IN_PROGRESS) return
        data.read(0, 3).takeIf { it != 0 }?.let { scenario = it }
        data.read(3, 2).takeIf { it != 0 }?.let { side = it }
        data.read(5, 2).takeIf { it != 0 }?.let { direction = it }
        data.read(7, 2).takeIf { it != 0 }?.let { maneuver = it }
        if (running) sendManeuverInfo()
    }

    private fun highPrioTick() = runCatching {
        if (functionStatus == IN_PROGRESS) {
            if (System.currentTimeMillis() - lastAliveAt > PHONE_SILENCE_MS) {
                // The phone stopped holding the drive command: the car stops where it is.
                functionStatus = PAUSED
                stoppingReason = REASON_TIMEOUT
            } else {
                drivenMs += HIGH_PRIO_CYCLE_MS
                if (drivenMs >= MANEUVER_MS) finish()
            }
        }
        sendHighPrio()
    }.onFailure { it.printStackTrace() }

    private fun normalPrioTick() = runCatching {
        sendManeuverInfo()
        send(address(RPA_SERVICE, NORMAL_PRIO_VEHICLE_INFO, VEHICLE_TO_PHONE), vehicleInfo())
    }.onFailure { it.printStackTrace() }

    private fun finish() {
        functionStatus = FINISHED
        gear = GEAR_P
    }

    /** Ends the session: no more cyclic messages until the next start request. */
    fun stop() {
        running = false
        highPrioCycle?.cancel(false)
        normalPrioCycle?.cancel(false)
        highPrioCycle = null
        normalPrioCycle = null
    }

    private fun sendHighPrio() {
        val bytes = ByteArray(3)
        bytes.write(functionStatus, 0, 4)
        bytes.write(KEY_CONNECTED, 4, 3)
        bytes.write(touchCheckRequested, 7)
        bytes.write(stoppingReason, 8, 6)
        bytes.write(0, 14, 2) // no obstacle detected
        bytes.write(0, 16, 3)
        bytes.write(gear, 19, 4)
        send(address(RPA_SERVICE, HIGH_PRIO, VEHICLE_TO_PHONE), bytes)
    }

    private fun sendManeuverInfo() {
        val bytes = ByteArray(3)
        // Left and right are offered, parallel and perpendicular, forward and backward, parking in.
        bytes.write(true, 0)
        bytes.write(true, 1)
        bytes.write(side, 3, 2)
        bytes.write(true, 5)
        bytes.write(true, 6)
        bytes.write(scenario, 10, 3)
        bytes.write(true, 13)
        bytes.write(maneuver, 15, 2)
        bytes.write(true, 17)
        bytes.write(true, 18)
        bytes.write(direction, 19, 2)
        bytes.write(false, 21)
        bytes.write(functionStatus == READY_TO_START || functionStatus == PAUSED, 22)
        bytes.write(functionStatus != IN_PROGRESS, 23)
        send(address(RPA_SERVICE, NORMAL_PRIO_MANEUVER, VEHICLE_TO_PHONE), bytes)
    }

    private fun staticInfo(response: Int): ByteArray {
        val bytes = ByteArray(5)
        VERSION.copyInto(bytes)
        bytes.write(response, 24, 8)
        bytes.write(AVAILABLE_PARKING_IN, 32, 8)
        return bytes
    }

    /** Central locking, doors, trunk, windows and sunroof as the car stands. */
    private fun vehicleInfo(): ByteArray {
        val car = backendVehicle()
        val locked = car?.locked ?: true
        val doorsOpen = car?.doorsOpen ?: false
        val windowPercent = if (car?.windowsOpen == true) 100 else 0
        val bytes = ByteArray(8)
        bytes.write(locked, 0)
        bytes.write(locked, 1)
        for (door in 2..5) bytes.write(doorsOpen, door)
        bytes.write(car?.trunkOpen ?: false, 6)
        bytes.write(false, 7)
        bytes.write(true, 8) // the phone is the key
        bytes.write(doorsOpen, 9)
        bytes.write(true, 12)
        for (window in listOf(17, 25, 33, 41)) bytes.write(windowPercent, window, 8)
        bytes.write(if (car?.sunroofOpen == true) 100 else 0, 49, 7)
        return bytes
    }

    /** The vehicle data: the protocol version and the equipment (sunroof, electric drive). */
    private fun vehicleData(): ByteArray {
        val bytes = ByteArray(VEHICLE_DATA_RESPONSE_SIZE)
        VERSION.copyInto(bytes)
        bytes.write(true, 32)
        bytes.write(false, 34)
        bytes.write(false, 35)
        // The backend stand-in's cars charge, so they are electric; a car it does not know is not.
        bytes.write(backendVehicle() != null, 36)
        return bytes
    }
}
