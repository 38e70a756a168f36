package app.addressform

/**
 * An edit of the address form that the form controller applies to its field flows.
 */
sealed class FormEvent
