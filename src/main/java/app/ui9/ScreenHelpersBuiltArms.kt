@file:JvmName("ScreenHelpers")
// The part of ScreenHelpers.kt (left out of the build) that the start reaches. buildZensaniaItems (the
// charging plan's subscription cards) is copied as it was; its card builders take the names it passes (the charging
// plan card's state text is the card's value, its description the card's subtitle; the wallbox card's headline its
// title, its label its subtitle). ExportPdfContent's screen (WelviViaEventHandler, WelviViaViewModel,
// app.viewmodel6.ExportPdfScreen) exists nowhere: the route throws as routes without a screen do (screenMissing).
// putNestedValue (over JsonSerializable, which exists nowhere) has no caller and is not built.
package app.ui9

import androidx.compose.runtime.Composable
import app.charging4.TitledValue
import app.navigation4.screenMissing
import app.polling.AndroidResources
import app.resources.StringResource
import app.serialization.InstantTimestamp
import tordelin.connection.ActionTask
import app.zensania.ProductExpired
import app.zensania.ProductFlag
import app.zensania.ProductInactive
import app.zensania.ProductState

@Composable
internal fun ExportPdfContent(
    action: ActionTask?,
    filters: List<ChargingSessionFilterPredicate>,
    fallbackBegin: InstantTimestamp?,
    fallbackEnd: InstantTimestamp?
) {
    screenMissing("/exportPdf")
}

internal fun buildZensaniaItems(
    resources: StringResource,
    status: ProductState?
): List<TitledValue> {
    // Casting requires resources to be an AndroidResources; any other StringResource throws here.
    val title = (resources as AndroidResources).getString(2131888930)
    // A missing status and an inactive product share the same text, and flagged or expired
    // products show their own stateText.
    val statusText = when (val s = status?.flag) {
        null -> resources.getString(2131888927)
        ProductInactive ->   resources.getString(2131888927)
        is ProductFlag ->   s.stateText
        is ProductExpired ->   s.stateText
    }
    // Only flagged and expired products get a second description line; otherwise it stays empty.
    val potential = when (val s = status?.flag) {
        null -> ""
        ProductInactive -> ""
        is ProductFlag -> resources.getString(2131888928)
        is ProductExpired -> resources.getString(2131888929)
    }
    return listOf(
        ChargingPlanCard(
            title = title,
            statusText = statusText,
            statusDescription = potential
        ),
        WallboxesCardItem(
            headline = resources.getString(2131888937),
            label = resources.getString(2131888936)
        )
    )
}

/** The charging plan's card: [statusText] as its value, [statusDescription] as its subtitle. */
private fun ChargingPlanCard(title: String, statusText: String, statusDescription: String): TitledValue =
    app.charging4.ChargingPlanCard(title, statusDescription, statusText)

/** The wallboxes' card: [headline] as its title, [label] as its subtitle. */
private fun WallboxesCardItem(headline: String, label: String): TitledValue =
    app.charging4.WallboxesCardItem(headline, label)
