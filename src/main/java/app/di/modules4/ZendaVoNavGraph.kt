/*
 * Serves three separate jobs behind one function type, chosen by the constructor that built the
 * instance. The constructor that starts with a LambdaDispatcher fixes mode 1, the one that starts
 * with a LifecycleOwner fixes mode 2, and the one that starts with a graph function fixes mode 0.
 * The fields are typed Any, so the same field holds a different kind of value in each mode and
 * invoke casts it back. For example, navHostProvider is a graph function, a State or a
 * LifecycleOwner. Modes 0 and 1 return Unit, and mode 2 returns a LifecycleDisposable.
 */
package app.di.modules4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.charging.navigation.ZendaVoNavGraphWarning
import app.charging.navigation.ComposableScreen
import app.compose.LambdaDispatcher
import app.compose3.NavigatorViewModel
import app.compose3.OperationRequestStatus
import app.navigation.TariffScreenLambda
import coupons.presentation.ActionRouter
import effects.LifecycleDisposable
import observers.ChargingCardLifecycleObserver
import tordelin.connection.ActionTask
import screens.ChargingCardDetailsRoute
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

// Mode 0 and 1 fill a nav graph, mode 2 registers a lifecycle observer inside a disposable effect
class ZendaVoNavGraph : (Any?) -> Any? {
    /**
     * Each constructor sets the mode and nothing changes it later; invoke's when reads it first,
     * and every cast below depends on it.
     */
    private val mode: Int
    private val zendaVoState: Any
    private val zendaVoArg: Any
    private val navHostProvider: Any
    private val goBack: Function0<*>
    private val orderCardState: Any
    private val navigatorState: Any
    private val downloadFileFactory: Any
    private val messageText: Any

    /**
     * In mode 1, navHostProvider holds the card state read by /add_charging_card and messageText
     * the state for /order_charging_card. goBack, navigatorState and downloadFileFactory hold the
     * actions of the card pages.
     */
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

    /**
     * In mode 2, all six states must be MutableState instances, because invoke casts each one
     * before building the observer; goBack goes to the LifecycleDisposable.
     */
    constructor(
        navHostProvider: LifecycleOwner,
        orderCardState: State<*>,
        downloadFileFactory: State<*>,
        navigatorState: State<*>,
        messageText: State<*>,
        zendaVoState: State<*>,
        zendaVoArg: State<*>,
        goBack: Function0<*>,
    ) {
        mode = 2
        this.navHostProvider = navHostProvider
        this.orderCardState = orderCardState
        this.downloadFileFactory = downloadFileFactory
        this.navigatorState = navigatorState
        this.messageText = messageText
        this.zendaVoState = zendaVoState
        this.zendaVoArg = zendaVoArg
        this.goBack = goBack
    }

    /**
     * In mode 0, navHostProvider adds further destinations, and a value shaped like
     * TariffUpgradeNavGraph's invoke fits its type. downloadFileFactory holds the
     * NavigatorViewModel passed to it, and orderCardState is the PDF download factory.
     */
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

    /**
     * The argument is a NavGraphBuilder in modes 0 and 1, and mode 2 ignores it because the
     * lifecycle owner comes from the constructor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        return when (mode) {
            0 -> {
                val nav = arg as NavGraphBuilder
                // In this mode messageText is a String, handed to ChargingCardDetailsRoute
                // together with the three callbacks.
                val route = ChargingCardDetailsRoute(
                    messageText as String,
                    navigatorState as ActionTask,
                    zendaVoState as LambdaDispatcher,
                    zendaVoArg as OperationRequestStatus,
                )
                // /overview is registered first, and navHostProvider and addPdfDownload then add
                // their destinations to the same builder.
                nav.composable("/overview", content = composableLambdaInstance(1026756861, true, route) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
                (navHostProvider as (NavGraphBuilder, NavigatorViewModel) -> Any?)
                    .invoke(nav, downloadFileFactory as NavigatorViewModel)
                val factory = orderCardState as (Any?, Any?) -> Any?
                nav.addPdfDownload(factory, goBack)
                Unit
            }
            1 -> {
                val nav = arg as NavGraphBuilder
                val overview = ComposableScreen(
                    zendaVoState as LambdaDispatcher,
                    zendaVoArg as LambdaDispatcher,
                    1,
                )
                nav.composable("/overview", content = composableLambdaInstance(-1842319982, true, overview) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
                val action = goBack as ActionTask
                val content = orderCardState as LambdaDispatcher
                val uiState = navHostProvider as State<*>
                // BillingAddressRoute mode 3 shows ZendaVoDetailsScreen for the
                // ChargingCardGetResponse in uiState and shows nothing while that value is null.
                nav.composable(
                    "/add_charging_card",
                    content = composableLambdaInstance(-699983735, true, BillingAddressRoute(uiState, action, content, 3)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
                )
                val navigatorAction = navigatorState as ActionTask
                val cardAction = downloadFileFactory as ActionTask
                // navigatorAction is shared by the warning page and /order_charging_card, while
                // cardAction is used only by the warning.
                nav.composable(
                    "/order_charging_card_warning",
                    content = composableLambdaInstance(
                        1898960202,
                        true,
                        ZendaVoNavGraphWarning(navigatorAction, cardAction, 1),
                    ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
                )
                val state = messageText as State<*>
                // TariffScreenLambda mode 5 receives goBack as its action, together with
                // messageText's state and navigatorAction.
                nav.composable(
                    "/order_charging_card",
                    content = composableLambdaInstance(
                        202936843,
                        true,
                        TariffScreenLambda(5, action, state, navigatorAction),
                    ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
                )
                Unit
            }
            else -> {
                // Each cast throws ClassCastException if the matching constructor argument is a
                // read-only State.
                val observer = ChargingCardLifecycleObserver(
                    orderCardState as MutableState<*>,
                    downloadFileFactory as MutableState<*>,
                    navigatorState as MutableState<*>,
                    messageText as MutableState<*>,
                    zendaVoState as MutableState<*>,
                    zendaVoArg as MutableState<*>,
                )
                val owner = navHostProvider as LifecycleOwner
                // The observer is added at once during this call, so invoking mode 2 twice adds
                // two separate observers to the owner.
                owner.lifecycle.addObserver(observer)
                // invoke returns this LifecycleDisposable, which holds the owner, the observer and
                // goBack.
                LifecycleDisposable(owner, observer, goBack, 3)
            }
        }
    }
}
