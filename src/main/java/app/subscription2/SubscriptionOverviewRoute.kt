package app.subscription2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.compose.LambdaDispatcher
import app.compose3.UrlLauncherLambda
import app.payment.ServiceApiClient
import app.registry.ServiceLocator
import app.welvivia.detail.FunctionReferenceAdapter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import retrofit2.Retrofit
import tordelin.connection.ActionTask

/**
 * The payment flow's "/overview" (ZendaVoNavGraph mode 0, app.ui10.paymentFlowScreen): the subscription overview of
 * the flow's tariff [tariffId]. Its view model is made per destination over the flow's Retrofit (the current feature
 * locator's, as the flow's other routes do, e.g. app.di.modules4.TariffConfirmationRoute) with the graph's exits:
 * [onUpgrade] (ModuleLambda 13, "/tariff_upgrade_or_follow_flow"), [onOpenPdf] (ActionFactory 20, "/pdfDownload?id=")
 * and [onOpenLink] (the browser-tab link opener). Its refresh fetches through the bound reference to the client's
 * overview call (arm 17); its source is the screen's events, none at first (assumption: the view model's load on
 * each source value is the first load, then a reload after each user event).
 */
class SubscriptionOverviewRoute(
    private val tariffId: String,
    private val onUpgrade: ActionTask,
    private val onOpenPdf: LambdaDispatcher,
    private val onOpenLink: UrlLauncherLambda,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            val locator = ServiceLocator.lokatorLocal.current as ServiceLocator
            val events = remember(entry) { MutableStateFlow<SubscriptionOverviewEvent?>(null) }
            val viewModel = viewModel(entry) {
                val client = ServiceApiClient(locator.resolve(Retrofit::class))
                @Suppress("UNCHECKED_CAST")
                SubscriptionOverviewViewModel(
                    tariffId,
                    onUpgrade,
                    FunctionReferenceAdapter(
                        2,
                        client,
                        ServiceApiClient::class.java,
                        "fetchSubscriptionStatus",
                        "fetchSubscriptionStatus-gIAlu-s(Ljava/lang/String;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
                        0,
                        17,
                    ),
                    onOpenPdf,
                    onOpenLink,
                    events as StateFlow<SubscriptionOverviewEvent>,
                    FetchTariffLambda(client, tariffId),
                )
            }
            SubscriptionOverviewScreen(viewModel, events, onUpgrade, onOpenPdf, onOpenLink)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
