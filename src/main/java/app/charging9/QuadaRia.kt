/*
 * Profile entry that ChargingProfiles matches by id, holding a name, timers, preferred charging
 * times and settings.
 */
package app.charging9

import app.timer2.ChargingTime
import app.timer2.Timer2

data class QuadaRia(
    val id: Long,
    val name: String,
    val timers: List<Timer2>,
    val preferredChargingTimes: List<ChargingTime>,
    val settings: QuadaRiaSettings
)
