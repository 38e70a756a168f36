package app.ui9

import app.R
import app.action3.FlowHelper
import app.analytics3.ActionKind
import app.collect.FlowUtils
import app.deeplink5.VehicleSelection
import app.flags3.Navigator
import app.flow3.ErrorResult
import app.flow3.Loading
import app.flow3.Result
import app.flow3.SuccessResult
import app.render.Render
import app.resources.StringResource
import app.state5.BaseViewModel
import app.state5.Listener
import app.vehicles.GaragedVehicles
import app.zensania.ProductExpired
import app.zensania.ProductFlag
import app.zensania.ProductState
import app.zensania.ProductStatus
import app.zensania.SubscriptionFlowProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest

/**
 * The Zensania screen's view model (route zensania, the map's explore), declared nowhere: the members that the left-out
 * ZensaniaComposables' ZensaniaRoute and ZensaniaScreen call. Its cards are the garage's cars, each with the charging
 * subscription's state at the multi-charge SDK (the one product of the user); a card opens the subscribe flow, or the
 * subscription's management once subscribed. Its rows open the service's help and legal notice.
 */
class ZensaniaViewModel(
    private val subscription: SubscriptionFlowProvider,
    private val garage: VehicleSelection,
    private val navigator: Navigator,
    private val resources: StringResource,
) : BaseViewModel<ZensaniaViewModel.State>(State()) {

    /** [padcaState]: the subscription's load (loading, error or success); [zensania] once loaded. */
    data class State(val padcaState: Result<*> = Loading, val zensania: Zensania? = null) : Listener {
        data class Zensania(val vehicleAndCardItems: List<CardItem>, val rowItems: List<RowItem>)

        /** A car's card: [shownStatus] is the subscription's state, [flow] the route its click opens. */
        data class CardItem(val cardItem: Card, val shownStatus: String, val flow: ActionKind)

        /** [cardNumber]: the car's licence plate, else its VIN. */
        data class Card(val cardNumber: String, val vehicleImage: Render?, val vehicleName: String)

        data class RowItem(val text: String, val onClickAction: ActionKind?)
    }

    init {
        runAction {
            val garaged = (garage.vehiclesLoader.handle(Unit) as Flow<Result<*>>).first { it !is Loading }
            val cars = ((garaged as? SuccessResult<*>)?.value as GaragedVehicles?)?.deliveredVehicles.orEmpty()
            FlowHelper.toFlow(subscription).flatMapLatest { FlowUtils.asState(it) }.collect { loaded ->
                val product = ((loaded as? SuccessResult<*>)?.value as ProductState?)?.flag
                val status = productStateText(product, resources)
                val flow = if (product is ProductFlag) ActionKind.ZensaniaSubscribeManagementFlow else ActionKind.ZensaniaSubscribeFlow
                val cards = cars.map {
                    State.CardItem(
                        State.Card(it.licensePlate ?: it.vin.value, it.renders.firstOrNull() as? Render, it.name ?: it.title),
                        status,
                        flow,
                    )
                }
                val rows = listOf(
                    State.RowItem(resources.getString(R.string.title_help), ActionKind.ZensaniaHelpAndSupport),
                    State.RowItem(resources.getString(R.string.title_circle_ligal), ActionKind.ZensaniaLegalNotice),
                )
                setState(
                    when (loaded) {
                        is SuccessResult<*> -> State(loaded, State.Zensania(cards, rows))
                        is ErrorResult -> State(loaded)
                        else -> State()
                    }
                )
            }
        }
    }

    fun onGoBack() = navigator.navigateUp()

    fun onCardItem(item: State.CardItem) = navigator.navigateTo(item.flow)

    fun onRowItem(item: State.RowItem) {
        item.onClickAction?.let { navigator.navigateTo(it) }
    }
}

/** The product's state as the user reads it (its cards here, the subscriptions' section): active, expired, else not purchased. */
fun productStateText(product: ProductStatus?, resources: StringResource): String = resources.getString(
    when (product) {
        is ProductFlag -> R.string.subscription_state_active
        is ProductExpired -> R.string.subscription_state_expired
        else -> R.string.subscription_state_missing
    }
)
