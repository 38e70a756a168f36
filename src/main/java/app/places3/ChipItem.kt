package app.places3

/**
 * Base chip with a display label and an optional icon resource, which may be null.
 */
abstract class ChipItem(open val label: String, val iconRes: Int?)
