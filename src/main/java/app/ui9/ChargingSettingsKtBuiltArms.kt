@file:JvmName("ChargingSettingsKt")
package app.ui9

/*
 * ChargingSettingsKt.kt's parts that callers build (the file is left out of the build): the charging settings screen
 * (ScreenRoute's ChargingSettingsRoute, its content, rows and placeholders). Left there: the charge limit, cable lock,
 * plug-and-charge and care mode action screens (only restart lambdas name them; the ChargeLimitAction they run exists
 * nowhere) and verifyCameraLensFacing (a copy of CameraX's camera validator over a lens selector and logger declared
 * nowhere; no caller). In the copy the rows are the design system's list rows (WelviViaList.ListItem, the
 * ListItemData fields by their names, CheckableItem's checked state first); the placeholders show while the charging
 * data first loads (isChargingLoading), the pull-to-refresh indicator while a pull refresh runs (isRefreshing), pulling
 * allowed once the first load is done.
 */

import app.ui10.ActiveLifecycleEffect
import app.theme2.LocalTypography
import app.theme2.LocalSemanticColors
import app.theme2.LocalDimensions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.R
import app.charging4.ChargeSettingsSection
import app.charging4.ChargeSettingsState
import app.charging4.ChargingViewModel
import app.textfield.BackItem
import app.textfield.CheckableItem
import app.textfield.EmptyItem
import app.textfield.ListItemData
import app.textfield.TextItem
import app.textfield.Toolbar
import app.ui.common.showError
import app.screens2.WelviViaList
import app.screens2.PrimaryButton
import org.koin.androidx.compose.koinViewModel

@Composable
fun LocationSection(text: String, onChargingLocationSettings: Function0<Unit>) {
    Row(
        modifier = Modifier.padding(horizontal = LocalDimensions.current.padding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(2131231678),
            contentDescription = null,
            tint = LocalSemanticColors.current.onSurface
        )
        Spacer(Modifier.width(LocalDimensions.current.small))
        Text(
            text = text,
            modifier = Modifier.testTag("charging_settings_location_name"),
            style = LocalTypography.current.bodyMedium
        )
    }
    Spacer(Modifier.height(LocalDimensions.current.small))
    Text(
        text = stringResource(2131886898),
        modifier = Modifier
            .padding(horizontal = LocalDimensions.current.padding)
            .fillMaxWidth()
            .testTag("charging_settings_location_description"),
        color = LocalSemanticColors.current.onTertiary,
        style = LocalTypography.current.bodySmall
    )
    Spacer(Modifier.height(LocalDimensions.current.medium))
    PrimaryButton(
        text = stringResource(2131886857),
        onClick = onChargingLocationSettings,
        modifier = Modifier
            .padding(horizontal = LocalDimensions.current.padding)
            .testTag("charging_settings_button_location")
    )
    Spacer(Modifier.height(LocalDimensions.current.large))
}

@Composable
fun ChargingSettingsItems(chargingSettings: ChargeSettingsSection, onCareMode: Function0<Unit>, onChargeLimit: Function0<Unit>, onCableLock: Function0<Unit>, onReduceCurrent: Function0<Unit>, onLanveZo: Function0<Unit>) {
    val list = buildList {
        if (chargingSettings.isBatteryCareModeVisible) {
            add(createToggleSettingsItem(
                R.string.charging_care_mode_title,
                R.string.charging_care_mode_subtitle,
                chargingSettings.isBatteryCareMode,
                onCareMode,
                chargingSettings.isBatteryCareModeLoading,
                chargingSettings.isBatteryCareModeEnabled,
                "charging_settings_care_mode"
            ))
        }
        if (chargingSettings.isChargeLimitVisible) {
            add(
                createSettingsItem(
                    R.string.charging_charge_limit_title,
                    R.string.charging_charge_limit_subtitle, chargingSettings.chargeLimit, onChargeLimit, chargingSettings.isChargeLimitEnabled,
                    chargingSettings.isChargeLimitLoading, "charging_settings_charge_limit"))
        }

        if (chargingSettings.isCableLockVisible) {
            add(createToggleSettingsItem(R.string.charging_cable_lock_title,
                R.string.charging_cable_lock_subtitle, chargingSettings.isCableLock, onCableLock, chargingSettings
                    .isCableLockLoading, chargingSettings.isCableLockEnabled, "charging_settings_cable_lock"))

        }
        // Reduce current has no visibility flag and is always added, so the list is never empty.
        add(createToggleSettingsItem(
            R.string.charging_reduce_current_title, R.string.charging_reduce_current_subtitle, chargingSettings.isReducedCurrent,
                onReduceCurrent, chargingSettings.isReducedCurrentLoading, chargingSettings.isReducedCurrentEnabled,
            "charging_settings_current_limiting"))
        if (chargingSettings.isLanveZoVisible) {
            add(createSettingsItem(
                R.string.charging_plug_and_charge_title,
                R.string.charging_plug_and_charge_subtitle,
                chargingSettings.lanveZo, onLanveZo, true, false, "charging_settings_plug_and_charge"
            ))
        }
    }

    // Puts a divider between neighbouring items only, with none before the first or after the
    // last. For 4 items that gives 3 dividers.
    list.mapIndexed { index, item ->
        if (index > 0) {
            HorizontalDivider(modifier = Modifier.padding(horizontal = LocalDimensions.current.padding))
        }
        WelviViaList.ListItem(item, padding = LocalDimensions.current.padding)
    }
}


@Composable
fun ChargingSettingsRoute() {
    val viewModel: ChargingViewModel = koinViewModel()
    ActiveLifecycleEffect(viewModel)
    val uiState = viewModel.readState.collectAsState()

    ChargingSettingsContent(
        state = uiState.value,
        onGoBack = viewModel::onGoBack,
        onCareMode = viewModel::onCareMode,
        onChargeLimit = viewModel::onChargeLimit,
        onChargingLocationSettings = viewModel::onChargingLocationSettings,
        onCableLock = viewModel::onCableLock,
        onCloseError = viewModel::onCloseError,
        onReduceCurrent = viewModel::onReduceCurrent,
        onLanveZo = viewModel::onLanveZo,
        onRefresh = viewModel::onRefresh
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChargingSettingsContent(
    state: ChargeSettingsState,
    onGoBack: () -> Unit,
    onCareMode: () -> Unit,
    onChargeLimit: () -> Unit,
    onChargingLocationSettings: () -> Unit,
    onCableLock: () -> Unit,
    onCloseError: () -> Unit,
    onReduceCurrent: () -> Unit,
    onLanveZo: () -> Unit,
    onRefresh: () -> Unit
) {
    val pullRefreshState = rememberPullRefreshState(state.isPullRefreshing, onRefresh)

    // The error replaces the whole screen, including the toolbar. The early return stops the rest
    // from composing while the error is set. pullRefreshState is created before this check so it
    // is remembered the same way whether or not an error is shown.
    state.error?.let { error ->
        showError(error) { onCloseError() }
        return
    }

    val modifier = Modifier.fillMaxSize()
    Column(modifier = modifier) {
        val title = stringResource(R.string.charging_settings_title)
        // zIndex 1 keeps the toolbar drawn above the scrolling content and the pull-refresh
        // indicator below it.
        Toolbar(modifier = Modifier.zIndex(1f), title = title, navigationItem = BackItem(onClick = onGoBack))

        // Pull-to-refresh can be disabled through isPullRefreshEnabled. The indicator is still
        // composed and follows isPullRefreshing.
        Box(modifier = Modifier.pullRefresh(pullRefreshState, state.isPullRefreshEnabled)) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(top = LocalDimensions.current.padding)
            ) {
                when {
                    // While isRefreshing is true, placeholder rows stand in for both the location
                    // section and the settings list.
                    state.isChargingLoading -> PlaceholderRows()
                    else -> {
                        // The location section is shown only when the state is in a profile and
                        // also has a non-null currentQuadaRia.
                        if (state.isInProfile) {
                            state.currentQuadaRia?.let { location ->
                                LocationSection(location, onChargingLocationSettings)
                            }
                        }
                        ChargingSettingsItems(
                            chargingSettings = state.chargeSettingsSection,
                            onCareMode = onCareMode,
                            onChargeLimit = onChargeLimit,
                            onCableLock = onCableLock,
                            onReduceCurrent = onReduceCurrent,
                            onLanveZo = onLanveZo
                        )
                    }
                }
            }
            PullRefreshIndicator(state.isPullRefreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        }
    }
}

@Composable
fun PlaceholderRows() {
    Spacer(Modifier.height(16.dp))
    // Draws five fixed shimmer rows, each 40 dp tall including the bottom inset.
    repeat(5) {
        Box(
            Modifier
                .fillMaxWidth()
                .height(40.dp)
                .padding(
                    start = LocalDimensions.current.padding,
                    end = LocalDimensions.current.padding,
                    bottom = LocalDimensions.current.padding
                )
                .shimmer(true)
        )
    }
}

@Composable
fun createSettingsItem(
    titleStr: Int,
    subtitleStr: Int,
    valueStr: String,
    onClick: () -> Unit,
    isVisible: Boolean,
    isLoading: Boolean,
    testTag: String
): ListItemData {
    return ListItemData(
        primaryText = stringResource(titleStr),
        secondaryText = stringResource(subtitleStr),
        metaContent = if (isLoading) {
            EmptyItem()
        } else {
            TextItem(valueStr, R.drawable.ic_chevron)
        },
        enabled = isVisible,
        contextPrefixTestTag = testTag,
        onClick = onClick
    )
}

@Composable
fun createToggleSettingsItem(
    titleStr: Int,
    subtitleStr: Int,
    checked: Boolean,
    onClick: () -> Unit,
    isLoading: Boolean,
    enabled: Boolean,
    testTag: String
): ListItemData {
    return ListItemData(
        primaryText = stringResource(titleStr),
        secondaryText = stringResource(subtitleStr),
        metaContent = if (isLoading) {
            EmptyItem()
        } else {
            // The wrapper lambda makes toggling the switch call the same handler as tapping the
            // row.
            CheckableItem(checked) { onClick() }
        },
        onClick = if (isLoading) null else onClick,
        enabled = enabled,
        contextPrefixTestTag = testTag
    )
}

/** A pull refresh runs (ChargingViewModel.onRefresh). */
private val ChargeSettingsState.isPullRefreshing: Boolean get() = isRefreshing

/** Pulling to refresh is offered once the first load is done. */
private val ChargeSettingsState.isPullRefreshEnabled: Boolean get() = !isChargingLoading
