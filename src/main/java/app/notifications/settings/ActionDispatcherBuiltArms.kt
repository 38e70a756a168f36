package app.notifications.settings

import analytics2.ToggleClickEvent
import androidx.compose.runtime.State
import app.charging.ui2.ItemsViewModel
import app.climate4.DashboardViewModel
import app.climate4.ThermostatViewModel
import app.polling.AndroidResources
import app.state5.BaseViewModel
import app.R

/**
 * The kinds of ActionDispatcher (app/notifications/settings/ActionDispatcher.java, left out of the build: R8
 * merged some dozen Function0 lambdas into it; its kinds 7-9 call the car link's members that exist nowhere,
 * `VehicleImpl.D0`, `ClientManagerCrossDelegate.g`, `ClientCrossDelegate.h`, kind 5 reads a GarageViewModel
 * `analytics` that it has not, the default one a bottom sheet value under a made-up name) that compile, copied:
 * the toggles' analytics events (0 a notification category, 1 the departure timers, as ItemsViewModel's
 * `stringResources`, 4 the thermostat, 6 the climate dashboard: SettingsLoader), 2 the float state, 3 the view
 * model stopped, 10 the guarded action. Any other kind throws [IllegalStateException].
 */
class ActionDispatcher(
    @JvmField val target: Any?,
    @JvmField val flag: Boolean,
    @JvmField val kind: Int,
) : () -> Any? {

    /**
     * Argument order differs from the other constructor only so the two overloads can be told
     * apart; the fields end up the same.
     */
    constructor(flag: Boolean, target: Any?, kind: Int) : this(target, flag, kind)

    override fun invoke(): Any? {
        when (kind) {
            10 -> {
                // The wrapped action runs only when flag is true; either way Unit is returned.
                if (flag) {
                    @Suppress("UNCHECKED_CAST")
                    (target as () -> Any?).invoke()
                }
                return Unit
            }
            6 -> {
                val dashboardViewModel = target as DashboardViewModel
                return ToggleClickEvent((dashboardViewModel.analytics as AndroidResources).getResourceEntryName2(R.string.air_conditioning_window_heating), flag)
            }
            4 -> {
                val thermostatViewModel = target as ThermostatViewModel
                val thermostatLabelRes = if (flag) R.string.air_conditioning_action_enable else R.string.air_conditioning_action_disable
                return ToggleClickEvent((thermostatViewModel.stringResource as AndroidResources).getResourceEntryName2(thermostatLabelRes), flag)
            }
            3 -> {
                // Stops the view model only when flag is false; a true flag does nothing.
                if (!flag) {
                    (target as BaseViewModel<*>).stop()
                }
                return Unit
            }
            // True gives a fixed 1.0; false reads the current value from target, which must
            // hold a Number.
            2 -> return if (flag) 1.0f else ((target as State<*>).value as Number).toFloat()
            1 -> {
                val itemsViewModel = target as ItemsViewModel
                return ToggleClickEvent((itemsViewModel.stringResources as AndroidResources).getResourceEntryName2(R.string.departure_timer_title), flag)
            }
            0 -> return ToggleClickEvent((target as NotificationSettingCategory).eventLabel, flag)
            else -> throw IllegalStateException("ActionDispatcher kind $kind is built by no caller")
        }
    }
}
