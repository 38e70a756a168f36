@file:JvmName("TariffComponents")

package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.compose3.AppLocalization
import app.compose3.StateComposables
import app.map3.ScreenContentLambda
import app.mlb.dispatch.Tariff
import app.mlb.dispatch.TariffSelectionUiState
import app.network2.MutableNetworkLog
import app.network2.NetworkLog
import app.tariff3.TariffCondition
import app.textfield.ListItemComponents
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.theme2.body
import app.theme2.caption
import app.theme2.headline
import app.theme2.textSecondary
import app.ui.layout.LayoutNodes
import app.ui9.DateLabel
import app.ui9.TariffDetailItem

/*
 * The functions of TariffComponents.kt (left out of the build: R8 merged into it the tariff selection's pieces, a copy
 * of Compose's Modifier.shadow and the network log's copy, over made-up library names and a loading screen whose
 * slots exist nowhere) that callers build, on the real Compose API: the tariff selection (ScreenContentLambda kinds 7
 * and 8, SubscriptionScreenRenderer), its headline and legal text (ActionScreenLambda), the tariff's conditions
 * (ListLambda), the promo text, the select button and the spacing, and the network log's copy (the network logging).
 */

/** The tariffs to pick from (ScreenContentLambda kind 7) under the app's adaptive-spacing state. */
@Composable
fun SelectionContent(state: TariffSelectionUiState, onSelect: (Tariff) -> Unit) {
    StateComposables.defaultState(
        rememberComposableLambda(-503816454, true, ScreenContentLambda(7, state, onSelect)),
        currentComposer,
        0,
    )
}

/** One tariff's card (ScreenContentLambda kind 8), the width of its page. */
@Composable
fun SelectionCard(tariff: Tariff, onSelect: (Tariff) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    ListItemComponents.ListItemSurface(
        modifier = Modifier.fillMaxWidth(1.0f),
        content = rememberComposableLambda(-1408872305, true, ScreenContentLambda(8, tariff, onSelect)) as @Composable () -> Unit,
    )
}

@Composable
fun Headline() {
    val text = AppLocalization.textOf(2131888138)
    val style = LocalTypography.current.headline
    AppText(
        text = text,
        modifier = Modifier
            .padding(16.dp, adaptiveSpacing(24).dp, 16.dp, adaptiveSpacing(32).dp)
            .testTag("tariff_selection_headline"),
        style = style,
    )
}

/**
 * The legal text under a weighted spacer (weight 1.0, fill true, as in the column it is drawn in), kept clear of the
 * navigation bar (the original's composed modifier over the tagged padding: assumption, navigationBarsPadding).
 */
@Composable
fun LegalText() {
    DateLabel.spacer(with(LayoutNodes.columnScope()) { Modifier.weight(1.0f, true) })
    val modifier = Modifier
        .fillMaxWidth(1.0f)
        .padding(horizontal = 16.dp, vertical = adaptiveSpacing(32).dp)
        .testTag("tariff_selection_legal")
    val outsideScreenModifier = modifier.navigationBarsPadding()
    val text = AppLocalization.textOf(2131888014)
    val style = LocalTypography.current.caption
    AppText(
        text = text,
        modifier = outsideScreenModifier,
        style = style,
        color = LocalSemanticColors.current.textSecondary,
    )
}

/** The select button; its padding is fixed (not adaptive). */
@Composable
@JvmName("ActionButton")
fun TariffActionButton(onClick: () -> Unit) {
    val modifier = Modifier.padding(16.dp, 24.dp, 16.dp, 16.dp).testTag("tariff_button")
    PrimaryButton(AppLocalization.textOf(2131888139), onClick, modifier)
}

/**
 * The promo text, drawn only while the adaptive-spacing state is off; at most 4 lines, and as tall as 4 lines of the
 * body style (the original's composed modifier over that style: assumption, minLines).
 */
@Composable
fun PromoText(text: String) {
    if (!StateComposables.isEnabled(currentComposer)) {
        val style = LocalTypography.current.body
        val color = LocalSemanticColors.current.textSecondary
        val modifier = Modifier.fillMaxWidth(1.0f).padding(start = 16.dp, top = 16.dp, end = 24.dp)
        StyledText(
            text = text,
            modifier = modifier.testTag("tariff_promo_text"),
            style = style,
            color = color,
            maxLines = 4,
            minLines = 4,
        )
    }
}

/** The tariff's conditions under a leading gap (16, 8 while adaptive), a spacer between two conditions. */
@Composable
fun ItemList(list: List<TariffCondition>) {
    DateLabel.spacer(Modifier.height(adaptiveSpacing(16).dp))
    list.forEachIndexed { index, tariffCondition ->
        TariffDetailItem(tariffCondition, index)
        if (index != list.lastIndex) {
            VerticalSpacer(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
        }
    }
}

/** Half of [value] (integer division) while StateComposables.isEnabled() holds, else [value]. */
@Composable
fun adaptiveSpacing(value: Int): Float =
    if (StateComposables.isEnabled(currentComposer)) (value / 2).toFloat() else value.toFloat()

/** Every MutableNetworkLog field copied by name into a new NetworkLog (its log type the default). */
internal fun copyRecord(mutableLog: MutableNetworkLog): NetworkLog =
    NetworkLog(
        serviceLabel = mutableLog.serviceLabel,
        exception = mutableLog.exception,
        networkLogId = mutableLog.networkLogId,
        responseBody = mutableLog.responseBody,
        responseCode = mutableLog.responseCode,
        responseHeaders = mutableLog.responseHeaders,
        responseMessage = mutableLog.responseMessage,
        responseTime = mutableLog.responseTime,
        responseUrl = mutableLog.responseUrl,
        requestBody = mutableLog.requestBody,
        requestHeaders = mutableLog.requestHeaders,
        requestMethod = mutableLog.requestMethod,
        requestProtocol = mutableLog.requestProtocol,
        requestState = mutableLog.requestState,
        requestUrl = mutableLog.requestUrl,
        timestamp = mutableLog.timestamp,
    )
