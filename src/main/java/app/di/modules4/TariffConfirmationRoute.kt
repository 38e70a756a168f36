package app.di.modules4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import app.compose.LambdaDispatcher
import app.compose3.OperationRequestStatus
import app.payment.ServiceApiClient
import app.registry.ServiceLocator
import retrofit2.Retrofit
import tordelin.connection.ActionTask

/**
 * The subscription flow's confirmation ("/tariff_confirmation", TariffNavGraph): the summary of the form the flow
 * filled ([formState]'s [FormDataBuilder], built) with its three edit steps, which open the graph's edit routes
 * ([onEditPayment] "/payment/edit", [onEditBillingAddress] "/billing_address/edit", [onEditCardDelivery]
 * "/card_delivery_address/edit": ModuleLambda 10-12), the tariff's PDF ([onOpenDocument], "/pdfDownload?id="), and the
 * order, sent by [SubscriptionConfirmationViewModel] over the flow's Retrofit (the current feature locator's); once
 * it is taken, [onSuccess] leaves the flow. The graph's consent step ([onOpenConsent]), the flow's argument
 * ([tariffId]) and the link opener ([onOpenLink]) are kept as the graph passes them; this summary shows no link or
 * consent text (assumption: the documents were accepted on the details step).
 */
class TariffConfirmationRoute(
    private val onSuccess: ActionTask,
    private val onOpenConsent: LambdaDispatcher,
    private val tariffId: String?,
    private val onEditPayment: ActionTask,
    private val onEditBillingAddress: ActionTask,
    private val onEditCardDelivery: ActionTask,
    private val onOpenLink: OperationRequestStatus,
    private val onOpenDocument: LambdaDispatcher,
    private val formState: State<*>,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /** Runs the screen with the destination's composer (a composable lambda is a (Composer, Int) function). */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val form = (formState.value as FormDataBuilder).build()
        val body: @Composable () -> Unit = {
            val locator = ServiceLocator.lokatorLocal.current as ServiceLocator
            val viewModel = viewModel(entry) {
                SubscriptionConfirmationViewModel(ServiceApiClient(locator.resolve(Retrofit::class)))
            }
            SubscriptionConfirmationScreen(
                form, viewModel, onEditPayment, onEditBillingAddress, onEditCardDelivery, onOpenDocument, onSuccess,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
