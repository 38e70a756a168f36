/*
 * Renders the charging-mode selection screen. ChargingModesScreen gets a ChargingScreenViewModel
 * from Koin, binds it, collects its state and passes that state and two callbacks to
 * ChargingModesSheet. The sheet draws a top bar with a back button, then a Type section and a Time
 * section. Each ChargeModeSection keeps only the modes that belong to its section and draws one
 * row per mode. While a mode change is pending, every row is disabled and no row shows as checked.
 * ChargingModesLoading is a separate full-screen spinner on the onSurface colour.
 */
@file:JvmName("ChargingModeScreenKt")

package app.batterycharging

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.R
import app.charging4.ChargeModeState
import app.charging4.ChargingScreenViewModel
import app.charging4.ChargingSection
import app.charging9.ChargeMode
import app.screens2.LargeProgress
import app.screens2.StyledText
import app.textfield.CheckableItem
import app.textfield.EmptyItem
import app.textfield.ListItemData
import app.theme2.LocalDimensions
import app.theme2.LocalSemanticColors
import app.theme2.LocalTypography
import app.theme2.title
import app.charging4.onGoBack
import app.charging4.onModeSelected
import app.ui10.ViewModelBinder
import app.ui4.SettingsToggle
import app.ui9.getStringResId
import app.ui9.padModifier
import org.koin.androidx.compose.koinViewModel

private val chargeModeOrder = listOf(
    ChargeMode.Manual,
    ChargeMode.Timer,
    ChargeMode.TimerChargingWithWithClimatisation,
    ChargeMode.PreferredChargingTimes,
    ChargeMode.OnlyOwnCurrent,
    ChargeMode.ImmediateDischarging,
    ChargeMode.HomeStorageCharging,
)

@Composable
fun ChargingModesScreen() {
    val viewModel = koinViewModel<ChargingScreenViewModel>()
    ViewModelBinder(viewModel)

    // Reading value from collectAsState makes this composable recompose on each new state
    // emission, so the sheet always receives the latest ChargeModeState.
    val state = viewModel.readState.collectAsState().value

    // The bound references pass the imported onGoBack and onModeSelected extensions with this
    // viewModel as receiver, so the sheet never holds the view model itself.
    ChargingModesSheet(state,viewModel::onGoBack,viewModel::onModeSelected)
}

@Composable
fun ChargingModesLoading() {
    val backgroundColor = LocalSemanticColors.current.onSurface
    Box(
        Modifier
            .fillMaxSize()
            .background(backgroundColor, RectangleShape),

        Alignment.Center,
    ) {
        LargeProgress()
    }
}

@Composable
fun ChargingModesSheet(
    state: ChargeModeState,
    onClose: () -> Unit,
    onSelectMode: (ChargeMode) -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onClose) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { paddingValues ->
        Column(Modifier.padding(paddingValues)) {
            // The section key only feeds test tags. For example, "type" yields the title tag
            // "charging_modes_type_title" and the row text tag "charging_modes_type".
            ChargeModeSection(state, ChargingSection.Type, "type", onSelectMode)
            ChargeModeSection(state, ChargingSection.Time, "time", onSelectMode)
        }
    }
}

@Composable
fun ColumnScope.ChargeModeSection(
    chargeModeState: ChargeModeState,
    section: ChargingSection,
    sectionKey: String,
    onChargeModeSection: (ChargeMode) -> Unit,
) {
    // The when is used as an expression, so it must cover every ChargingSection value, and a new
    // section will not compile without a title here.
    val titleText = when (section) {
        ChargingSection.Type -> stringResource(R.string.charging_section_type_title)
        ChargingSection.Time -> stringResource(R.string.charging_section_time_title)
    }
    val smallMargin = LocalDimensions.current.small
    val modifier = Modifier.padding(bottom = smallMargin)
    StyledText(
        text = titleText,
        style = LocalTypography.current.title,
        modifier = modifier.testTag("charging_modes_${sectionKey}_title"),
    )
    // Rows appear in the order of chargeModeState.chargeModes. The mapping below puts each
    // ChargeMode in exactly one section, so across the two calls every listed mode is drawn once.
    chargeModeState.chargeModes
        .filter { mode ->
            // Modes are grouped into the type section or the time section
            val modeSection = when (mode) {
                ChargeMode.Manual,
                ChargeMode.OnlyOwnCurrent,
                ChargeMode.ImmediateDischarging,
                ChargeMode.HomeStorageCharging -> ChargingSection.Type
                ChargeMode.Timer,
                ChargeMode.TimerChargingWithWithClimatisation,
                ChargeMode.PreferredChargingTimes -> ChargingSection.Time
            }
            // For example, Timer maps to Time, so it is filtered out of the Type call and kept in
            // the Time call.
            modeSection == section
        }
        .forEach { mode ->
            val titleText = stringResource(getStringResId(mode))
            val descriptionText = stringResource(when (mode) {
                ChargeMode.Manual -> R.string.charging_increment
                ChargeMode.Timer -> R.string.charging_charging_plus
                ChargeMode.TimerChargingWithWithClimatisation -> R.string.charging_limited
                ChargeMode.PreferredChargingTimes -> R.string.charging_current
                ChargeMode.OnlyOwnCurrent -> R.string.charging_full
                ChargeMode.ImmediateDischarging -> R.string.charging_precondition
                ChargeMode.HomeStorageCharging -> R.string.charging_android
            })
            // This flag is true when any mode is pending, not just this row's mode, so it disables
            // and unchecks the whole list.
            val pending = chargeModeState.pendingChargeMode != null
            val controller =
                if (mode === chargeModeState.pendingChargeMode) {
                    EmptyItem()
                } else {
                    CheckableItem(
                        isChecked = mode === chargeModeState.currentChargeMode && !pending,
                        onValueChange = { onChargeModeSection.invoke(mode) },
                    )
                }
            // Clicking the row and toggling its checkbox both send the same mode to the callback.
            // With enabled set to !pending, no new selection can start until the pending one
            // clears.
            SettingsToggle(
                ListItemData(
                    primaryText = titleText,
                    secondaryText = descriptionText,
                    metaContent = controller,
                    enabled = !pending,
                    secondaryTextTestTag = "charging_modes_$sectionKey",
                    onClick = { onChargeModeSection.invoke(mode) },
                ),
                padModifier(Modifier, getStringResId(mode)),
            )
        }
}
