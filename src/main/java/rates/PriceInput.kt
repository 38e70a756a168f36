package rates

/**
 * The currency that the price wizard's entered price is in, as the wizard shows it next to the
 * price and sends it with the price request ([text]).
 */
data class PriceInput(val text: String)
