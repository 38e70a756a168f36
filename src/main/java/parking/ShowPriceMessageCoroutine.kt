/*
 * Shows a price toast: the success text with the price formatted to two places when a nonzero
 * price is given, otherwise the failure text.
 */
package parking

import app.R

import app.ui10.formatCurrency
import app.messages.UiMessage
import money.Money
import java.math.BigDecimal

  private suspend fun EvraNexViewModel.showPriceMessageCoroutine(price: Money?): Unit {
      val hasPurchase = price != null && price.amount != BigDecimal.ZERO
      val priceFormatted = price?.let { it.formatCurrency(2) }
      val message = if (priceFormatted != null && hasPurchase) analytics.getString(R.string.toast_price_success, priceFormatted)
          else analytics.getString(R.string.toast_price_failure)
      // Unlike the other messages in this package, this one asks for confirmation.
      accountRepository.execute(action = UiMessage(6, message, null, null), showConfirmation = true)
  }
