package app.checkout

import app.shop.loyalty.StatusStore
import loyalty.model.LoyaltyProductsLegalConsent

/**
 * The legal consent texts that came with the loaded product list, or null before a load.
 */
class SelectedProductProvider(private val itemDataSource: ItemDataSource) {
    operator fun invoke(): LoyaltyProductsLegalConsent? = (itemDataSource as StatusStore).callback
}
