/*
 * Registers the tariff purchase destinations on a NavGraphBuilder: tariff selection and details,
 * billing and card-delivery address pages with edit variants, payment and payment edit,
 * confirmation, an empty placeholder and a consent page. The constructor only stores values, and
 * invoke wires them into route objects, so one callback instance can back several screens. Most
 * destinations read the single tariffUpgradeState, so a change made on one page is visible on the
 * next. Last, the builder is passed to the shared URL and PDF download helpers.
 */
package app.di.modules4

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.compose.LambdaDispatcher
import app.compose3.OperationRequestStatus
import app.navigation.ValueStateLambda
import coupons.presentation.ActionRouter
import tordelin.connection.ActionTask
import screens.AddressRoute
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

/**
 * Of the twenty parameters, only tariffUpgradeState and tariffStateHolder hold state. The rest are
 * LambdaDispatcher, ActionTask, OperationRequestStatus and ActionRouter values, the file factory
 * and the tariff id, and each is passed unchanged to at least one route. The secondary
 * constructor's casts are unchecked, so a state holding another type fails only when a route reads
 * it.
 */
class TariffNavGraph(
    private val downloadFileFactory: (Any?, Any?) -> Any?,
    private val goBack: ActionRouter,
    private val tariffId: String?,
    private val tariffSelectionContent: LambdaDispatcher,
    private val tariffDetailsState: ActionTask,
    private val tariffDetailsContent: LambdaDispatcher,
    private val tariffDetailsCallback: OperationRequestStatus,
    private val tariffUpgradeState: State<ViewModelState?>,
    private val zendaVoState: LambdaDispatcher,
    private val zendaVoArg: LambdaDispatcher,
    private val orderCardState: LambdaDispatcher,
    private val navHostProvider: LambdaDispatcher,
    private val navigatorState: LambdaDispatcher,
    private val messageText: LambdaDispatcher,
    private val downloadFileState: ActionTask,
    private val tariffKey: LambdaDispatcher,
    private val tariffEffect: ActionTask,
    private val tariffEffectArg: ActionTask,
    private val tariffEffectArg2: ActionTask,
    private val tariffStateHolder: State<String?>,
) : (NavGraphBuilder) -> Unit {

    /**
     * The subscription flow's form (SubscribeScreens): the tariff id as the flow screen takes it (the car's VIN, or none)
     * and the two saved states as rememberSaveable hands them over, read as the tariff upgrade state and the state
     * holder's text.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        downloadFileFactory: (Any?, Any?) -> Any?,
        goBack: ActionRouter,
        tariffId: String?,
        tariffSelectionContent: LambdaDispatcher,
        tariffDetailsState: ActionTask,
        tariffDetailsContent: LambdaDispatcher,
        tariffDetailsCallback: OperationRequestStatus,
        tariffUpgradeState: MutableState<Any?>,
        zendaVoState: LambdaDispatcher,
        zendaVoArg: LambdaDispatcher,
        orderCardState: LambdaDispatcher,
        navHostProvider: LambdaDispatcher,
        navigatorState: LambdaDispatcher,
        messageText: LambdaDispatcher,
        downloadFileState: ActionTask,
        tariffKey: LambdaDispatcher,
        tariffEffect: ActionTask,
        tariffEffectArg: ActionTask,
        tariffEffectArg2: ActionTask,
        tariffStateHolder: MutableState<Any?>,
    ) : this(
        downloadFileFactory, goBack, tariffId,
        tariffSelectionContent, tariffDetailsState, tariffDetailsContent, tariffDetailsCallback,
        tariffUpgradeState as State<ViewModelState?>, zendaVoState, zendaVoArg, orderCardState, navHostProvider,
        navigatorState, messageText, downloadFileState, tariffKey, tariffEffect, tariffEffectArg, tariffEffectArg2,
        tariffStateHolder as State<String?>,
    )


    /**
     * Route objects are created when invoke builds the graph, and each is wrapped with its own
     * composableLambdaInstance key.
     */
    override fun invoke(nav: NavGraphBuilder) {
        // TariffSelectionRoute is used here in mode 0, while the upgrade flow uses the same class
        // in mode 1.
        nav.composable(
            "/tariff_selection",
            content = composableLambdaInstance(-36598634, true, TariffSelectionRoute(tariffId, tariffSelectionContent, 0)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
        )
        // The four-argument constructor fixes TariffDetailsRoute to mode 0, which requires
        // tariffUpgradeState to hold a ViewModelState with an address.
        nav.composable(
            "/tariff_details",
            content = composableLambdaInstance(
                633614029,
                true,
                TariffDetailsRoute(tariffDetailsState, tariffDetailsContent, tariffDetailsCallback, tariffUpgradeState),
            ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
        )
        // The four address routes differ only in their callback and in modes 1 to 4, and all of
        // them share tariffUpgradeState.
        nav.composable(
            "/billing_address",
            content = composableLambdaInstance(1918676558, true, AddressRoute(zendaVoState, tariffUpgradeState, 1)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
        )
        nav.composable(
            "/billing_address/edit",
            content = composableLambdaInstance(-1091228209, true, AddressRoute(zendaVoArg, tariffUpgradeState, 2)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
        )
        nav.composable(
            "/card_delivery_address",
            content = composableLambdaInstance(193834320, true, AddressRoute(orderCardState, tariffUpgradeState, 3)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
        )
        nav.composable(
            "/card_delivery_address/edit",
            content = composableLambdaInstance(1478896849, true, AddressRoute(navHostProvider, tariffUpgradeState, 4)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
        )
        // Payment uses BillingAddressRoute mode 0 with PaymentOptionType.Add, and its edit route
        // uses mode 1 with Replace. Both need a delivery address in tariffUpgradeState and use
        // goBack as their back action.
        nav.composable(
            "/payment",
            content = composableLambdaInstance(
                -1531007918,
                true,
                BillingAddressRoute(navigatorState, goBack, tariffUpgradeState, 0),
            ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
        )
        nav.composable(
            "/payment/edit",
            content = composableLambdaInstance(
                -245945389,
                true,
                BillingAddressRoute(messageText, goBack, tariffUpgradeState, 1),
            ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
        )
        // The confirmation page reuses tariffDetailsCallback and tariffDetailsContent from the
        // details route, together with the tariff id and the three effect actions.
        nav.composable(
            "/tariff_confirmation",
            content = composableLambdaInstance(
                1039117140,
                true,
                TariffConfirmationRoute(
                    downloadFileState,
                    tariffKey,
                    tariffId,
                    tariffEffect,
                    tariffEffectArg,
                    tariffEffectArg2,
                    tariffDetailsCallback,
                    tariffDetailsContent,
                    tariffUpgradeState,
                ),
            ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
        )
        // The /void route shows ScreenHolder.EMPTY_CONTENT and takes no callbacks or state.
        nav.composable("/void", content = app.navigation.graph.RouteContent(ScreenHolder.EMPTY_CONTENT) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        // Only /consent reads tariffStateHolder, through ValueStateLambda mode 1.
        nav.composable(
            "/consent",
            content = composableLambdaInstance(218672931, true, ValueStateLambda(tariffStateHolder, 1)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
        )
        // Both helpers run on the same builder after the routes above, and only addPdfDownload
        // receives the file factory and goBack.
        nav.addUrlComposable()
        nav.addPdfDownload(downloadFileFactory, goBack)
    }
}
