/*
 * Screen state once currencies have loaded without an error, holding the list, the selection and
 * the navigation flags.
 */
package app.wizard.currency

data class HasContent(
    val data: KolaCurrencyData,
    override val isBackSelected: Boolean,
    val isNextSelected: Boolean
) : CurrencyContentState
