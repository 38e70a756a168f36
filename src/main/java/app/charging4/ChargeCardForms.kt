package app.charging4

import app.action3.FlowHelper
import app.charging9.ChargerType
import app.charging9.ChargingStatus
import app.charging9.PlugConnectionStatus
import app.flow3.UiEvent
import app.genx.mapping.GetUnitPreference
import app.measure.Distance
import app.measure.Percentage
import app.measure.UnitsType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The names the charge card's view model (ChargeLimitViewModel2) reads its data by.

/** A percentage's whole value (80 for 80 %). */
val Percentage.value: Int get() = percentage

/** A distance's value in meters. */
val Distance.value: Double get() = meters

/** The charger's type (AC/DC) of a charging status: its charge type. */
val ChargingStatus.chargerType: ChargerType? get() = chargingType

/** The user's distance units (the handler's answer, metric when none is stored). */
suspend operator fun GetUnitPreference.invoke(input: Unit): UnitsType = handle(input)

/** The power formatting under the release build's facade name (DetailScreens.formatPower). */
object ChargeCardPowerFormatting {
    fun formatPower(kilowatts: Double, unitsType: UnitsType): String = app.screens2.formatPower(kilowatts, unitsType)
}

/**
 * The card's states under the names its view model switches on: Pending (the plug is in but not locked yet: the
 * charging is being requested), Failed (plugged in and ready, not charging: the battery's level with the not-charging
 * text), LimitReached (the battery is held at its limit: conserving), Ready (the car cannot report its charging: the
 * level unknown) and Idle (no cable connected).
 */
val PlugConnectionStatus.Companion.Pending: PlugConnectionStatus get() = PlugConnectionStatus.PlugIsNotLocked
val PlugConnectionStatus.Companion.Failed: PlugConnectionStatus get() = PlugConnectionStatus.ReadyToCharge
val PlugConnectionStatus.Companion.LimitReached: PlugConnectionStatus get() = PlugConnectionStatus.Conserving
val PlugConnectionStatus.Companion.Ready: PlugConnectionStatus get() = PlugConnectionStatus.ChargingUnavailable
val PlugConnectionStatus.Companion.Idle: PlugConnectionStatus get() = PlugConnectionStatus.ConnectCable

/**
 * The card's data: the selected car's charging joined with its charging profiles (the ThemeSettings producer the
 * view model holds as quadaRiaRepository), as loading, success and error results.
 */
val ChargeLimitViewModel2.stateFlow: Flow<Any?> get() = FlowHelper.asFlow(quadaRiaRepository)

/**
 * The card's collectors: kind 1 hands each charging result to the view model ([ChargeLimitViewModel2.onEvent]).
 */
class CarStatus(private val owner: ChargeLimitViewModel2, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> owner.onEvent(value as UiEvent<*>)
            else -> throw IllegalStateException("CarStatus kind $kind is built by no caller")
        }
    }
}

/**
 * The card's start-up work, run by its view model's runAction: the charging service events of the selected car are
 * applied to its stored charging state (the view model's vehicleRepository), so the card's charging data stays
 * current while the card is shown.
 */
fun StartupLaunchAction(viewModel: ChargeLimitViewModel2): suspend CoroutineScope.() -> Unit = {
    viewModel.vehicleRepository.run(Unit).collect {}
}
