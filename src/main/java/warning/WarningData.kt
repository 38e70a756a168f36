package warning

/**
 * Button texts are optional and default to null when not given.
 */
data class WarningData(val title: String, val description: String, val positiveText: String? = null, val negativeText: String? = null)
