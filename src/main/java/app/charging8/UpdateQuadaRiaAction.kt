/*
 * Sends an updated profile for one VIN through the GarriVia client, addressed by the profile's id.
 * It first converts the domain profile to a QuadaRiaDto by mapping each timer, each preferred
 * charging time and the settings. Nullable settings stay null in the DTO instead of taking
 * defaults.
 */
package app.charging8

import app.charging9.AutoUnlockPlug
import app.charging9.ChargingCurrent
import app.charging9.QuadaRia
import app.charging9.QuadaRiaSettings
import app.screens2.toChargingTimeDto
import app.timer2.Timer2
import app.timer2.TimerType
import app.ui10.toAutoUnlockPlugDto
import app.ui10.toChargingCurrentDto
import cz.prinenix.api.bff.v1.GarriVia
import cz.prinenix.api.bff.v1.QuadaRiaDto
import cz.prinenix.api.bff.v1.QuadaRiaSettingsDto
import cz.prinenix.api.bff.v1.MinBatteryStateOfChargeDto
import cz.prinenix.api.bff.v1.TimerDto

class UpdateQuadaRiaAction(
    private val client: ServiceBinding,
    private val vin: String,
    private val profile: QuadaRia
) {
    suspend fun execute() = (client.settings.loadNext() as GarriVia).updateQuadaRia(vin, profile.id, profileDto(profile))

    /**
     * The profile id goes both into the request path argument and into the DTO body.
     */
    private fun profileDto(profile: QuadaRia): QuadaRiaDto {
        val timers = profile.timers.map { timerDto(it) }
        val preferredChargingTimes = profile.preferredChargingTimes.map { it.toChargingTimeDto() }
        val profileSettings = settingsDto(profile.settings)
        return QuadaRiaDto(
            id = profile.id,
            name = profile.name,
            settings = profileSettings,
            preferredChargingTimes = preferredChargingTimes,
            timers = timers
        )
    }

    private fun timerDto(timer: Timer2): TimerDto {
        val timerDto = TimerDto(
            id = timer.id,
            enabled = timer.enabled,
            timerType = when (timer.type) {
                TimerType.OneOff -> "ONE_OFF"
                TimerType.Recurring -> "RECURRING"
            },
            time = timer.time.toString(),
        )

        // One-off timers send only their first day in day, and first() throws
        // NoSuchElementException when days is empty. Recurring timers send every day in days.
        return when (timer.type) {
            TimerType.OneOff -> timerDto.copy(
                day = timer.days.first().toString(),
            )
            TimerType.Recurring -> timerDto.copy(
                days = timer.days.map { it.toString() },
            )
        }
    }

    private fun settingsDto(settings: QuadaRiaSettings): QuadaRiaSettingsDto {
        // A null flag leaves maxChargingCurrent null; true maps to Reduced and false to Maximum
        // before DTO conversion.
        val chargingCurrentDto = settings.isReducedCurrentActive?.let {
            val current = if (it) {
                ChargingCurrent.Reduced
            } else {
                ChargingCurrent.Maximum
            }

            current.toChargingCurrentDto().chargingCurrent
        }
        // Enabled is derived from the value: 0 gives enabled false with value 0, and 30 gives
        // enabled true with value 30.
        val minBatteryStateOfChargeDto = settings.minBatteryChargedState?.let { minState ->
            val enabled = minState.percentage > 0
            MinBatteryStateOfChargeDto(
                enabled = enabled,
                value = minState.percentage
            )
        }

        val targetBatteryStateOfCharge = settings.targetChargedState?.percentage

        // A null flag leaves autoUnlockPlugWhenCharged null; true maps to Permanent and false to
        // Off.
        val autoUnlockPlug = settings.isCableLockActive?.let {
            val plug = if (it) {
                AutoUnlockPlug.Permanent
            } else {
                AutoUnlockPlug.Off
            }

            plug.toAutoUnlockPlugDto().autoUnlockPlug
        }

        return QuadaRiaSettingsDto(
            maxChargingCurrent = chargingCurrentDto,
            minBatteryStateOfCharge = minBatteryStateOfChargeDto,
            targetStateOfChargeInPercent = targetBatteryStateOfCharge,
            autoUnlockPlugWhenCharged = autoUnlockPlug,
        )
    }
}
