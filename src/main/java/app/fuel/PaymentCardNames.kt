package app.fuel

import java.util.Locale

/**
 * The card's name in lists and pickers: its type in capitals and its last digits ("VISA *1234"), the label
 * app.ui9's map location picker writes for a card; the description is shown beside it, not in it.
 */
fun PaymentCard.displayName(): String = "${type.orEmpty().uppercase(Locale.getDefault())} *$lastDigits"
