/*
 * Value snapshot for one VIN; profile id, next timer time and capture time may each be null.
 */
package app.charging8

import java.time.LocalTime
import java.time.OffsetDateTime

data class ChargingProfilesEntity(

	val vin: String,

	val currentProfileId: Long?,

	val nextTimerTime: LocalTime?,

	val carCapturedTimestamp: OffsetDateTime?
)
