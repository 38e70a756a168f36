package app.charging8

import app.timer2.Timer2
import app.timer2.TimerType
import cz.prinenix.api.bff.v1.MinBatteryStateOfChargeDto
import cz.prinenix.api.bff.v1.TimerDto
import kotlinx.coroutines.flow.Flow

/*
 * The local store of the charging profiles ([QuadaRiaRepository]): one profile row per vehicle (vin), its timers
 * and its preferred charging times, each row pointing at its profile by profileId. The rows are the entities of
 * this package under the names the repository writes them by.
 */

/** A charging timer row of a stored profile. */
typealias ChargingTimerEntity = QuadaRiaTimerEntity

/** A preferred charging time row of a stored profile. */
typealias PreferredChargingTimeEntity = QuadaRiaChargingTimeEntity

/** The stored settings of a profile. */
typealias QuadaRiaSettings = QuadaRiaSettingsEntity

/** A timer's kind as the profile API and the timer row take it (the row stores its name). */
val Timer2.type: TimerType
    get() = TimerType.of(repeatMode)

/** A profile timer's DTO under the names UpdateQuadaRiaAction builds it by (timerType = the API's type). */
fun TimerDto(id: Long, enabled: Boolean, timerType: String, time: String?): TimerDto =
    TimerDto(id = id, enabled = enabled, type = timerType, time = time)

/** A one-off timer's DTO with its [day]. */
fun TimerDto.copy(day: String): TimerDto = copy(oneOffDay = day)

/** A recurring timer's DTO with its [days]. */
fun TimerDto.copy(days: List<String>): TimerDto = copy(recurringOn = days)

/** The minimum charge setting's DTO under the names UpdateQuadaRiaAction builds it by (value = the percent). */
fun MinBatteryStateOfChargeDto(enabled: Boolean?, value: Int?): MinBatteryStateOfChargeDto =
    MinBatteryStateOfChargeDto(enabled = enabled, minimumBatteryStateOfChargeInPercent = value)

/** Writes the profile rows. */
interface QuadaRiaDao {
    /** Stores [profile] (a new row: its id 0 is replaced) and returns the row id its timers and times point at. */
    suspend fun insert(profile: QuadaRiaEntity): Long

    suspend fun deleteAll()
}

/** Writes the timer rows of the profiles. */
interface ChargingTimerDao {
    suspend fun insert(timer: ChargingTimerEntity)

    suspend fun deleteAll()
}

/** Writes the preferred charging time rows of the profiles. */
interface PreferredChargingTimeDao {
    suspend fun insert(time: PreferredChargingTimeEntity)

    suspend fun deleteAll()
}

/** Reads the profile rows by vehicle. */
interface QuadaRiaQueryDao {
    /** The profile row of [vin], or null when none is stored. */
    suspend fun findByVin(vin: String): QuadaRiaEntity?

    /** The profile row of [vin] now and after each change (null while none is stored). */
    fun observeByVin(vin: String): Flow<QuadaRiaEntity?>

    suspend fun deleteAll()
}
