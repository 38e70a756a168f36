package app.batterycharging

import app.R
import app.charging9.Item
import app.textfield.CheckableItem
import app.ui9.getStringResId as stringResIdOf

/** The check mark at the end of a mode's row: checked or not; [onValueChange] runs when it is toggled. */
internal fun CheckableItem(isChecked: Boolean, onValueChange: () -> Unit): CheckableItem =
    CheckableItem(isChecked, onValueChange)

/** The title string of a charge mode (as [Item.getStringResId]). */
internal fun getStringResId(mode: Item): Int = mode.stringResIdOf()

/** The description string of a charge mode, as the charge mode screen's rows show it under the title. */
fun chargeModeDescriptionResId(mode: Item): Int = when (mode) {
    Item.Manual -> R.string.charging_increment
    Item.Timer -> R.string.charging_charging_plus
    Item.TimerChargingWithWithClimatisation -> R.string.charging_limited
    Item.PreferredChargingTimes -> R.string.charging_current
    Item.OnlyOwnCurrent -> R.string.charging_full
    Item.ImmediateDischarging -> R.string.charging_precondition
    Item.HomeStorageCharging -> R.string.charging_android
}
