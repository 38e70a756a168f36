/*
 * Screen state while currencies are loading or after loading has failed, with the error when there
 * is one.
 */
package app.wizard.currency

import ui.loadingcontent.ErrorState

data class NoContent(
    val isLoadingCurrencies: Boolean,
    val error: ErrorState?,
    override val isBackSelected: Boolean,
    val isNextSelected: Boolean
) : CurrencyContentState
