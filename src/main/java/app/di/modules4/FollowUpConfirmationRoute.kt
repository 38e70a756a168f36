package app.di.modules4

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import app.compose.LambdaDispatcher
import app.compose3.OperationRequestStatus
import app.ui10.TariffConfirmationContent
import tordelin.connection.ActionTask

/**
 * The tariff upgrade or follow-up flow's confirmation ("/tariff_upgrade_follow_up_confirmation"): the confirmation
 * screen ([TariffConfirmationContent]) over the form the flow filled ([upgradeState]'s [FormDataBuilder], built),
 * with the flow's steps in the screen's order: the confirmed result ([onConfirmed], TariffClickAction kind 12), the
 * web page ([onOpenWebPage]), the legal document ([onOpenDocument], kind 10), the tariff id, the payment edit
 * ([onEditPayment]), the link opener ([onOpenLink]) and the PDF download ([onDownloadPdf]).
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
            TariffConfirmationContent(form, onConfirmed, onOpenWebPage, onOpenDocument, tariffId, onEditPayment, onOpenLink, onDownloadPdf)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
