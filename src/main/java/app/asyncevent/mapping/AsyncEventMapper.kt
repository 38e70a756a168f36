/*
 * Turns async events whose data holds a raw JSON payload into events that carry typed domain data.
 * Each public function value is a lambda from a nullable event to a nullable event. It passes a
 * DTO type and a conversion to the shared private extension mapEventData. That extension decodes
 * the payload with Moshi, runs the conversion and returns a copy of the event holding the result.
 * A null event stays null, and a missing or unreadable payload gives a copy whose data is null.
 */
package app.asyncevent.mapping

import app.charging9.ChargingEventData
import app.events8.AsyncEvent
import app.events8.AsyncEventDataPayload
import app.measure.Distance
import app.measure.Percentage
import app.nomination.NominationData
import app.trip.auth.getMoshi
import app.wakeup.WakeUpProgress
import app.wakeup.WakeUpState
import cz.beldavik.prinenix.library.asyncevent.data.AsyncEventDataDto
import cz.beldavik.prinenix.library.asyncevent.data.ChargingEventDataDto
import cz.beldavik.prinenix.library.asyncevent.data.UserNominationEventDataDto
import cz.beldavik.prinenix.library.asyncevent.data.VehicleConnectionStatusEventDataDto
import com.squareup.moshi.JsonDataException
import java.io.IOException
import kotlin.time.Duration.Companion.minutes

class AsyncEventMapper {

    /**
     * Only the exact lowercase string "charging" sets isCharging. Numeric strings are parsed with
     * toIntOrNull, so "80" becomes Percentage(80), "12" km becomes Distance(12000.0) and "45"
     * becomes 45 minutes. Any non-numeric or null string leaves that field null.
     */
    val mapChargingEvent: (AsyncEvent<*>?) -> AsyncEvent<*>? = { from ->
        from?.mapEventData<ChargingEventDataDto, ChargingEventData> { dto ->
            ChargingEventData(
                isCharging = dto.chargingState == "charging",
                currentChargedState = dto.stateOfChargeInPercent
                    ?.toIntOrNull()
                    ?.let { percentage -> Percentage(percentage.toInt()) },
                cruisingRangeElectric = dto.cruisingRangeInKm
                    ?.toIntOrNull()
                    ?.let { distance -> Distance(distance.toInt().toDouble() * 1_000.0) },
                remainingTimeToComplete = dto.remainingChargingTimeInMinutes
                    ?.toIntOrNull()
                    ?.minutes,
            )
        }
    }

    /**
     * Any wakeupProgress other than exactly "WAKING_UP" or "WOKE", null included, maps to Unknown.
     */
    val mapVehicleConnectionStatusEvent: (AsyncEvent<*>?) -> AsyncEvent<*>? = { from ->
        from?.mapEventData<VehicleConnectionStatusEventDataDto, WakeUpState> { dto ->
            WakeUpState(
                progress = when (dto.wakeupProgress) {
                    "WAKING_UP" -> WakeUpProgress.WakingUp
                    "WOKE" -> WakeUpProgress.Woke
                    else -> WakeUpProgress.Unknown
                }
            )
        }
    }

    val mapUserNominationEvent: (AsyncEvent<*>?) -> AsyncEvent<*>? = { from ->
        from?.mapEventData<UserNominationEventDataDto, NominationData> { dto ->
            NominationData(vin = dto.vin)
        }
    }

    // Parses the JSON payload as [I] and replaces the event data with the mapped result (or null).
    private inline fun <reified I : AsyncEventDataDto, O> AsyncEvent<*>.mapEventData(mapper: (I) -> O?): AsyncEvent<*> {
        // The type parameter is reified so that the adapter can be looked up by I::class.java.
        val jsonAdapter = getMoshi().adapter<I>(I::class.java, emptySet(), null)
        // Non-null data must be an AsyncEventDataPayload, or this cast throws ClassCastException.
        val mappedData = data
            ?.let { (it as AsyncEventDataPayload).payload }
            ?.let { payload ->
                try {
                    // If fromJson returns null, the mapper is skipped and the data becomes null.
                    jsonAdapter.fromJson(payload)
                } catch (e: IOException) {
                    // Malformed JSON is swallowed here, giving null data.
                    null
                } catch (e: JsonDataException) {
                    // JSON whose shape does not match the DTO also gives null data instead of
                    // throwing.
                    null
                }
            }
            ?.let(mapper)
        // copy keeps every other event field and replaces only the data.
        return copy(data = mappedData)
    }
}
