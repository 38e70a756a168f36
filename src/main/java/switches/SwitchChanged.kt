package switches

/** The switch was turned on or off. */
data class SwitchChanged(val checked: Boolean)
