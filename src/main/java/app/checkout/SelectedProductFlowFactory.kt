package app.checkout

import app.flow3.ErrorResult
import app.flow3.SettledResult
import app.flow3.SuccessResult
import app.shop.loyalty.StatusStore
import loyalty.model.LoyaltyProduct

/**
 * The selected loyalty product, or an error when none is selected.
 */
class SelectedProductFlowFactory(private val itemDataSource: ItemDataSource) {
    operator fun invoke(): SettledResult<LoyaltyProduct> {
        val product = (itemDataSource as StatusStore).listener
            ?: return ErrorResult(IllegalStateException("No loyalty product selected"))
        return SuccessResult(product)
    }
}
