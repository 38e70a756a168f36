package option

/** The option was switched on or off. */
data class OptionToggled(val selected: Boolean)
