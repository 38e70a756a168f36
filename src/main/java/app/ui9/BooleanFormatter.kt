package app.ui9

import app.R
import app.resources.StringResource

/**
 * Shows a switched setting of a backup as the toggle's on or off text.
 */
object BooleanFormatter {
    fun format(value: Boolean, strings: StringResource): String =
        strings.getString(if (value) R.string.toggle_state_on else R.string.toggle_state_off)
}
