package app.checkout

import app.di.modules3.ModuleDefinition
import app.flow3.UiEvent
import app.shop.loyalty.AuthContext
import app.shop.loyalty.StatusStore
import cz.prinenix.api.bff.v1.ShopApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

/**
 * Loads the loyalty product list from the shop API and writes each result into the product cache.
 */
class ObservedStateFactory(
    private val authContext: AuthContext,
    itemDataSource: ItemDataSource
) {
    /** The product cache the results are written to. */
    val state: StatusStore = itemDataSource as StatusStore

    /** One request per collection; the DTO is mapped to [loyalty.model.LoyaltyProducts]. */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(): Flow<UiEvent<*>> =
        (authContext.token.callMapped(
            { authContext.key.loadFirst<ShopApi>().getLoyaltyProducts() },
            ModuleDefinition(5),
            null
        ) as Flow<UiEvent<*>>).onEach { applyProducts(it) }
}
