package app.batterycharging

import app.charging9.Item
import app.textfield.CheckableItem
import app.ui9.getStringResId as stringResIdOf

/** The check mark at the end of a mode's row: checked or not; [onValueChange] runs when it is toggled. */
internal fun CheckableItem(isChecked: Boolean, onValueChange: () -> Unit): CheckableItem =
    CheckableItem(isChecked, onValueChange)

/** The title string of a charge mode (as [Item.getStringResId]). */
internal fun getStringResId(mode: Item): Int = mode.stringResIdOf()
