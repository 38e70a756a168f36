/*
 * Screen state for a charging schedule: timers, preferred times, settings, save and dialog flags,
 * and an optional error.
 */
package app.charging4

import app.state5.ErrorInfo
import app.state5.Listener

data class ChargingState2(
    val name: String,
    val timers: List<TimerCardData>,
    val preferredChargingTimes: List<TimerCardData>?,
    val chargingSettings: ChargingSettings,
    val isSaveEnabled: Boolean,
    val isDiscardDialogVisible: Boolean,
    val isOnboardingVisible: Boolean,
    val error: ErrorInfo?
) : Listener
