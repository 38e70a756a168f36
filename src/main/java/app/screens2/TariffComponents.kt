/*
 * Builds the pieces of a tariff selection screen: a selection content wrapper, per-tariff cards, a
 * headline, a legal caption, an action button, promo text, a list of tariff conditions and a
 * loading-state screen. Callbacks such as onSelect and onEvent are only captured in lambdas and
 * handed to shared factories, which decide when they run. StateComposables.isEnabled() is the
 * shared switch: it halves spacing through adaptiveSpacing and suppresses PromoText entirely. A
 * shadow-layer modifier extension and a conversion from MutableNetworkLog to NetworkLog sit
 * alongside these composables.
 */
@file:JvmName("TariffComponents")

package app.screens2

import androidx.compose.runtime.Composable
import app.compose.lambda.ComposableLambdas
import app.compose3.AppLocalization
import app.compose3.ComposedFactory
import app.compose3.StateComposables
import app.compose3.StyledTextFactory
import app.drawing.DrawShape
import app.drawing.DrawShapes
import app.drawing.ShadowColors
import app.ui8.ComposableUpdate
import app.inspection.InspectorDefaults
import app.inspection.ModifierTags
import app.layer.ShadowLayerBlock
import app.layoutscope.ColumnLayoutScope
import app.mlb.dispatch.Tariff
import app.mlb.dispatch.TariffSelectionUiState
import app.network2.MutableNetworkLog
import app.network2.NetworkLog
import app.tariff3.TariffCondition
import app.textfield.ListItemComponents
import app.theme2.SemanticColorDefaults
import app.theme2.TypographyDefaults
import app.ui9.ComposedModifiers
import app.ui9.DateLabel
import app.ui9.TariffDetailItem
import app.spin.ui.ActionScreenLambda
import filters.EmptyModifier
import filters.UiModifier
import ui.loadingcontent.LoadingContentState
import ui.loadingcontent.PagingFactory
import app.map3.ScreenContentLambda

/**
 * Emits nothing directly; state and onSelect are captured in a ScreenContentLambda, which becomes
 * the content given to StateComposables.defaultState.
 */
@Composable
fun SelectionContent(state: TariffSelectionUiState, onSelect: (Tariff) -> Unit) {
    StateComposables.defaultState(
        ComposableLambdas.composableLambda(-503816454, ScreenContentLambda(7, state, onSelect))
    )
}

/**
 * The card passes its own tariff to onSelect through the captured lambda, so one callback can
 * serve every card in a list.
 */
@Composable
fun SelectionCard(tariff: Tariff, onSelect: (Tariff) -> Unit) {
    ListItemComponents.ListItemSurface(
        modifier = androidx.compose.foundation.layout.d_2.d(EmptyModifier, 1.0F),
        content = ComposableLambdas.composableLambda(-1408872305, ScreenContentLambda(8, tariff, onSelect))
    )
}

@Composable
fun Headline() {

    val text = AppLocalization.textOf(2131888138)
    val style = TypographyDefaults.local.current.headline
    // The second and fourth numeric arguments go through adaptiveSpacing, so 24 and 32 become 12f
    // and 16f while isEnabled holds, and stay 24f and 32f otherwise.
    AppText(
        text = text,
        modifier = ModifierTags.tag(
            androidx.compose.foundation.layout.a_2.n(EmptyModifier, 16f, adaptiveSpacing(24), 16f, adaptiveSpacing(32)),
            "tariff_selection_headline"
        ),
        style = style
    )
}

@Composable
fun LegalText() {
    // The weighted spacer is emitted before the caption, so callers receive two elements in this
    // order rather than a single text node.
    DateLabel.spacer(ColumnLayoutScope.weight(EmptyModifier, 1.0F, true))
    val modifier = ModifierTags.tag(
        androidx.compose.foundation.layout.a_2.l(
            androidx.compose.foundation.layout.d_2.d(EmptyModifier, 1.0F),
            16f,
            adaptiveSpacing(32)
        ),
        "tariff_selection_legal"
    )
    // The tagged modifier is wrapped again by ComposedModifiers.composed, so the tag sits beneath
    // the composed layer.
    val outsideScreenModifier = ComposedModifiers.composed(modifier, InspectorDefaults.none, ComposedFactory(0, 0))
    val text = AppLocalization.textOf(2131888014)
    val style = TypographyDefaults.local.current.caption
    AppText(
        text = text,
        modifier = outsideScreenModifier,
        style = style,
        color = SemanticColorDefaults.local.current.secondaryText
    )
}

/**
 * Java callers see this function as ActionButton. Its padding values are fixed and do not pass
 * through adaptiveSpacing, unlike those in Headline and LegalText.
 */
@Composable
@JvmName("ActionButton")
fun TariffActionButton(onClick: () -> Unit) {
    val modifier = ModifierTags.tag(
        androidx.compose.foundation.layout.a_2.n(EmptyModifier, 16f, 24f, 16f, 16f),
        "tariff_button"
    )
    PrimaryButton(AppLocalization.textOf(2131888139), onClick, modifier)
}

@Composable
fun PromoText(text: String) {
    // The check is inverted relative to adaptiveSpacing: promo text appears only when isEnabled is
    // false, and nothing is emitted when it is true.
    if (!StateComposables.isEnabled()) {
        val style = TypographyDefaults.local.current.body
        val color = SemanticColorDefaults.local.current.secondaryText
        val modifier = androidx.compose.foundation.layout.a_2.o(
            androidx.compose.foundation.layout.d_2.d(EmptyModifier, 1.0F),
            16f,
            16f,
            24f,
            0.0F,
            8
        )
        // The same body style is read a second time and passed to StyledTextFactory, so the
        // composed layer and the text use the same typography. The text is cut off after four
        // lines.
        val lineStyle = TypographyDefaults.local.current.body
        AppText(
            text = text,
            modifier = ModifierTags.tag(
                ComposedModifiers.composed(modifier, InspectorDefaults.none, StyledTextFactory(lineStyle)),
                "tariff_promo_text"
            ),
            style = style,
            color = color,
            maxLines = 4
        )
    }
}

@Composable
fun ItemList(list: List<TariffCondition>) {
    // The leading spacer is always emitted, so an empty list still produces one spacer of
    // adaptiveSpacing(16), which is 8f or 16f.
    DateLabel.spacer(androidx.compose.foundation.layout.d_2.e(EmptyModifier, adaptiveSpacing(16)))
    list.forEachIndexed { index, tariffCondition ->
        TariffDetailItem(tariffCondition, index)
        // Separators go only between items: three conditions give two spacers, and one condition
        // gives none.
        if (index != list.lastIndex) {
            VerticalSpacer(
                modifier = androidx.compose.foundation.layout.a_2.l(EmptyModifier, 16f, 8f)
            )
        }
    }
}

@Composable
fun Screen(uiState: LoadingContentState, onEvent: (Any) -> Unit) {
    // Both trailing lambdas capture the same onEvent, so every event from either slot reaches the
    // single handler.
    PagingFactory.LoadingContent(
        uiState,
        ActionScreenLambda.primarySlot,
        ActionScreenLambda.secondarySlot,
        ComposableLambdas.composableLambda(-517027377, ComposableUpdate(15, onEvent)),
        ComposableLambdas.composableLambda(1632573840, ComposableUpdate(16, onEvent))
    )
}

// Returns half of the value (integer division) while StateComposables.isEnabled() holds.
@Composable
fun adaptiveSpacing(value: Int): Float {
    // Worked example: with isEnabled true, 24 gives 12f and 25 gives 12f, because the division
    // truncates before conversion. With it false, 25 gives 25f.
    return if (StateComposables.isEnabled()) (value / 2).toFloat() else value.toFloat()
}

// Adds a shadow graphics layer unless the width is not positive and enabled is off.
fun UiModifier.border(
    width: Float,
    shape: DrawShape = DrawShapes.rectangle,
    enabled: Boolean = width.compareTo(0f) > 0,
    ambientColor: Long = ShadowColors.defaultColor,
    spotColor: Long = ShadowColors.defaultColor
): UiModifier {
    // With the defaults, enabled follows width, so width 0f leaves the modifier unchanged. Passing
    // enabled = true with width 0f still adds the layer.
    return if (width.compareTo(0f) <= 0 && !enabled) this
    else ModifierTags.inspectable(
        this,
        InspectorDefaults.none,
        androidx.compose.ui.graphics.a_2.a(
            EmptyModifier,
            ShadowLayerBlock(width, shape, enabled, ambientColor, spotColor)
        )
    )
}

/**
 * Reads each of the sixteen properties of mutableLog once and passes them by name, so the result
 * reflects the log's fields at the moment of the call.
 */
internal fun copyRecord(mutableLog: MutableNetworkLog): NetworkLog {

    return NetworkLog(
        label = mutableLog.label,
        serviceLabel = mutableLog.serviceLabel,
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
        timestamp = mutableLog.timestamp
    )
}
