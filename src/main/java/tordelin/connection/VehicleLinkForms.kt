package tordelin.connection

import app.hex.HexUtils
import debug.DebugConnectionConfig
import kotlin.time.Duration

/**
 * The connection a [ConnectionManager] starts with, while the car's platform is unknown: [VehicleLink] holds the car's
 * messages and reports the platform (its park assist version) from the static info response.
 */
typealias ConnectionImpl = VehicleLink

/** The interval of the cyclic messages to the car that the debug settings set (null: the default). */
internal val DebugConnectionConfig.heartbeatPeriod: Duration? get() = givGoHighPrioInterval

/** The hex text of a car message's payload, as the connection logs it. */
internal fun HexUtils.format(payload: ByteArray): String = toHexString(payload)
