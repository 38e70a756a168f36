package app.checkout

import app.account2.HolderAction
import app.flow3.UiEvent
import app.shop.loyalty.AuthContext
import app.shop.loyalty.toDto
import app.vehicle.delivery.Vin
import cz.prinenix.api.bff.v1.ShopApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import loyalty.model.LoyaltyProductsOrderRequest

/**
 * Sends loyalty product orders for the selected vehicle (see [purchase]).
 */
class StateSourceFactory(
    private val authContext: AuthContext,
    private val holderAction: HolderAction
) {
    /** Source of the selected vehicle's VIN. */
    val config: HolderAction get() = holderAction

    /** Sender of the order requests. */
    val token: StateSourceFactory get() = this

    @Suppress("UNCHECKED_CAST")
    fun HolderAction.flow(): Flow<Vin?> = invoke() as Flow<Vin?>

    suspend fun Flow<Vin?>.firstValue(): Vin? = first()

    /** One order request per collection; the DTO is mapped to [loyalty.model.LoyaltyProductsOrder]. */
    @Suppress("UNCHECKED_CAST")
    fun createLoyaltyOrder(productId: String, body: LoyaltyProductsOrderRequest): Flow<UiEvent<*>> =
        authContext.token.callMapped(
            { authContext.key.loadFirst<ShopApi>().createLoyaltyProductsOrder(productId, body.toDto()) },
            app.di.modules3.ModuleDefinition(6),
            null
        ) as Flow<UiEvent<*>>

    suspend fun Flow<UiEvent<*>>.collectInto(collector: FlowCollector<UiEvent<*>>) = collector.emitAll(this)
}
