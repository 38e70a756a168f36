/*
 * Builds the tariff upgrade or follow-up flow as a nested graph whose start page is the follow-up
 * selection. invoke first derives every callback and action from the NavigatorViewModel. It then
 * registers the selection, details, confirmation, payment edit, success and document pages,
 * followed by the shared URL and PDF helpers. Three states tie the pages together. upgradeState
 * goes to the selection and payment callbacks and to the details, confirmation, payment and
 * success routes. confirmationState links the confirmation callback to the success page, and
 * documentState links the document callback to the document page.
 */
package app.di.modules4

import actions.NavigatorLambda
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import app.compose3.NavigatorViewModel
import app.compose3.createAction
import app.compose3.createCallback
import app.compose3.OperationRequestStatus
import app.navigation.TariffScreenLambda
import app.navigation.ValueStateLambda
import coupons.presentation.ActionRouter
import screens.StateCallback
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

/**
 * requestId reaches only the details callback, and tariffId goes to the selection and confirmation
 * routes.
 */
class TariffUpgradeNavGraph(
    private val tariffId: String,
    private val requestId: Color,
    private val upgradeState: State<*>,
    private val confirmationState: State<*>,
    private val documentState: State<*>,
) : (NavGraphBuilder, NavigatorViewModel) -> Unit {

    override fun invoke(nav: NavGraphBuilder, navigator: NavigatorViewModel) {
        // Callbacks are built once per invoke and then shared, so detailsCallback and
        // detailsContentCallback serve both the details and confirmation pages.
        val detailsCallback = OperationRequestStatus(navigator, requestId, 2)
        val upgradeCallback = navigator.createCallback(NavigatorLambda(23))
        val documentCallback = navigator.createCallback(StateCallback(documentState, 10))
        val selectionCallback = navigator.createCallback(StateCallback(upgradeState, 11))
        val detailsAction = navigator.createAction(NavigatorCommand(19))
        val confirmationCallback = navigator.createCallback(StateCallback(confirmationState, 12))
        val detailsContentCallback = navigator.createCallback(NavigatorLambda(24))
        val downloadFileFactory = NavigatorLambda(22)
        val goBack = ActionRouter(navigator, 8)
        val confirmationAction = navigator.createAction(NavigatorCommand(14))
        val paymentCallback = navigator.createCallback(StateCallback(upgradeState, 9))
        // Navigating to /tariff_upgrade_or_follow_flow opens startDestination, so the selection
        // page is the first screen of the flow.
        nav.navigation(
            startDestination = "/tariff_upgrade_follow_up_selection",
            route = "/tariff_upgrade_or_follow_flow",
        ) {
            composable(
                "/tariff_upgrade_follow_up_selection",
                content = composableLambdaInstance(
                    1446861980,
                    true,
                    TariffSelectionRoute(tariffId, selectionCallback, 1),
                ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
            )
            // The five-argument constructor with mode 1 takes the same showTariffDetails branch as
            // mode 0, so it needs an address in upgradeState.
            composable(
                "/tariff_upgrade_follow_up_details",
                content = composableLambdaInstance(
                    -1577841083,
                    true,
                    TariffDetailsRoute(upgradeState, detailsAction, detailsContentCallback, detailsCallback, 1),
                ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
            )
            composable(
                "/tariff_upgrade_follow_up_confirmation",
                content = composableLambdaInstance(
                    -1653679644,
                    true,
                    FollowUpConfirmationRoute(
                        upgradeState,
                        confirmationCallback,
                        upgradeCallback,
                        documentCallback,
                        tariffId,
                        confirmationAction,
                        detailsCallback,
                        detailsContentCallback,
                    ),
                ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
            )
            // PaymentEditRoute receives goBack as its back action, and the success page and the
            // PDF helper share that same goBack.
            composable(
                "/payment/edit",
                content = composableLambdaInstance(-1729518205, true, PaymentEditRoute(paymentCallback, goBack, upgradeState, 0)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
            )
            // The success page combines confirmationState with upgradeState and leaves through
            // goBack.
            composable(
                "/tariff_upgrade_follow_up_success",
                content = composableLambdaInstance(
                    -1805356766,
                    true,
                    TariffScreenLambda(2, confirmationState, upgradeState, goBack),
                ) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
            )
            // Shows documentState through ValueStateLambda mode 2, while TariffNavGraph's consent
            // page uses mode 1 of the same class.
            composable(
                "/document",
                content = composableLambdaInstance(-1881195327, true, ValueStateLambda(documentState, 2)) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
            )
            addUrlComposable()
            addPdfDownload(downloadFileFactory, goBack)
        }
    }
}
