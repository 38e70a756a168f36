package app.di.modules4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.compose.LambdaDispatcher
import app.compose3.NavigatorViewModel
import app.compose3.OperationRequestStatus
import app.navigation.TariffScreenLambda
import app.navigation4.screenMissing
import app.subscription2.SubscriptionOverviewRoute
import coupons.presentation.ActionRouter
import tordelin.connection.ActionTask

/**
 * The modes of [ZendaVoNavGraph] that its callers build, from the original file (app/di/modules4/ZendaVoNavGraph.kt,
 * left out of the build): 0 (app.ui10.paymentFlowScreen's graph: its "/overview", the tariff upgrade graph of
 * TariffUpgradeNavGraph and the PDF download) and 1 (navigation.chargingCardFlowGraph: the charging card flow's
 * "/overview", "/add_charging_card", "/order_charging_card_warning" and "/order_charging_card"), with the same
 * routes, keys and arguments. Mode 0's "/overview" shows the subscription overview of the tariff id
 * (app.subscription2.SubscriptionOverviewRoute, over SubscriptionOverviewViewModel). The other screens that the
 * original's route classes show exist nowhere (app.charging.navigation.ComposableScreen, the charging card overview;
 * ZendaVoNavGraphWarning, the order warning): those routes fail when opened. Mode 2 (a lifecycle observer over six
 * states in a disposable effect, observers.ChargingCardLifecycleObserver and effects.LifecycleDisposable, declared
 * nowhere) is built by no caller.
 */
class ZendaVoNavGraph : (Any?) -> Any? {
    private val mode: Int
    private val zendaVoState: Any
    private val zendaVoArg: Any
    private val navHostProvider: Any
    private val goBack: Function0<*>
    private val orderCardState: Any
    private val navigatorState: Any
    private val downloadFileFactory: Any
    private val messageText: Any

    constructor(
        zendaVoState: LambdaDispatcher,
        zendaVoArg: LambdaDispatcher,
        navHostProvider: State<*>,
        goBack: ActionTask,
        orderCardState: LambdaDispatcher,
        navigatorState: ActionTask,
        downloadFileFactory: ActionTask,
        messageText: State<*>,
    ) {
        mode = 1
        this.zendaVoState = zendaVoState
        this.zendaVoArg = zendaVoArg
        this.navHostProvider = navHostProvider
        this.goBack = goBack
        this.orderCardState = orderCardState
        this.navigatorState = navigatorState
        this.downloadFileFactory = downloadFileFactory
        this.messageText = messageText
    }

    constructor(
        navHostProvider: (NavGraphBuilder, NavigatorViewModel) -> Any?,
        downloadFileFactory: NavigatorViewModel,
        orderCardState: (Any?, Any?) -> Any?,
        goBack: ActionRouter,
        messageText: String,
        navigatorState: ActionTask,
        zendaVoState: LambdaDispatcher,
        zendaVoArg: OperationRequestStatus,
    ) {
        mode = 0
        this.navHostProvider = navHostProvider
        this.downloadFileFactory = downloadFileFactory
        this.orderCardState = orderCardState
        this.goBack = goBack
        this.messageText = messageText
        this.navigatorState = navigatorState
        this.zendaVoState = zendaVoState
        this.zendaVoArg = zendaVoArg
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        val nav = arg as NavGraphBuilder
        if (mode == 0) {
            val overview = SubscriptionOverviewRoute(
                messageText as String,
                navigatorState as ActionTask,
                zendaVoState as LambdaDispatcher,
                zendaVoArg as OperationRequestStatus,
            )
            nav.composable("/overview", content = composableLambdaInstance(1026756861, true, overview) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
            (navHostProvider as (NavGraphBuilder, NavigatorViewModel) -> Any?)
                .invoke(nav, downloadFileFactory as NavigatorViewModel)
            nav.addPdfDownload(orderCardState as (Any?, Any?) -> Any?, goBack)
            return Unit
        }
        val overview: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
            screenMissing("the charging card flow's /overview")
        }
        nav.composable("/overview", content = composableLambdaInstance(-1842319982, true, overview) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        val action = goBack as ActionTask
        nav.composable(
            "/add_charging_card",
            content = composableLambdaInstance(-699983735, true, BillingAddressRoute(navHostProvider as State<*>, action, orderCardState as LambdaDispatcher, 3)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
        )
        val warning: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
            screenMissing("/order_charging_card_warning")
        }
        nav.composable("/order_charging_card_warning", content = composableLambdaInstance(1898960202, true, warning) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        nav.composable(
            "/order_charging_card",
            content = composableLambdaInstance(
                202936843,
                true,
                TariffScreenLambda(5, action, messageText as State<*>, navigatorState as ActionTask),
            ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
        )
        return Unit
    }
}
