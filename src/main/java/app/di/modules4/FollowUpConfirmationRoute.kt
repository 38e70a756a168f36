package app.di.modules4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.compose.LambdaDispatcher
import app.compose3.OperationRequestStatus
import androidx.lifecycle.viewmodel.compose.viewModel
import app.payment.ServiceApiClient
import app.registry.ServiceLocator
import retrofit2.Retrofit
import tordelin.connection.ActionTask

/**
 * The tariff upgrade or follow-up flow's confirmation ("/tariff_upgrade_follow_up_confirmation"): the confirmation
 * screen ([FollowUpConfirmationScreen]) over the form the flow filled ([upgradeState]'s [FormDataBuilder], built),
 * its view model completing the change of the subscription [tariffId] (the id the flow's upgrade start was loaded
 * for) over the flow's Retrofit (the current feature locator's), with the flow's steps: the confirmed result
 * ([onConfirmed], TariffClickAction kind 12, which takes a TariffUpgradeFollowUpSuccessResult), the payment edit
 * ([onEditPayment], "/payment/edit") and the PDF download ([onDownloadPdf], "/pdfDownload?id="). The web page
 * ([onOpenWebPage]), legal document ([onOpenDocument], kind 10) and link opener ([onOpenLink]) steps are kept as the
 * graph passes them; this summary shows no link or document (assumption: the documents were accepted on the
 * details step, as in the subscription flow's confirmation).
 */
class FollowUpConfirmationRoute(
    private val upgradeState: State<*>,
    private val onConfirmed: LambdaDispatcher,
    private val onOpenWebPage: LambdaDispatcher,
    private val onOpenDocument: LambdaDispatcher,
    private val tariffId: String,
    private val onEditPayment: ActionTask,
    private val onOpenLink: OperationRequestStatus,
    private val onDownloadPdf: LambdaDispatcher,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {

    /** Runs the screen with the destination's composer (a composable lambda is a (Composer, Int) function). */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) {
        val form = (upgradeState.value as FormDataBuilder).build()
        val body: @Composable () -> Unit = {
            val locator = ServiceLocator.lokatorLocal.current as ServiceLocator
            val viewModel = viewModel(entry) {
                FollowUpConfirmationViewModel(ServiceApiClient(locator.resolve(Retrofit::class)), tariffId, form)
            }
            FollowUpConfirmationScreen(form, viewModel, onEditPayment, onDownloadPdf, onConfirmed)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
