@file:JvmName("StatusScreenKt")

package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.battery.GaugeColors
import app.battery.UnitsPalette
import app.flow.map.ControlViewModel
import app.flow.map.State
import app.flow.map.onPlan
import app.flow.map.onRefresh
import app.flow.map.onStart
import app.flow.map.onStop
import app.textfield.SignKind
import app.theme2.LocalAppColors
import app.theme2.LocalAppDimensions
import app.theme2.LocalAppTypography
import app.theme2.accent
import app.theme2.body
import app.theme2.disabled
import app.theme2.divider
import app.theme2.paddingLarge
import app.theme2.paddingMedium
import app.theme2.paddingSmall
import app.theme2.textPrimary
import app.theme2.textSecondary
import app.ui10.ViewModelBinder
import app.ui9.DateLabel
import app.ui9.GaugeCard
import app.vehicle.connection.VehicleConnectionStatus
import app.vehicle.ui3.VehicleUiState
import java.time.OffsetDateTime
import org.koin.androidx.compose.koinViewModel
import app.R

// StatusScreenKt.kt's functions that callers the start reaches build (the file is left out of the build: its gauge
// header calls a gauge card shape and tile colours that exist nowhere (value/unit/subtitle, app.palette's
// TileColors/PaletteColor), its phase text a phase enum declared nowhere (app.flow.map.StatusPhase), its section card a
// keypad (app.ui9.KeypadScreen) that exists nowhere, and its connection row the Bluetooth link's ConnectionState
// where the vehicle's state holds VehicleConnectionStatus). Kept: the active ventilation's status screen (a
// navigation destination, app.navigation4 ScreenSingletons), its content and header, the phase indicator, and the
// vehicle screen's last-updated row (StateContent, LastUpdatedInfo, ConnectionStatus, CaptionText) as they were but
// for: the header's gauge drawn by app.ui9's GaugeCard with the ventilation gauge's own fields (title, text, progress,
// pulsing, minimum, shown while enabled) in the tile colours the original picked (surface, the units' palette, the
// climate cooling accent while enabled, else the disabled colour); the connection row on VehicleConnectionStatus
// with the positive sign of SupportIndicator for the status icon.

@Composable
fun StatusScreen(
    modifier: Modifier = Modifier
) {
    val viewModel = koinViewModel<ControlViewModel>()
    // Binds the view model before state is collected; the callbacks below all route to the same
    // instance that koinViewModel returns for this composition.
    ViewModelBinder(viewModel)
    val state by viewModel.readState.collectAsState()

    StatusContent(
        modifier = modifier,
        state = state,
        onGoBack = viewModel::onGoBack,
        onStart = viewModel::onStart,
        onStop = viewModel::onStop,
        onPlan = viewModel::onPlan,
        onRefresh = viewModel::onRefresh
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StatusContent(
    modifier: Modifier,
    state: State,
    onGoBack: () -> Unit,
    onStart: () -> Unit,
    onStop: () -> Unit,
    onPlan: () -> Unit,
    onRefresh: () -> Unit
) {
    // The indicator is driven by state.isRefreshing, so the spinner stays visible until the view
    // model clears that flag after onRefresh.
    val pullRefreshState = rememberPullRefreshState(refreshing = state.isRefreshing, onRefresh = onRefresh)

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onGoBack) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
        bottomBar = {
            Column(modifier = Modifier.fillMaxWidth()) {
                StatusHeader(state = state)
                IconButton(onClick = onStart, modifier = Modifier.fillMaxWidth()) {
                    Icon(imageVector = Icons.Filled.PlayArrow, contentDescription = null)
                }
            }
        },
        content = { padding ->
            Box(
                modifier = Modifier
                    .padding(padding)
                    .fillMaxSize()
                    .pullRefresh(pullRefreshState)
            ) {
                // The column must scroll for the pull gesture to reach pullRefresh even when the
                // content is shorter than the screen.
                Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                    IconButton(onClick = onStop) {
                        Icon(imageVector = Icons.Filled.Stop, contentDescription = null)
                    }
                    IconButton(onClick = onPlan) {
                        Icon(imageVector = Icons.Filled.Schedule, contentDescription = null)
                    }
                }
                // Declared after the column so it draws on top of the scrolling content.
                PullRefreshIndicator(
                    refreshing = state.isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }
    )
}

@Composable
fun StatusHeader(state: State) {
    val gauge = state.gauge
    val colors = LocalAppColors.current
    // Inactive gauges swap both the accent and the secondary text to the disabled colour; the
    // surface and unit colours stay the same in either state.
    val tileColors = gaugeColors(
        colors.surface,
        UnitsPalette.UnitsBackground.color(),
        UnitsPalette.UnitsPrimary.color(),
        if (gauge.isEnabled) UnitsPalette.ClimateCooling.color() else colors.disabled,
        if (gauge.isEnabled) colors.textSecondary else colors.disabled
    )
    // The gauge card: the slots this header does not fill (icon, compact form, clicks) keep their defaults.
    GaugeCard(
        gauge.title, gauge.text, gauge.progress, gauge.isPulsing, Modifier.wrapContentSize(), gauge.minProgress, 10,
        gauge.isEnabled, tileColors,
    )
}

/** The gauge's colours from the theme's colours (GaugeColors keeps them packed). */
private fun gaugeColors(hatch: Color, hatchShadow: Color, units: Color, progress: Color, title: Color) =
    GaugeColors(hatch.value.toLong(), hatchShadow.value.toLong(), units.value.toLong(), progress.value.toLong(), title.value.toLong())

/**
 * Row of four phase dots with a label below.
 */
@Composable
fun PhaseIndicator(
    phase: Int,
    label: String?,
    done: Boolean
) {
    val colors = LocalAppColors.current
    val dimensions = LocalAppDimensions.current
    val typography = LocalAppTypography.current
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Row {
            repeat(4) { index ->
                val icon = when {
                    // When not done, every dot is filled regardless of phase; the outline/filled
                    // split only applies once done is true.
                    !done -> Icons.Filled.Circle
                    // With done, dots at index phase and above are outlined, so phase 2 gives two
                    // filled then two outlined dots; phase 0 outlines all four and phase 4 or more
                    // fills all four.
                    phase <= index -> Icons.Outlined.Circle
                    else -> Icons.Filled.Circle
                }
                // The tint alone marks the not-done state, since the icon shape is uniformly
                // filled then.
                val color = if (done) colors.textPrimary else colors.disabled
                Icon(
                    imageVector = icon,
                    contentDescription = index.toString(),
                    modifier = Modifier.padding(dimensions.paddingSmall).size(30.dp),
                    tint = color
                )
            }
        }
        // Reserve room for three lines of the label
        val minHeight = with(LocalDensity.current) { (typography.body.lineHeight * 3).toDp() }
        // A null label renders as empty text, but the minimum height still reserves three body
        // lines so the layout below does not jump when a label appears.
        Text(
            text = label ?: "",
            modifier = Modifier
                .padding(top = dimensions.paddingSmall)
                .heightIn(min = minHeight),
            color = colors.accent,
            textAlign = TextAlign.Center,
            style = typography.body
        )
    }
}

@Composable
fun ConnectionStatus(
    connection: VehicleConnectionStatus
) {
    // Offline composes nothing, not even the divider; only the online and the other non-offline
    // states reach the caption.
    if (connection == VehicleConnectionStatus.Offline) return
    VerticalDivider(
        modifier = Modifier.fillMaxHeight(),
        thickness = 1.dp,
        color = LocalAppColors.current.divider
    )
    // Only the online state gets the positive icon; any other non-offline state shows just the
    // alternate caption.
    if (connection == VehicleConnectionStatus.Online)
        SupportIndicator(SignKind.Positive)
    CaptionText(text = stringResource(if (connection == VehicleConnectionStatus.Online) R.string.status_online else R.string.status_offline))
}

@Composable
fun CaptionText(text: String) {
    Text(
        text = text,
        color = LocalAppColors.current.textSecondary,
        style = LocalAppTypography.current.body
    )
}

@Composable
fun LastUpdatedInfo(
    isError: Boolean,
    isRefreshing: Boolean,
    connection: VehicleConnectionStatus,
    time: OffsetDateTime?,
    modifier: Modifier,
) {
    val dimensions = LocalAppDimensions.current
    // Shift the row left by the small spacing
    val offset = -with(LocalDensity.current) { dimensions.paddingSmall.toPx() }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensions.paddingLarge)
            .defaultMinSize(minHeight = 14.dp)
            .height(IntrinsicSize.Min)
            .graphicsLayer { translationX = offset },
        horizontalArrangement = Arrangement.spacedBy(dimensions.paddingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (isRefreshing) CaptionText(text = stringResource(2131886966))
        if (isError) CaptionText(text = stringResource(2131886490))
        if (time != null) {
            // The divider separates the date from a preceding status caption, so it appears only
            // when at least one of those captions was drawn.
            if (isRefreshing || isError) {
                VerticalDivider(
                    modifier = Modifier.fillMaxHeight(),
                    thickness = 1.dp,
                    color = LocalAppColors.current.divider
                )
            }
            DateLabel(time)
        }
        // Connection status comes last and draws its own leading divider, except when offline,
        // where it draws nothing.
        ConnectionStatus(connection = connection)
    }
}

@Composable
fun StateContent(state: VehicleUiState, modifier: Modifier) {
    LastUpdatedInfo(
        isError = state.isError,
        isRefreshing = state.isRefreshing,
        connection = state.vehicleConnectionStatus,
        time = state.lastUpdateTimestamp,
        modifier = modifier
    )
}

/**
 * The status screen as its navigation destination calls it from Java (app.navigation4 ScreenSingletons:
 * `StatusScreen(null, composer, 0)`, the modifier left to its default).
 */
fun StatusScreen(modifier: Modifier?, composer: androidx.compose.runtime.Composer, changed: Int) {
    val body: @Composable () -> Unit = { StatusScreen(modifier ?: Modifier) }
    @Suppress("UNCHECKED_CAST")
    (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed)
}
