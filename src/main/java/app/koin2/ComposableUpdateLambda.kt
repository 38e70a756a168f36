/*
 * Runs one Compose call picked by an integer code. Each code from 0 to 28 maps to one composable,
 * and the captured argument is cast to the type that composable takes. Any other code shows the
 * support dialog. The code and argument are fixed when the object is built, so a caller must pair
 * them correctly: a mismatched pair still builds and only fails with a ClassCastException during
 * composition.
 */
package app.koin2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.account.AccountDetailsState
import app.account.AccountHeaderState
import app.account.AccountInfo
import app.account.AccountSettingsState
import app.billing.BillingItem
import app.cards.AccountCard
import app.cards.AccountDetails
import app.clustering.MarkerCluster
import app.clustering.MarkerClusterer
import app.components.AccountHeader
import app.settings.actions.AccountSettings
import app.components.BillingRow
import app.components.FuelingProgress
import app.components.FuelingSessionRow
import app.components.ListIndicator
import app.components.OptionsState
import app.details.ReceiptDetails
import app.details.ReviewDetails
import app.dialogs.SupportDialog
import app.dispatch5.DispatchUiState
import app.fuel.FuelingSession
import app.fuel.FuelingStep
import app.history.HistoryState
import app.invoices.InvoiceState
import app.maps.MapState
import app.markers.ClusterMarker
import app.markers.ItemMarker
import app.markers.MarkerItem
import app.media.MediaItem
import app.overlay.OverlayContent
import app.panels.StatusPanel
import app.payment.PaymentMethod
import app.fuelstation.PaymentState
import app.profile.ProfileState
import app.promo.PromoState
import app.receipts.ReceiptState
import app.reviews.ReviewState
import app.sections.SectionFooter
import app.sections.SectionState
import app.sheets.MediaSheet
import app.stations.StationState
import app.status.StatusInfo
import app.support.SupportState
import app.ui10.DispatchContent
import app.ui10.HistoryScreen
import app.ui10.InvoiceScreen
import app.ui10.OptionsScreen
import app.ui10.PaymentScreen
import app.ui10.ProfileScreen
import app.ui10.PromoScreen
import app.ui10.SectionScreen
import app.ui10.StationScreen
import app.ui10.VehicleScreen
import app.vehicles.VehicleState
import app.widgets.ClusterEffects
import app.widgets.MapContent
import app.widgets.PaymentMethodRow
import androidx.compose.foundation.lazy.LazyListState

// Recomposes one of several composables, chosen by type, with the captured argument
class ComposableUpdateLambda(
    private val dirty: Int,
    private val type: Int,
    private val arg: Any?
) {

    @Composable
    operator fun invoke() {
        // The cast happens inside each branch, so a wrong argument surfaces only when that branch
        // composes. For example, type 3 with a StatusInfo throws here, not in the constructor.
        when (type) {
            // Codes 0 to 28 pass the argument on unchanged after the cast. For example, type 2
            // renders BillingRow with arg as a BillingItem.
            0 -> DispatchContent(arg as DispatchUiState)
            1 -> StatusPanel(arg as StatusInfo)
            2 -> BillingRow(arg as BillingItem)
            3 -> AccountCard(arg as AccountInfo)
            4 -> AccountHeader(arg as AccountHeaderState)
            5 -> AccountSettings(arg as AccountSettingsState)
            6 -> AccountDetails(arg as AccountDetailsState)
            // Unlike the UI-state branches around it, this one takes a LazyListState directly
            // rather than a screen state object.
            7 -> ListIndicator(arg as LazyListState)
            8 -> FuelingProgress(arg as FuelingStep)
            9 -> FuelingSessionRow(arg as FuelingSession)
            10 -> MediaSheet(arg as MediaItem)
            11 -> MapContent(arg as MapState)
            12 -> ClusterEffects(arg as MarkerClusterer)
            // The argument supplies its own composable content, so this branch calls a member on
            // it instead of passing it to a function.
            13 -> (arg as OverlayContent).Content()
            // The argument is used as the ColumnScope receiver, so SectionFooter runs with that
            // column scope as its receiver.
            14 -> with(arg as ColumnScope) { SectionFooter() }
            15 -> PaymentMethodRow(arg as PaymentMethod)
            16 -> InvoiceScreen(arg as InvoiceState)
            17 -> HistoryScreen(arg as HistoryState)
            18 -> StationScreen(arg as StationState)
            19 -> ProfileScreen(arg as ProfileState)
            20 -> VehicleScreen(arg as VehicleState)
            21 -> OptionsScreen(arg as OptionsState)
            22 -> PromoScreen(arg as PromoState)
            23 -> ClusterMarker(arg as MarkerCluster)
            24 -> ItemMarker(arg as MarkerItem)
            25 -> PaymentScreen(arg as PaymentState)
            26 -> SectionScreen(arg as SectionState)
            27 -> ReviewDetails(arg as ReviewState)
            // 28 is the last explicit code. Anything beyond it, including negative codes, falls to
            // the support dialog, and the argument is cast to SupportState.
            28 -> ReceiptDetails(arg as ReceiptState)
            else -> SupportDialog(arg as SupportState)
        }
    }
}
