/*
 * Renders the charging filter screen in Jetpack Compose from a view-model state. filterScreen
 * obtains FilterViewModel through Koin, collects its state and hands it, with the view model's
 * handlers, to filterScaffold. filterScaffold lays out the top bar, the apply and clear buttons,
 * the power section from filterContent and one optionList per checkbox section. The controls only
 * report events upward and keep no state of their own, so the display changes only when a new
 * state is collected. powerLabel supplies the slider's value labels.
 */
@file:JvmName("ChargingFilterScreenKt")

package app.ui.compose3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.parking3.ChargingFilterState
import app.parking3.ChargingPowerSection
import app.parking3.CheckboxItem
import app.parking3.CheckboxSection
import app.parking3.FastOption
import app.parking3.FilterViewModel
import app.parking3.SlowOption
import app.parking3.UltraFastOption
import app.places2.ChargingNetwork
import app.places2.ChargingPower
import app.places2.Configurable
import app.places2.PowerLevel
import app.places2.toSliderRange
import app.screens2.AppDivider
import app.screens2.AppListItem
import app.screens2.AppText
import app.screens2.AppTopBar
import app.screens2.FilterButtons
import app.screens2.StyledListItem
import app.screens2.currentDimensions
import app.screens2.currentTypography
import app.screens2.listItemColors
import app.textfield.AppCheckbox
import app.textfield.AppRangeSlider
import app.textfield.CheckboxState
import app.textfield.CheckboxTrailing
import app.textfield.ChipRow
import app.textfield.ListIcon
import app.textfield.ListItemData
import app.textfield.ListItemSize
import app.textfield.PowerChip
import app.textfield.SwitchRow
import app.theme2.LocalDimensions
import app.theme2.LocalTypography
import app.theme2.heading
import app.ui10.ViewModelBinder
import org.koin.androidx.compose.koinViewModel
import app.theme2.body

// Sample filter values.
private val sampleSpeedOptions = listOf(SlowOption(false), FastOption(true), UltraFastOption(false))

private val sampleSliderRange = ChargingPower(PowerLevel.Value50, PowerLevel.Value100).toSliderRange()

private val sampleItems = listOf(
    CheckboxItem(ChargingNetwork.Zensania, "Zensania", null, 2131231086, null, true),
    CheckboxItem(ChargingNetwork.SelectedPartners, "Credit card", null, 2131231095, null, false),
    CheckboxItem(ChargingNetwork.BpAralPulse, "Online payment", null, 2131231039, null, true),
    CheckboxItem(ChargingNetwork.Ionity, "Zensania", "Description", 2131231067, null, false)
)

/**
 * Fixed bounds handed to AppRangeSlider in filterContent, built from PowerLevel.Value22 and
 * PowerLevel.Value150 through toSliderRange.
 */
val powerRange = ChargingPower(PowerLevel.Value22, PowerLevel.Value150).toSliderRange()

/**
 * Draws the charging power section: a heading, one chip per entry of section.chips, the range
 * slider and the available-only switch. Each control only forwards its event, and every value
 * shown comes from section.
 */
@Composable
fun filterContent(
    section: ChargingPowerSection,
    onPowerChip: (ChargingPowerSection.Chip) -> Unit,
    onPowerSlider: (ClosedFloatingPointRange<Float>) -> Unit,
    onAvailableOnly: () -> Unit
) {
    Column {
        AppText(
            stringResource(2131887298),
            currentTypography().heading,
            Modifier.padding(horizontal = currentDimensions().screenPadding)
        )
        Spacer(Modifier.height(currentDimensions().small))
        ChipRow(spacing = currentDimensions().small) {
            // Each chip's click passes that same chip object back, so the handler can tell which
            // one was tapped without an index.
            section.chips.forEach { chip ->
                PowerChip(chip, onClick = { onPowerChip(chip) })
            }
        }
        Spacer(Modifier.height(currentDimensions().medium))
        Box(Modifier.padding(horizontal = currentDimensions().large)) {
            // The selected range comes from section.slider.value while the bounds are the shared
            // powerRange; both label lambdas truncate the float with toInt before lookup, so 2.9
            // is shown as "75" just like 2.0.
            AppRangeSlider(
                section.slider.value,
                onPowerSlider,
                null,
                powerRange,
                false,
                3,
                { powerLabel(it.toInt()) },
                { powerLabel(it.toInt()) },
                null
            )
        }
        Spacer(Modifier.height(currentDimensions().extraLarge))
        // Both callback slots lead to onAvailableOnly, the second wrapped so that any argument it
        // receives is dropped. The on/off value comes only from section.availableOnly, so the
        // switch changes only after the view model emits a new state.
        SwitchRow(
            stringResource(2131887297),
            section.availableOnly,
            onAvailableOnly,
            { onAvailableOnly() },
            Modifier.padding(horizontal = currentDimensions().screenPadding),
            false
        )
    }
}

@Composable
fun filterScreen() {
    // koinViewModel resolves the FilterViewModel for the current owner, so recompositions reuse
    // the same instance rather than creating a new one.
    val viewModel = koinViewModel<FilterViewModel>()
    ViewModelBinder(viewModel)
    // collectAsState subscribes to readState and recomposes this screen on each new emission;
    // .value reads the latest state.
    val state = viewModel.readState.collectAsState().value
    filterScaffold(
        state = state,
        onBack = viewModel::onBack,
        onApply = viewModel::onApplyFilter,
        onClear = viewModel::onClearFilter,
        onPowerChip = viewModel::onPowerChip,
        onPowerSlider = viewModel::onPowerSlider,
        onAvailableOnly = viewModel::onAvailableOnly,
        onFilterOption = viewModel::onFilterOption
    )
}

/**
 * Lays out the whole screen around the given state; every handler is passed through unchanged to
 * the control that raises it.
 */
@Composable
fun filterScaffold(
    state: ChargingFilterState,
    onBack: () -> Unit,
    onApply: () -> Unit,
    onClear: () -> Unit,
    onPowerChip: (ChargingPowerSection.Chip) -> Unit,
    onPowerSlider: (ClosedFloatingPointRange<Float>) -> Unit,
    onAvailableOnly: () -> Unit,
    onFilterOption: (Configurable) -> Unit
) {
    Scaffold(
        topBar = { AppTopBar(onBack = onBack) },
        bottomBar = { FilterButtons(onApply, onClear) }
    ) { padding ->
        Column(Modifier.padding(padding)) {
            // The column is inset by the Scaffold padding so content starts below the top bar and
            // ends above the filter buttons; the power section always comes first, then the
            // checkbox sections in list order.
            filterContent(state.powerSection, onPowerChip, onPowerSlider, onAvailableOnly)
            state.sections.forEach { section -> optionList(section, onFilterOption) }
        }
    }
}

/**
 * Renders one checkbox section: its title, then its items separated by dividers.
 */
@Composable
fun optionList(
    section: CheckboxSection,
    onItemClick: (Configurable) -> Unit
) {
    Column(
        modifier = Modifier.padding(
            start = LocalDimensions.current.screenPadding,
            end = LocalDimensions.current.screenPadding,
            top = LocalDimensions.current.medium,
            bottom = LocalDimensions.current.large
        )
    ) {
        AppText(section.title, LocalTypography.current.heading)
        // A divider goes before every item except the first, so three items get two dividers and a
        // single item gets none.
        section.items.mapIndexed { index, item ->
            if (index > 0) {
                AppDivider()
            }
            // Items with a logo get the logo row, the others a checkbox row.
            item.logoRes?.let { logoRes ->
                optionItem(item.title, item.description, logoRes, item.isChecked, { onItemClick(item.network) })
            } ?: run {
                // Rows without a logo use a generic list item whose trailing checkbox mirrors
                // item.isChecked; tapping it reports item.network, the same value the logo row
                // reports.
                val trailing = CheckboxTrailing(
                    if (item.isChecked) CheckboxState.Checked else CheckboxState.Unchecked,
                    { onItemClick(item.network) }
                )
                // The leading icon is optional: a null iconRes yields a row without an icon.
                val icon = item.iconRes?.let { ListIcon(it) }
                AppListItem(ListItemData(item.title, item.description, icon, trailing))
            }
        }
    }
}

/**
 * Builds a small list row with the logo as the leading image and a checkbox as the trailing
 * content.
 */
@Composable
fun optionItem(
    title: String,
    description: String?,
    logoRes: Int,
    checked: Boolean,
    onClick: () -> Unit
) {
    val colors = listItemColors()
    // The title carries both the paragraph and span style of the body typography, with the span
    // colour replaced by the list item title colour.
    val titleText = buildAnnotatedString {
        val style = LocalTypography.current.body
        withStyle(style.toParagraphStyle()) {
            withStyle(style.toSpanStyle().copy(color = colors.title)) {
                append(title)
            }
        }
    }
    // A null description gives a null subtitle, so the row is drawn without a second line;
    // otherwise the bodySmall style and subtitle colour apply.
    val subtitleText = description?.let { text ->
        buildAnnotatedString {
            val style = LocalTypography.current.bodySmall
            withStyle(style.toParagraphStyle()) {
                withStyle(style.toSpanStyle().copy(color = colors.subtitle)) {
                    append(text)
                }
            }
        }
    }
    // The logo has no content description, so accessibility services skip it; the checkbox state
    // comes only from checked, and toggling it just calls onClick.
    StyledListItem(
        title = titleText,
        subtitle = subtitleText,
        leadingContent = { Image(painter = painterResource(logoRes), contentDescription = null) },
        size = ListItemSize.Small,
        trailingContent = { AppCheckbox(checked, onClick) }
    )
}

// Label for a power slider step index.
fun powerLabel(index: Int): String = when (index) {
    // Indices 0 to 4 map to fixed labels, with the two ends marked open by < and >; any other
    // index, such as 7 or -1, falls back to its own digits.
    0 -> "<22"
    1 -> "50"
    2 -> "75"
    3 -> "100"
    4 -> "150>"
    else -> index.toString()
}
