package app.checkout

import app.flow3.SuccessResult
import app.shop.loyalty.StatusStore
import loyalty.model.LoyaltyProducts

/**
 * Marks the loyalty product with the given code, from the loaded list, as the selected one.
 */
class SelectedProductSetter(private val itemDataSource: ItemDataSource) {
    operator fun invoke(code: String) {
        val store = itemDataSource as StatusStore
        val loaded = store.state.value as? SuccessResult<*> ?: return
        store.listener = (loaded.value as LoyaltyProducts).products.firstOrNull { it.code == code }
    }
}
