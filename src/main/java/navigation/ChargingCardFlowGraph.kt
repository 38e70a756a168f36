package navigation

import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import app.compose.LambdaDispatcher
import app.di.modules4.ZendaVoNavGraph
import tordelin.connection.ActionTask

/**
 * The charging card flow's routes ("/overview", "/add_charging_card", "/order_charging_card_warning",
 * "/order_charging_card"): ZendaVoNavGraph's mode 1 (its constructor of the same eight arguments, in the same order)
 * invoked on this builder.
 */
fun NavGraphBuilder.chargingCardFlowGraph(
    overviewAction: LambdaDispatcher,
    overviewSecondAction: LambdaDispatcher,
    addCardState: State<*>,
    addCardAction: ActionTask,
    addCardContent: LambdaDispatcher,
    warningAction: ActionTask,
    warningCardAction: ActionTask,
    orderState: State<*>,
) {
    ZendaVoNavGraph(
        overviewAction,
        overviewSecondAction,
        addCardState,
        addCardAction,
        addCardContent,
        warningAction,
        warningCardAction,
        orderState,
    ).invoke(this)
}
