package app.zenredor.effects

/**
 * The pairing screen's code scanner is closed (no scan under way): what the view model's clearSelection sets when the
 * user backs out of a closable scanner.
 */
object Unselected : CommissionWithSpecs
