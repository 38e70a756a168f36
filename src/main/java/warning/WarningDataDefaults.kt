package warning

/**
 * A warning with only its title and description, as the release build's calls write it: [defaults]
 * marks the parameters left at their defaults (12: both button texts) and [marker] is the unused
 * default-arguments marker; the button texts stay null (a styled text is kept as its plain text).
 */
@Suppress("UNUSED_PARAMETER")
fun WarningData(defaults: Int, title: CharSequence, message: CharSequence, marker: Any?): WarningData =
    WarningData(title.toString(), message.toString())
