/*
 * Provides the building blocks of a tariff detail list. Small composables draw the fee, name and
 * description, and LazyListScope helpers wrap each of them in list items. addUiState appends these
 * blocks in a fixed order from a TariffCommonContentUiState. Each helper passes along a prefix
 * that is joined to that block's test tag, so the same blocks can be told apart in UI tests. The
 * file also maps a SessionEvent to a KResult and builds a localized ErrorInfo for an ErrorResult,
 * with a support message added only when executor contacts are requested.
 */
package app.ui9

import app.flow3.ErrorResult
import app.theme2.LocalColors
import app.theme2.textPrimary
import app.tariff3.TariffCondition
import app.tariff3.TariffConditionGroup
import app.ui10.createCustomError
import app.resources.StringResource
import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.R
import androidx.compose.material3.Text
import app.tariff3.TariffCommonContentUiState
import app.error.EmptyState
import app.error.IdleState
import app.error.SyncingState
import app.error.SessionEvent
import app.state5.Listener
import app.state5.ErrorInfo
import app.state5.ErrorMode

/**
 * fontSize only sets the top padding in dp, so the default 8f gives an 8.dp gap. alignByBaseline
 * on both texts keeps the value and its unit on one baseline even though their styles differ.
 */
@Composable
internal fun TariffMonthlyFee(
    value: String,
    unit: String,
    fontSize: Float = 8f,
    prefix: String? = "",
) {
    Row(Modifier.padding(start = 16.dp, top = fontSize.dp, end = 16.dp)) {
        // This tag is built by plain concatenation, so prefix "card_" gives
        // "card_tariff_monthly_fee_value". The unit tag below goes through prefixedTestTag
        // instead.
        Text(
            text = value,
            modifier = Modifier.alignByBaseline().testTag(prefix + "tariff_monthly_fee_value"),
            style = LocalTypography.current.headlineLarge,
            color = LocalColors.current.textPrimary,
            maxLines = 1,
        )
        Text(
            text = unit,
            modifier = Modifier
                .padding(start = 4.dp)
                .alignByBaseline()
                .prefixedTestTag(prefix, "tariff_monthly_fee_unit"),
            style = LocalTypography.current.bodyMedium,
            color = LocalColors.current.textPrimary,
            maxLines = 1,
        )
    }
}

/**
 * style defaults to the theme's bodyMedium, read at the call site. As with the fee, fontSize only
 * controls the top padding.
 */
@Composable
internal fun TariffName(
    name: String,
    fontSize: Float = 8f,
    prefix: String? = "",
    style: TextStyle = LocalTypography.current.bodyMedium,
) {
    Text(
        text = name,
        modifier = Modifier
            .padding(start = 16.dp, top = fontSize.dp, end = 16.dp)
            .prefixedTestTag(prefix, "tariff_name"),
        style = style,
        color = LocalColors.current.textPrimary,
    )
}

@Composable
internal fun TariffDescription(
    description: String,
    prefix: String?,
) {
    // The top gap is fixed at 4.dp, and the text is cut off after two lines.
    Text(
        text = description,
        modifier = Modifier
            .padding(start = 16.dp, top = 4.dp, end = 16.dp)
            .prefixedTestTag(prefix, "tariff_description"),
        style = LocalTypography.current.bodyMedium,
        maxLines = 2,
    )
}

/**
 * Each of the single-block helpers adds exactly one item, with no key or content type.
 */
internal fun LazyListScope.addValueWithUnit(
    value: String,
    unit: String,
    prefix: String,
) {
    item {
        TariffMonthlyFee(value, unit, prefix = prefix)
    }
}

internal fun LazyListScope.addName(
    name: String,
    prefix: String,
) {
    item {
        TariffName(name, prefix = prefix)
    }
}

internal fun LazyListScope.addDescription(
    description: String,
    prefix: String,
) {
    item {
        TariffDescription(description, prefix)
    }
}

/**
 * Adds one item per condition group, and fontSize is handed on unchanged as that condition's
 * topPadding.
 */
internal fun LazyListScope.drawConditions(
    conditions: List<TariffConditionGroup>,
    prefix: String,
    fontSize: Float,
) {
    items(conditions) { item ->
        TariffCondition(condition = item, prefix = prefix, topPadding = fontSize)
    }
}

internal fun LazyListScope.addTextItem(prefix: String) {
    item {
        TariffTextItem(prefix = prefix)
    }
}

internal fun LazyListScope.addPdfLink(
    localizedPdfLinkLabel: String,
    prefix: String,
    onPdfClick: Listener?,
) {
    item {
        TariffPdfLink(label = localizedPdfLinkLabel, prefix = prefix, onClick = onPdfClick)
    }
}

/**
 * Iterates by index, and every disclaimer gets the same onLinkClick and prefix.
 */
internal fun LazyListScope.addLegalDisclaimers(
    legalDisclaimers: List<LegalDisclaimer>,
    prefix: String,
    onLinkClick: ((String?) -> Unit)?,
) {
    items(legalDisclaimers.size) { index ->
        LegalDisclaimerItem(
            disclaimer = legalDisclaimers[index],
            onLinkClick = onLinkClick,
            prefix = prefix,
        )
    }
}

/**
 * Appends blocks in a fixed order: fee, name, optional description, condition groups, PDF link and
 * disclaimers. Every block gets an empty prefix, and conditions get a top padding of 40f. For
 * example, with the description hidden, three condition groups and two disclaimers, this adds
 * 1+1+3+1+2 = 8 items.
 */
internal fun LazyListScope.addUiState(
    uiState: TariffCommonContentUiState,
    onPdfClick: Listener?,
    onLinkClick: ((String?) -> Unit)?,
) {
    addValueWithUnit(
        value = uiState.monthlyFeeValue,
        unit = uiState.monthlyFeeUnit,
        prefix = "",
    )

    addName(
        name = uiState.tariffName,
        prefix = "",
    )

    // When the flag is false, the description item is left out of the list entirely rather than
    // shown empty.
    if (uiState.isTariffDescriptionVisible) {
        addDescription(
            description = uiState.tariffDescription,
            prefix = "",
        )
    }

    drawConditions(
        conditions = uiState.conditionGroups,
        prefix = "",
        fontSize = 40f,
    )

    addPdfLink(
        localizedPdfLinkLabel = uiState.localizedPdfLinkLabel,
        prefix = "",
        onPdfClick = onPdfClick,
    )

    addLegalDisclaimers(
        legalDisclaimers = uiState.legalDisclaimers,
        prefix = "",
        onLinkClick = onLinkClick,
    )
}

/**
 * Only IdleState and SyncingState wrap their lastResult in a KResult. EmptyState and any other
 * SessionEvent give null.
 */
internal val SessionEvent.money: KResult?
    get() {
        return when (this) {
            is EmptyState -> null
            is IdleState -> KResult(lastResult)
            is SyncingState -> KResult(lastResult)
            else -> null
        }
    }

/**
 * Возвращает [ErrorInfo] с локализованными текстами для ошибки [ErrorResult].
 */
internal fun ErrorResult.toLegalText(
    stringResource: StringResource,
    showExecutorContacts: Boolean = false,
    titleRes: Int = R.string.ledger_error_title
) = createCustomError(
    error = this,
    resources = stringResource,
    title = stringResource.format(R.string.ledger_error_text_ledger_call_to_ledler_and_try_again),
    message = stringResource.getString(R.string.ledger_error_text_pay_from_other_card_or_later),
    actionLabel = stringResource.getString(titleRes),
    supportMessage = if (showExecutorContacts) stringResource.getString(R.string.ledger_error_text_ledger_call_support_with_any_question) else null,
    mode = ErrorMode.Default,
)
