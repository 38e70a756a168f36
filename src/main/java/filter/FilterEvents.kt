package filter

/** The filter was switched on or off. */
data class FilterToggled(val enabled: Boolean)

/** The filter's text changed. */
data class FilterTextChanged(val text: String)
